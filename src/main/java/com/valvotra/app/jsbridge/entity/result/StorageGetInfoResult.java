/*
 * Reports storage use in the data of the shared result type: the current size and the limit as
 * strings, plus the set of stored keys.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;
import java.util.Set;

/**
 * Result of tool.storage.getInfo: space used, the limit and the stored keys.
 */
public class StorageGetInfoResult extends BaseSDKResult<StorageGetInfoResult.StorageGetInfoResultData> {

    public static class StorageGetInfoResultData implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Both sizes are strings, so a page must parse them to compare current_size against
         * limit_size. No unit is fixed here.
         */
        private String current_size;
        private String limit_size;
        /**
         * Being a Set, it holds each key at most once. The constructor and the setter both store
         * the reference they receive without copying it.
         */
        private Set<String> keys;

        public StorageGetInfoResultData() {
        }

        public StorageGetInfoResultData(String current_size, String limit_size, Set<String> keys) {
            this.current_size = current_size;
            this.limit_size = limit_size;
            this.keys = keys;
        }

        public String getCurrent_size() {
            return current_size;
        }

        public void setCurrent_size(String current_size) {
            this.current_size = current_size;
        }

        public String getLimit_size() {
            return limit_size;
        }

        public void setLimit_size(String limit_size) {
            this.limit_size = limit_size;
        }

        public Set<String> getKeys() {
            return keys;
        }

        public void setKeys(Set<String> keys) {
            this.keys = keys;
        }
    }
}
