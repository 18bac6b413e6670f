/*
 * Pairs a title with a URL. ServiceManualModel extends it to reuse both fields and the
 * two-argument constructor.
 */
package com.valvotra.app.comm.entity.settings;

import java.io.Serializable;

/**
 * A help question and the page that answers it.
 */
public class QuestionModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String url;

    public QuestionModel() {
    }

    /**
     * Stores both strings exactly as given. Null or empty values are accepted, and the URL's form
     * is not checked.
     */
    public QuestionModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
