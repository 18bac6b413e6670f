package com.valvotra.app.deiui.feedback.dialog;

/**
 * A dialog built around a caller's own layout (Builder.resView) and style (Builder.resStyle): the
 * caller reaches the layout's views with findChildView/addChildListener once it shows.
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
        // Nothing beyond the base: the caller wires the layout's views itself.
    }

    public static class Builder extends BaseDialogFragment.Builder<Builder> {

        public DeiUiCustomBuilderDialogFragment build() {
            return new DeiUiCustomBuilderDialogFragment(this);
        }
    }
}
