/*
 * Pairs a task id with an OAuth URL as two independent strings. Both start null, and nothing here
 * checks that they belong together or are well formed.
 */
package com.valvotra.app.comm.entity.netdisk;

import java.io.Serializable;

/**
 * A save-to-net-disk task and the page that authorises it.
 */
public class WpsNetDiskModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String task_id;
    private String oauth_url;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getOauth_url() {
        return oauth_url;
    }

    public void setOauth_url(String oauth_url) {
        this.oauth_url = oauth_url;
    }
}
