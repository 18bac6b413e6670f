/*
 * Holds the fields a WeChat share may use across its kinds: type, title, description, webpage_url,
 * thumb_data, user_name and path. All are strings bound from snake_case keys, and unknown keys are
 * ignored. Fields that a given share does not send are left null.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of tool.share.wechat: text, image, web page or mini program.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WeChatShareRequest extends BaseSDKRequest {
    /**
     * Free text; nothing here limits it to the kinds the class comment names.
     */
    private String type;
    private String title;
    private String description;
    private String webpage_url;
    /**
     * Kept as a string exactly as received; nothing here decodes or checks it.
     */
    private String thumb_data;
    private String user_name;
    private String path;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebpage_url() {
        return webpage_url;
    }

    public void setWebpage_url(String webpage_url) {
        this.webpage_url = webpage_url;
    }

    public String getThumb_data() {
        return thumb_data;
    }

    public void setThumb_data(String thumb_data) {
        this.thumb_data = thumb_data;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
