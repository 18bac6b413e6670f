/*
 * Reports how a dialog closed as two flags plus optional prompt text, inside the shared result
 * type.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

/**
 * Result of ui.dialog.choose: which button was pressed.
 */
public class DialogChooseResult extends BaseSDKResult<DialogChooseResult.DialogChooseResultData> {

    public static class DialogChooseResultData implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The two flags are independent booleans that default to false. Nothing keeps them
         * exclusive, so a holder built with no arguments reads as neither confirmed nor cancelled.
         */
        private boolean confirm;
        private boolean cancel;

        public DialogChooseResultData() {
        }

        public DialogChooseResultData(boolean confirm, boolean cancel) {
            this.confirm = confirm;
            this.cancel = cancel;
        }

        public boolean isConfirm() {
            return confirm;
        }

        public void setConfirm(boolean confirm) {
            this.confirm = confirm;
        }

        public boolean isCancel() {
            return cancel;
        }

        public void setCancel(boolean cancel) {
            this.cancel = cancel;
        }

        /**
         * Left null unless its setter runs, because the two-flag constructor never assigns it.
         */
        private String data;

        /** The text entered in a prompt. */
        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
