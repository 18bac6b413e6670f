package com.valvotra.app.deiui.feedback.dialog;

/**
 * The kit's dialog around a caller's own layout (Builder.resView/setLayoutRes): the caller finds
 * its views with findChildView once the dialog shows and binds them itself.
 */
public class DeiUiCustomBuilderDialogFragment extends BaseDialogFragment<DeiUiCustomBuilderDialogFragment.Builder> {

    public DeiUiCustomBuilderDialogFragment() {
        this(new Builder());
    }

    public DeiUiCustomBuilderDialogFragment(Builder builder) {
        super(builder);
        builder.setDialogFragment(this);
    }

    @Override
    public void initView() {
        // The caller's layout is bound by the caller (see the class comment).
    }

    public static class Builder extends BaseDialogFragment.Builder<Builder> {

        public Builder setLayoutRes(int layoutRes) {
            setResView(layoutRes);
            return this;
        }

        public DeiUiCustomBuilderDialogFragment build() {
            return new DeiUiCustomBuilderDialogFragment(this);
        }
    }
}
