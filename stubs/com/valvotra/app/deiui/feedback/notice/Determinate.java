// Stand-in for KProgressHUD's Determinate (com.kaopiz.kprogresshud, not served by a registry),
// relocated by the app into deiui.feedback.notice: a progress view with a maximum and a value.
package com.valvotra.app.deiui.feedback.notice;

public interface Determinate {
    void setMax(int max);

    void setProgress(int progress);
}
