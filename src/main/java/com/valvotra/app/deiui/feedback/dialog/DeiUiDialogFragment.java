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
        showImage();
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

        private String imageUrl;

        /** A picture above the title (an activity's or ad's image), for layouts with dialog_image_iv. */
        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /** Loads the builder's picture into the layout's dialog_image_iv; without a picture it is hidden. */
    private void showImage() {
        android.widget.ImageView imageView = findChildView(R.id.dialog_image_iv);
        if (imageView == null) {
            return;
        }
        String url = getMBuilder().getImageUrl();
        if (url == null || url.isEmpty()) {
            imageView.setVisibility(android.view.View.GONE);
        } else {
            com.bumptech.glide.Glide.with(this).load(url).into(imageView);
        }
    }
}
