/*
 * Builds an alert-style dialog from settings collected in a nested Builder: style, layout, texts,
 * button listeners and colours, and show, dismiss and cancel listeners. onCreateDialog applies the
 * theme and listeners. onCreateView sizes the window and inflates the layout, and onViewCreated
 * fills the title, message and button views before the subclass's initView runs. The fragment and
 * its Builder share the texts and listeners: setters on the fragment also write into the builder,
 * and lifecycle callbacks read the builder each time. Click listeners for arbitrary child views
 * can be queued before the view exists and are attached during view setup.
 */
package com.valvotra.app.deiui.feedback.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvotra.app.deiui.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.anko.Sdk27PropertiesKt;

import lifecycle.DisplayUtil;

/**
 * The self-referencing bound lets each concrete builder's chained calls return its own type. The
 * fragment is typed by the builder it was constructed with.
 */
public abstract class BaseDialogFragment<T extends BaseDialogFragment.Builder<T>> extends DialogFragment {
    /**
     * Every lifecycle step reads its configuration from here, so builder changes made before
     * onCreateDialog or onViewCreated still take effect.
     */
    private final T mBuilder;
    public View rootView;
    /**
     * Raw map from view id to looked-up child view. It is created lazily by getChildView and
     * emptied in onDestroyView.
     */
    private HashMap viewCache;


    public BaseDialogFragment(T mBuilder) {
        super();
        this.mBuilder = mBuilder;
        // Created here, not at its declaration, so addChildListener can queue entries on a
        // fragment that has not been shown yet.
        mViewOnClickListeners = new HashMap<Integer, View.OnClickListener>();
    }

    public final T getMBuilder() {
        return this.mBuilder;
    }

    public final void setRootView(View view) {
        this.rootView = view;
    }

    public final View getRootView() {
        return this.rootView;
    }

    public final void setTitleTv(AppCompatTextView textView) {
        this.titleTv = textView;
    }

    public final AppCompatTextView getTitleTv() {
        return this.titleTv;
    }

    public final void setMessageTv(AppCompatTextView textView) {
        this.messageTv = textView;
    }

    public final AppCompatTextView getMessageTv() {
        return this.messageTv;
    }

    public final void setPositiveTv(AppCompatTextView textView) {
        this.positiveTv = textView;
    }

    public final AppCompatTextView getPositiveTv() {
        return this.positiveTv;
    }

    public final void setNegativeTv(AppCompatTextView textView) {
        this.negativeTv = textView;
    }

    public final AppCompatTextView getNegativeTv() {
        return this.negativeTv;
    }

    public final DialogInterface.OnDismissListener getOnDismissListener() {
        return this.onDismissListener;
    }

    /**
     * The builder copy is what onDismiss reads, so a listener set here is honoured even after the
     * dialog exists. The local field only backs the getter.
     */
    public final void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.mBuilder.setOnDismissListener(listener);
        this.onDismissListener = listener;
    }

    public final DialogInterface.OnShowListener getOnShowListener() {
        return this.onShowListener;
    }

    /**
     * The builder's show listener is read only in onCreateDialog, so one set after the dialog has
     * been created is stored but never installed.
     */
    public final void setOnShowListener(DialogInterface.OnShowListener listener) {
        this.mBuilder.setOnShowListener(listener);
        this.onShowListener = listener;
    }

    public final DialogInterface.OnCancelListener getOnCancelListener() {
        return this.onCancelListener;
    }

    public final void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.mBuilder.setOnCancelListener(listener);
        this.onCancelListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before super.onCreateDialog, because the superclass builds the Dialog with the
        // theme that setStyle records.
        this.setStyle(STYLE_NO_TITLE, this.mBuilder.getResStyle());
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        DialogInterface.OnShowListener onShowListener = this.mBuilder.getOnDialogShowListener();
        // Only non-null listeners are installed. DialogFragment sets its own cancel and dismiss
        // listeners on the dialog after this, so those two reach the builder's through onCancel
        // and onDismiss below.
        if (onShowListener != null) {
            dialog.setOnShowListener(onShowListener);
        }

        DialogInterface.OnDismissListener onDismissListener = this.mBuilder.getOnDialogDismissListener();
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }

        DialogInterface.OnCancelListener onCancelListener = this.mBuilder.getOnDialogCancelListener();
        if (onCancelListener != null) {
            dialog.setOnCancelListener(onCancelListener);
        }

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogInterface.OnDismissListener listener = this.mBuilder.getOnDialogDismissListener();
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        DialogInterface.OnCancelListener listener = this.mBuilder.getOnDialogCancelListener();
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onSaveInstanceState below always writes true. Any fragment recreated from such a bundle
        // therefore dismisses itself instead of showing again.
        if (savedInstanceState != null && savedInstanceState.getBoolean("saved")) {
            this.dismiss();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("saved", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation and calls getDialog() unguarded, so it depends on the dialog
        // having been created by the time views are requested.
        this.initStyleAndSize();
        // Passing no parent means the layout root's own layout params are dropped. The dialog's
        // width comes from the window attributes set just before.
        View view = inflater.inflate(this.mBuilder.getResView(), null);
        this.rootView = view;
        return this.rootView;
    }

    public void initStyleAndSize() {
        this.setStyle(STYLE_NO_TITLE, this.mBuilder.getResStyle());
        // Requests a window without a title area. This has to happen before the dialog's content
        // view is installed.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog dialog = this.getDialog();
        Window window = dialog.getWindow();

        // Zero decor padding plus a transparent ColorDrawable background lets the inflated layout
        // supply the visible frame. The window width comes from DisplayUtil and the height wraps
        // the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtil.INSTANCE.getDialogWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Base setup runs first so a subclass's initView sees the title, message and button views
        // already found and filled.
        this.initBaseView();
        this.initView();
    }

    public abstract void initView();

    private void initBaseView() {
        // Queued child listeners are attached first. If one targets the positive or negative
        // button id, addPositiveButton or addNegativeButton below replaces it with the button's
        // own click handler.
        this.initOnClickListeners();
        View rootView = this.rootView;

        this.titleTv = (AppCompatTextView) rootView.findViewById(R.id.dialog_title_tv);
        // Texts configured on the builder are applied only when the layout contains the matching view
        if (this.titleTv != null && this.mBuilder.getTitleStr() != null) {
            String title = this.mBuilder.getTitleStr();
            this.setTitle(title);
        }

        rootView = this.rootView;

        this.messageTv = (AppCompatTextView) rootView.findViewById(R.id.desc_tv);
        if (this.messageTv != null && this.mBuilder.getMessageStr() != null) {
            String message = this.mBuilder.getMessageStr();
            this.setMessage(message);
        }

        rootView = this.rootView;

        this.positiveTv = (AppCompatTextView) rootView.findViewById(R.id.positive_tv);
        if (this.positiveTv != null && this.mBuilder.getPositiveStr() != null) {
            String positive = this.mBuilder.getPositiveStr();
            // The builder already holds the positive text here, so addPositiveButton only updates
            // the view and does not rewrite the builder.
            this.addPositiveButton(positive, this.mBuilder.getOnPositiveBtnClickListener());
        }

        rootView = this.rootView;

        this.negativeTv = (AppCompatTextView) rootView.findViewById(R.id.negative_tv);
        if (this.negativeTv != null && this.mBuilder.getNegativeStr() != null) {
            String negative = this.mBuilder.getNegativeStr();
            this.addNegativeButton(negative, this.mBuilder.getOnNegativeBtnClickListener());
        }

        // Applied on every view creation from the builder. The defaults are cancelable true and
        // cancel-on-touch-outside false.
        this.getDialog().setCancelable(this.mBuilder.isCancelable());
        this.getDialog().setCanceledOnTouchOutside(this.mBuilder.getCancelTouchOut());
    }

    private void initOnClickListeners() {
        // Entries whose id is not in the inflated layout are skipped silently and stay in the map.
        if (this.mViewOnClickListeners.size() != 0) {
            for (Map.Entry<Integer, View.OnClickListener> entry : this.mViewOnClickListeners.entrySet()) {
                View rootView = this.rootView;
                Integer key = entry.getKey();
                View child = rootView.findViewById(key.intValue());
                if (child != null) {
                    child.setOnClickListener(entry.getValue());
                }
            }
        }

    }

    /**
     * The builder keeps its first title. For example, if the builder holds "A", setTitle("B")
     * shows "B" but leaves "A" in the builder, so a later view recreation shows "A" again.
     */
    public final void setTitle(String title) {
        if (this.mBuilder.getTitleStr() == null) {
            this.mBuilder.setTitle(title);
        }

        AppCompatTextView textView = this.titleTv;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);
        }

    }

    /**
     * Same first-value-wins rule as setTitle for the builder copy. The scrolling movement method
     * lets long messages scroll inside the text view.
     */
    public final void setMessage(String message) {
        if (this.mBuilder.getMessageStr() == null) {
            this.mBuilder.setMessage(message);
        }

        AppCompatTextView textView = this.messageTv;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

    }

    /**
     * When the builder has no positive text yet, title must be non-null because toString() is
     * called on it. The button is shown only if the layout has a positive_tv view.
     */
    public final void addPositiveButton(CharSequence title, final OnClickListener positiveBtnListener) {
        if (this.mBuilder.getPositiveStr() == null) {
            this.mBuilder.addPositiveBtn(title.toString(), positiveBtnListener);
        }

        AppCompatTextView textView = this.positiveTv;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);

            // A null colour leaves the text colour from the layout untouched. Otherwise the Anko
            // helper sets it.
            Integer color = this.mBuilder.getPositiveColor();
            if (color != null) {
                int colorValue = color.intValue();
                Sdk27PropertiesKt.setTextColor(textView, colorValue);
            }

            // With a null listener the click does nothing and does not dismiss the dialog. The
            // view passed on is read from positiveTv at click time.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (positiveBtnListener != null) {
                        positiveBtnListener.onClick(BaseDialogFragment.this, getPositiveTv());
                    }

                }
            });
        }
    }


    /**
     * Mirrors addPositiveButton for the negative view, colour and builder fields.
     */
    public final void addNegativeButton(CharSequence title, final OnClickListener negativeBtnListener) {
        if (this.mBuilder.getNegativeStr() == null) {
            this.mBuilder.addNegativeBtn(title.toString(), negativeBtnListener);
        }

        AppCompatTextView textView = this.negativeTv;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);

            Integer color = this.mBuilder.getNegativeColor();
            if (color != null) {
                int colorValue = color.intValue();
                Sdk27PropertiesKt.setTextColor(textView, colorValue);
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (negativeBtnListener != null) {
                        negativeBtnListener.onClick(BaseDialogFragment.this, getNegativeTv());
                    }

                }
            });
        }

    }



    /**
     * Id-to-listener queue filled by addChildListener while the dialog is not showing. A second
     * entry for the same id replaces the first.
     */
    private HashMap<Integer, View.OnClickListener> mViewOnClickListeners;

    /**
     * Returns null until onCreateView has set rootView. The result is cast to whatever view type
     * the caller expects.
     */
    public final <T extends View> T findChildView(@IdRes int idRes) {
        return this.rootView != null ? this.rootView.findViewById(idRes) : null;
    }

    /**
     * A showing dialog gets the listener attached at once; a missing view is ignored. Otherwise
     * the entry is queued and is only picked up by the next initBaseView.
     */
    public final void addChildListener(@IdRes int idRes, View.OnClickListener onClickListener) {
        Dialog dialog = this.getDialog();
        if (dialog != null && dialog.isShowing()) {
            View v = this.findChildView(idRes);
            if (v != null) {
                v.setOnClickListener(onClickListener);
            }
        } else {
            // Not shown yet: the listener is attached once the view is created
            this.mViewOnClickListeners.put(idRes, onClickListener);
        }

    }

    /**
     * Shows the dialog under an empty tag, so it cannot be told apart by tag from other such
     * dialogs.
     */
    public final void showDialog(FragmentManager manager) {
        this.show(manager, "");
    }

    /**
     * Holds every setting the fragment reads, through two sets of writers: protected setters and
     * public chained methods that return the concrete builder type.
     */
    public abstract static class Builder<T extends Builder<T>> {

        public BaseDialogFragment<T> dialogFragment;

        private boolean cancelTouchOut;

        private int resStyle;

        private DialogInterface.OnShowListener onDialogShowListener;

        private DialogInterface.OnDismissListener onDialogDismissListener;

        private OnClickListener onPositiveBtnClickListener;

        private OnClickListener onNegativeBtnClickListener;

        private DialogInterface.OnCancelListener onDialogCancelListener;

        private String titleStr;

        private String messageStr;

        private String negativeStr;

        private String positiveStr;

        /**
         * Starts cancelable. cancelTouchOut starts false, and both colours start null, meaning the
         * layout colours are kept.
         */
        private boolean cancelable = true;

        private Integer negativeColor;

        private int resView;

        private Integer positiveColor;

        public final void setDialogFragment(BaseDialogFragment<T> dialogFragment) {
            this.dialogFragment = dialogFragment;
        }

        public final BaseDialogFragment<T> getDialogFragment() {
            return this.dialogFragment;
        }

        /**
         * Until resStyle or resView override them, the library's default dialog style and alert
         * layout are used.
         */
        public Builder() {
            this.resStyle = R.style.deiui_dialog_default_style;
            this.resView = R.layout.deiui_alert_dialog_default;
        }

        protected final void setCancelTouchOut(boolean cancelTouchOut) {
            this.cancelTouchOut = cancelTouchOut;
        }

        public final boolean getCancelTouchOut() {
            return this.cancelTouchOut;
        }

        protected final void setResStyle(int resStyle) {
            this.resStyle = resStyle;
        }

        public final int getResStyle() {
            return this.resStyle;
        }

        protected final void setOnDialogShowListener(DialogInterface.OnShowListener listener) {
            this.onDialogShowListener = listener;
        }

        public final DialogInterface.OnShowListener getOnDialogShowListener() {
            return this.onDialogShowListener;
        }

        protected final void setOnDialogDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDialogDismissListener = listener;
        }

        public final DialogInterface.OnDismissListener getOnDialogDismissListener() {
            return this.onDialogDismissListener;
        }

        protected final void setOnPositiveBtnClickListener(OnClickListener listener) {
            this.onPositiveBtnClickListener = listener;
        }

        public final OnClickListener getOnPositiveBtnClickListener() {
            return this.onPositiveBtnClickListener;
        }

        protected final void setOnNegativeBtnClickListener(OnClickListener listener) {
            this.onNegativeBtnClickListener = listener;
        }

        public final OnClickListener getOnNegativeBtnClickListener() {
            return this.onNegativeBtnClickListener;
        }

        protected final void setOnDialogCancelListener(DialogInterface.OnCancelListener listener) {
            this.onDialogCancelListener = listener;
        }

        public final DialogInterface.OnCancelListener getOnDialogCancelListener() {
            return this.onDialogCancelListener;
        }

        protected final void setTitleStr(String titleStr) {
            this.titleStr = titleStr;
        }

        public final String getTitleStr() {
            return this.titleStr;
        }

        protected final void setMessageStr(String messageStr) {
            this.messageStr = messageStr;
        }

        public final String getMessageStr() {
            return this.messageStr;
        }

        protected final void setNegativeStr(String negativeStr) {
            this.negativeStr = negativeStr;
        }

        public final String getNegativeStr() {
            return this.negativeStr;
        }

        protected final void setPositiveStr(String positiveStr) {
            this.positiveStr = positiveStr;
        }

        public final String getPositiveStr() {
            return this.positiveStr;
        }

        public final boolean isCancelable() {
            return this.cancelable;
        }

        protected final void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        protected final void setNegativeColor(Integer negativeColor) {
            this.negativeColor = negativeColor;
        }

        public final Integer getNegativeColor() {
            return this.negativeColor;
        }

        protected final void setResView(int resView) {
            this.resView = resView;
        }

        public final int getResView() {
            return this.resView;
        }

        protected final void setPositiveColor(Integer positiveColor) {
            this.positiveColor = positiveColor;
        }

        public final Integer getPositiveColor() {
            return this.positiveColor;
        }

        public final T cancelTouchOut(boolean cancelTouchOut) {
            this.cancelTouchOut = cancelTouchOut;
            // The unchecked cast holds as long as each subclass passes itself as T, which the
            // class bound expects.
            return (T) this;
        }

        public final T cancelable(boolean flag) {
            this.cancelable = flag;
            return (T) this;
        }

        public final T resView(int resView) {
            this.resView = resView;
            return (T) this;
        }

        public final T resStyle(int resStyle) {
            this.resStyle = resStyle;
            return (T) this;
        }

        public final T setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            this.onDialogShowListener = onShowListener;
            return (T) this;
        }

        public final T setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDialogDismissListener = onDismissListener;
            return (T) this;
        }

        public final T setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onDialogCancelListener = onCancelListener;
            return (T) this;
        }

        public final T setTitle(String titleStr) {
            this.titleStr = titleStr;
            return (T) this;
        }

        public final T setMessage(String messageStr) {
            this.messageStr = messageStr;
            return (T) this;
        }

        /**
         * Replaces both the text and the listener. A null listener gives a visible button whose
         * clicks do nothing.
         */
        public final T addNegativeBtn(String negativeStr, OnClickListener listener) {
            this.negativeStr = negativeStr;
            this.onNegativeBtnClickListener = listener;
            return (T) this;
        }

        // Without a listener the button just dismisses the dialog
        public final T addNegativeBtn(String displayText) {
            return this.addNegativeBtn(displayText, new OnClickListener() {
                @Override
                public void onClick(DialogFragment dialogFragment, View view) {
                    dialogFragment.dismiss();
                }
            });
        }

        public final T addNegativeBtn() {
            // Falls back to a fixed built-in label; the button only dismisses.
            return this.addNegativeBtn("取消", new OnClickListener() {
                @Override
                public void onClick(DialogFragment dialogFragment, View view) {
                    dialogFragment.dismiss();
                }
            });
        }


        public final T addPositiveBtn(String positiveStr, OnClickListener listener) {
            this.positiveStr = positiveStr;
            this.onPositiveBtnClickListener = listener;
            return (T) this;
        }

        // Without a listener the button just dismisses the dialog
        public final T addPositiveBtn(String displayText) {
            return this.addPositiveBtn(displayText, new OnClickListener() {
                @Override
                public void onClick(DialogFragment dialogFragment, View view) {
                    dialogFragment.dismiss();
                }
            });
        }

        public final T addPositiveBtn() {
            return this.addPositiveBtn("确定", new OnClickListener() {
                @Override
                public void onClick(DialogFragment dialogFragment, View view) {
                    dialogFragment.dismiss();
                }
            });
        }

        /**
         * The int is boxed, so once a colour is set the null check in addPositiveButton passes and
         * the colour is applied.
         */
        public final T positiveColor(int color) {
            this.positiveColor = color;
            return (T) this;
        }

        public final T negativeColor(int color) {
            this.negativeColor = color;
            return (T) this;
        }
    }

    private DialogInterface.OnDismissListener onDismissListener;

    private DialogInterface.OnShowListener onShowListener;

    private DialogInterface.OnCancelListener onCancelListener;

    private AppCompatTextView titleTv;

    private AppCompatTextView messageTv;

    private AppCompatTextView negativeTv;

    private AppCompatTextView positiveTv;

    /**
     * Callback for the positive and negative buttons. It receives this fragment and the button's
     * text view, so handlers can dismiss or inspect the dialog.
     */
    public interface OnClickListener {

        void onClick(DialogFragment dialogFragment, View view);
    }

    /**
     * Stands in for DialogFragment.show and adds the fragment with commitAllowingStateLoss, so
     * showing after state has been saved does not throw.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Resets DialogFragment's internal state flags so the dialog can be added again
        try {
            // Writes the private fields DialogFragment.show itself would set: not dismissed, and
            // shown by this fragment. The lookup depends on those field names existing in the
            // AndroidX class.
            Class<?> fragmentClass = Class.forName("androidx.fragment.app.DialogFragment");
            Field dismissed = fragmentClass.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shownByMe = fragmentClass.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (Exception e) {
            // A failed reflective write is only logged; the fragment is still added below.
            e.printStackTrace();
        }

        FragmentTransaction transaction;
        // A null manager gives no transaction, so nothing is shown and no error is raised.
        if (manager != null) {
            transaction = manager.beginTransaction();
        } else {
            transaction = null;
        }

        if (transaction != null) {
            transaction.add(this, tag);
        }


        if (transaction != null) {
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void dismiss() {
        // Skips dismissal when the fragment is detached or has no manager. Otherwise it dismisses
        // allowing state loss, so calls made after state saving, as in onViewStateRestored, do not
        // throw.
        if (!isDetached() && getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }

    }

    /**
     * Lookups go through getView(), not rootView, and return null when no view exists.
     */
    public View getChildView(int resId) {
        // 懒加载
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View rootView = (View) viewCache.get(resId);

        if (rootView == null) {
            View view = getView();
            if (view == null) {
                return null;
            }

            rootView = view.findViewById(resId);
            // A missing id stores null, and null reads as a cache miss, so absent views are looked
            // up again on every call.
            viewCache.put(resId, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here so cached views from a destroyed hierarchy are not returned after the view
        // is created again.
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }


}
