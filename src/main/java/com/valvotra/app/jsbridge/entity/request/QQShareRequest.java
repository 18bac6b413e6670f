/*
 * Holds what a QQ share sends: a type, title, desc, link and img_url, all strings bound from JSON
 * keys of the same name. This class does not check which of them a given type needs. A missing key
 * just leaves its field null, and unknown keys are ignored.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of tool.share.qq.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QQShareRequest extends BaseSDKRequest {
    private String type;
    private String title;
    private String desc;
    private String link;
    private String img_url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
