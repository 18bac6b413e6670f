/*
 * Returns a list of app entries, each an id and a name, as the data of the shared result type. An
 * empty or null list is simply stored, since nothing here checks it.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;
import java.util.List;

/**
 * Result of app.cloud.getApps: the apps (product groups) of the organisation.
 */
public class CloudAppsResult extends BaseSDKResult<List<CloudAppsResult.CloudApp>> {

    public static class CloudApp implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Both fields stay null when built through the no-argument constructor. The two-argument
         * constructor takes the id first, then the name.
         */
        private String app_id;
        private String app_name;

        public CloudApp() {
        }

        public CloudApp(String app_id, String app_name) {
            this.app_id = app_id;
            this.app_name = app_name;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }
    }
}
