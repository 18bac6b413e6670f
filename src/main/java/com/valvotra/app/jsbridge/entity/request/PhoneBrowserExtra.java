/*
 * Holds the image URLs for a phone image viewer and the index of the image to show first. Unlike
 * the request classes it extends no base type, but it is Serializable and ignores unknown JSON
 * keys.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * description:手机图片浏览参数类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhoneBrowserExtra implements Serializable {

    private List<String> requestImageUrls;
    private int curPos = 0;

    public PhoneBrowserExtra() {
    }

    public PhoneBrowserExtra(List<String> requestImageUrls, int curPos) {
        this.requestImageUrls = requestImageUrls;
        this.curPos = curPos;
    }

    public List<String> getRequestImageUrls() {
        return requestImageUrls;
    }

    public void setRequestImageUrls(List<String> requestImageUrls) {
        this.requestImageUrls = requestImageUrls;
    }

    /**
     * Defaults to 0, the first URL; nothing here checks it against the list's size.
     */
    public int getCurPos() {
        return curPos;
    }

    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }
}
