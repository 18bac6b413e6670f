/*
 * Carries one campaign's display data: ids, texts, image and video URLs, start and end times as
 * strings, a status and a seq number, free-form tags and a list of duration maps. It can be built
 * empty and filled through setters, or filled at once by the 20-argument constructor. Its only
 * behaviour is compareTo, which orders ads by seq, so a list of them can be sorted with
 * Collections.sort. Times, tags and durations are kept as given; nothing here parses or validates
 * them.
 */
package com.valvotra.app.comm.entity.operate;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * An operating campaign (banner or pop-up ad) of a place; durations lists the daily show windows.
 */
public class OperateAdModel implements Serializable, Comparable<OperateAdModel> {
    /**
     * A fixed serialVersionUID keeps the class id stable when fields change, so adding a field
     * does not by itself break reading older serialized copies.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String button_text;
    private String campaign_id;
    private String content_uri;
    /**
     * The start and end times are stored as raw text. This class neither parses them nor checks
     * that the start comes before the end.
     */
    private String end_time;
    private String img_url;
    private String place_holder;
    private String start_time;
    private String title;
    /**
     * Defaults to 0 when neither the constructor nor the setter sets it. No meaning is given to
     * its values here.
     */
    private int status;
    /**
     * seq is the sort key used by compareTo, with lower values first: seq 1 sorts before seq 3.
     * Two ads with equal seq compare as 0, so a TreeSet or TreeMap keeps only one of them.
     */
    private int seq;
    /**
     * A free-form string-to-string map, stored by reference without copying.
     */
    private Map<String, String> tags;
    private String text;
    private String update_time;
    private String video_url;
    private String format;
    private String name;
    /**
     * Each element is a map with Object values. Callers must cast the entries themselves, because
     * no shape is checked here.
     */
    private List<Map<String, Object>> durations;
    private String local_file_path;
    private String org_id;

    public OperateAdModel() {
    }

    /**
     * The arguments must follow the declared order. Note that end_time is the fifth argument and
     * start_time the eighth, and 16 of the 20 are Strings, so swapping two of them still compiles
     * but stores them in the wrong fields. The tags map and the durations list are kept by
     * reference.
     */
    public OperateAdModel(String id, String button_text, String campaign_id, String content_uri, String end_time, String img_url, String place_holder, String start_time, String title, int status, int seq, Map<String, String> tags, String text, String update_time, String video_url, String format, String name, List<Map<String, Object>> durations, String local_file_path, String org_id) {
        this.id = id;
        this.button_text = button_text;
        this.campaign_id = campaign_id;
        this.content_uri = content_uri;
        this.end_time = end_time;
        this.img_url = img_url;
        this.place_holder = place_holder;
        this.start_time = start_time;
        this.title = title;
        this.status = status;
        this.seq = seq;
        this.tags = tags;
        this.text = text;
        this.update_time = update_time;
        this.video_url = video_url;
        this.format = format;
        this.name = name;
        this.durations = durations;
        this.local_file_path = local_file_path;
        this.org_id = org_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getCampaign_id() {
        return campaign_id;
    }

    public void setCampaign_id(String campaign_id) {
        this.campaign_id = campaign_id;
    }

    public String getContent_uri() {
        return content_uri;
    }

    public void setContent_uri(String content_uri) {
        this.content_uri = content_uri;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getPlace_holder() {
        return place_holder;
    }

    public void setPlace_holder(String place_holder) {
        this.place_holder = place_holder;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public Map<String, String> getTags() {
        return tags;
    }

    public void setTags(Map<String, String> tags) {
        this.tags = tags;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Map<String, Object>> getDurations() {
        return durations;
    }

    public void setDurations(List<Map<String, Object>> durations) {
        this.durations = durations;
    }

    public String getLocal_file_path() {
        return local_file_path;
    }

    public void setLocal_file_path(String local_file_path) {
        this.local_file_path = local_file_path;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    /** Ads are ordered by seq, lowest first: the first valid one in that order is shown. */
    @Override
    public int compareTo(OperateAdModel other) {
        // Integer.compare avoids the overflow a subtraction would hit: seq = Integer.MIN_VALUE
        // against seq = 1 still gives a negative result, where MIN_VALUE - 1 would wrap to a
        // positive one.
        return Integer.compare(seq, other.seq);
    }
}
