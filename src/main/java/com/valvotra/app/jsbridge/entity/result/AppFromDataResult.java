/*
 * Carries the data an app was opened with as the payload of a BaseSDKResult, whose type argument
 * is the nested AppFromData holder. AppFromData has only the implicit no-argument constructor, so
 * each of its four String fields stays null until its setter runs. Callers fill it field by field
 * and read it back through getters named after the snake_case fields.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

public class AppFromDataResult extends BaseSDKResult<AppFromDataResult.AppFromData> {

    public static class AppFromData implements Serializable {

        /**
         * 小程序/小游戏本地文件路径
         */
        private String local_file_data;

        /**
         * 扫描类型
         */
        private String open_type;

        /**
         * 扫描信息
         */
        private String scan_data;

        /**
         * 本地文件路径
         */
        private String local_file_path;

        public String getLocal_file_data() {
            return local_file_data;
        }

        public void setLocal_file_data(String local_file_data) {
            this.local_file_data = local_file_data;
        }

        public String getOpen_type() {
            return open_type;
        }

        public void setOpen_type(String open_type) {
            this.open_type = open_type;
        }

        public String getScan_data() {
            return scan_data;
        }

        public void setScan_data(String scan_data) {
            this.scan_data = scan_data;
        }

        public String getLocal_file_path() {
            return local_file_path;
        }

        public void setLocal_file_path(String local_file_path) {
            this.local_file_path = local_file_path;
        }
    }
}
