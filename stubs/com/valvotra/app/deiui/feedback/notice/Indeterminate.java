// Stand-in for KProgressHUD's Indeterminate (com.kaopiz.kprogresshud, not served by a registry),
// relocated by the app into deiui.feedback.notice: a spinner whose speed can be scaled.
package com.valvotra.app.deiui.feedback.notice;

public interface Indeterminate {
    void setAnimationSpeed(float scale);
}
