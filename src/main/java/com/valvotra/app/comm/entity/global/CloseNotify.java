/*
 * Carries a close or maintenance notice: a maintain flag plus a nested content bean holding a
 * message and a cancel flag. Both flags start at 0, so a new instance returns 0 rather than null
 * until a setter replaces them.
 */
package com.valvotra.app.comm.entity.global;

import java.io.Serializable;

public class CloseNotify implements Serializable {

    private ContentBean content;
    private Integer maintain = 0;

    public Integer getMaintain() {
        return maintain;
    }

    public void setMaintain(Integer maintain) {
        this.maintain = maintain;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested, so it can be created and serialized without an outer CloseNotify instance.
     */
    public static class ContentBean implements Serializable {

        private String msg;
        private Integer cancel = 0;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public Integer getCancel() {
            return cancel;
        }

        public void setCancel(Integer cancel) {
            this.cancel = cancel;
        }
    }
}
