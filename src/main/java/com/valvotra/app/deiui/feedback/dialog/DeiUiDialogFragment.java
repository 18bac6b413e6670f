package com.valvotra.app.deiui.feedback.dialog;

import android.widget.ProgressBar;

import com.valvotra.app.deiui.R;

/**
 * The kit's plain dialog: title, message and up to two buttons from its Builder, and, in the
 * progress layout, a bar that setProgress moves (an upload's progress, for instance).
 */
public class DeiUiDialogFragment extends BaseDialogFragment<DeiUiDialogFragment.Builder> {

    private ProgressBar progressBar;
    private int pendingProgress = -1;

    public DeiUiDialogFragment() {
        this(new Builder());
    }

    public DeiUiDialogFragment(Builder builder) {
        super(builder);
        builder.setDialogFragment(this);
    }

    @Override
    public void initView() {
        progressBar = findChildView(R.id.dialog_progress_bar);
        if (progressBar != null) {
            progressBar.setMax(getMBuilder().getMaxProgress());
            if (pendingProgress >= 0) {
                progressBar.setProgress(pendingProgress);
            }
        }
    }

    /** Moves the bar; a value given before the dialog shows is applied when it does. */
    public void setProgress(int progress) {
        pendingProgress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    public static class Builder extends BaseDialogFragment.Builder<Builder> {
        private int maxProgress = 100;

        public Builder setLayoutRes(int layoutRes) {
            setResView(layoutRes);
            return this;
        }

        public Builder setMaxProgress(int maxProgress) {
            this.maxProgress = maxProgress;
            return this;
        }

        public int getMaxProgress() {
            return maxProgress;
        }

        public DeiUiDialogFragment build() {
            return new DeiUiDialogFragment(this);
        }
    }
}
