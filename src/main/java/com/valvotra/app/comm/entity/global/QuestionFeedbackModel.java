/*
 * Wraps a list of reason entries, each a key and display text, in one serializable object; the
 * list is held by reference, not copied.
 */
package com.valvotra.app.comm.entity.global;

import java.io.Serializable;
import java.util.List;

/**
 * The reasons offered when leaving or dismissing an organisation.
 */
public class QuestionFeedbackModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<FeedbackContent> value;

    public List<FeedbackContent> getValue() {
        return value;
    }

    public void setValue(List<FeedbackContent> value) {
        this.value = value;
    }

    /** One reason: its key and the text shown. */
    public static class FeedbackContent implements Serializable {
        /**
         * The nested class is static, so serializing it needs no outer QuestionFeedbackModel
         * instance, and its own UID is versioned separately from the outer one.
         */
        private static final long serialVersionUID = 1L;

        private String key;
        private String text;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
