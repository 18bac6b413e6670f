package com.valvotra.app.comm.entity.settings;

/**
 * A user manual and its page: a title and a url, as a help question has.
 */
public class ServiceManualModel extends QuestionModel {
    private static final long serialVersionUID = 1L;

    public ServiceManualModel() {
    }

    public ServiceManualModel(String title, String url) {
        super(title, url);
    }
}
