/*
 * Builds the kit's ready-made dialogs as DeiUiDialogFragment instances through
 * DeiUiDialogFragment.Builder. All confirm variants end in createConfirmDialog, showAlertDialog
 * ends in createTipDialog, and createUploadDialog uses the progress layout. Methods named show…
 * only build the fragment and do not display it. Each button is a
 * BaseDialogFragment.OnClickListener that receives the dialog, so the click code can dismiss it
 * before passing the click to the caller's listener.
 */
package com.valvotra.app.deiui.feedback.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.valvotra.app.deiui.R;

/**
 * The kit's ready-made dialogs: confirm (two buttons), tip and alert (one button) and upload
 * progress. Callers from the app's versions reach the one helper as {@code instance},
 * {@code INSTANCE} or {@code Companion}. Every form returns the dialog for the caller to show
 * (show(manager, tag) or showDialog(manager)).
 */
public final class DialogHelper {

    /**
     * All three public fields hold the same object, so a caller using any of the names gets the
     * same helper; the private constructor means this class makes no other instance.
     */
    public static final DialogHelper instance = new DialogHelper();
    public static final DialogHelper INSTANCE = instance;
    public static final DialogHelper Companion = instance;

    private DialogHelper() {
    }

    /**
     * What a confirm dialog's buttons do. A caller overrides onConfirm/onCancel,
     * onConfirmClick/onCancelClick or onPositiveClick/onNegativeClick; each form runs the next
     * plainer one unless overridden.
     */
    public abstract static class ConfirmDialogListener {
        /**
         * The empty defaults let a caller override only the callbacks it needs.
         */
        public void onConfirm() {
        }

        public void onCancel() {
        }

        public void onConfirmClick() {
            onConfirm();
        }

        public void onCancelClick() {
            onCancel();
        }

        /**
         * The dialog calls only onPositiveClick and onNegativeClick. With the defaults, a positive
         * click runs onPositiveClick, then onConfirmClick, then onConfirm. A subclass that
         * overrides onConfirmClick cuts the chain there unless it calls super.
         */
        public void onPositiveClick() {
            onConfirmClick();
        }

        public void onNegativeClick() {
            onCancelClick();
        }
    }

    public DeiUiDialogFragment createConfirmDialog(Context context, String title, String message, String positive,
                                                   String negative, boolean cancelable, final ConfirmDialogListener listener) {
        DeiUiDialogFragment.Builder builder = new DeiUiDialogFragment.Builder()
                .cancelable(cancelable)
                .addPositiveBtn(positive, new BaseDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(DialogFragment dialogFragment, View view) {
                        // Dismissal comes first, so the dialog closes whether or not a listener is
                        // set, and the listener runs after the dialog is closed.
                        dialogFragment.dismiss();
                        // With a null listener, both buttons only close the dialog.
                        if (listener != null) {
                            listener.onPositiveClick();
                        }
                    }
                })
                .addNegativeBtn(negative, new BaseDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(DialogFragment dialogFragment, View view) {
                        dialogFragment.dismiss();
                        if (listener != null) {
                            listener.onNegativeClick();
                        }
                    }
                });
        // setTitle is called only for a non-empty title, so a null or "" title never reaches the
        // builder.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // The message is passed even when null, unlike the title.
        builder.setMessage(message);
        return builder.build();
    }

    /** A confirm dialog without a title. */
    public DeiUiDialogFragment createConfirmDialog(Context context, String message, String positive, String negative,
                                                   boolean cancelable, ConfirmDialogListener listener) {
        return createConfirmDialog(context, null, message, positive, negative, cancelable, listener);
    }

    public DeiUiDialogFragment newConfirmDialog(Context context, String message, String positive, String negative,
                                                boolean cancelable, ConfirmDialogListener listener) {
        return createConfirmDialog(context, null, message, positive, negative, cancelable, listener);
    }

    public DeiUiDialogFragment create(Context context, String message, String positive, String negative,
                                      boolean cancelable, ConfirmDialogListener listener) {
        return createConfirmDialog(context, null, message, positive, negative, cancelable, listener);
    }

    /**
     * This and the neighbouring confirm variants add no behaviour; they pass a null title (except
     * this one) and the same arguments to createConfirmDialog.
     */
    public DeiUiDialogFragment showConfirmDialog(Context context, String title, String message, String positive,
                                                 String negative, boolean cancelable, ConfirmDialogListener listener) {
        return createConfirmDialog(context, title, message, positive, negative, cancelable, listener);
    }

    public DeiUiDialogFragment showConfirmDialog(Context context, String message, String positive, String negative,
                                                 boolean cancelable, ConfirmDialogListener listener) {
        return createConfirmDialog(context, null, message, positive, negative, cancelable, listener);
    }

    public DeiUiDialogFragment showConfirm(Context context, String message, String positive, String negative,
                                           boolean cancelable, ConfirmDialogListener listener) {
        return createConfirmDialog(context, null, message, positive, negative, cancelable, listener);
    }

    /** One button that closes the dialog and then runs the click. */
    public DeiUiDialogFragment createTipDialog(Context context, CharSequence title, CharSequence message, String button,
                                               boolean cancelable, final View.OnClickListener listener) {
        DeiUiDialogFragment.Builder builder = new DeiUiDialogFragment.Builder()
                .cancelable(cancelable)
                .addPositiveBtn(button, new BaseDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(DialogFragment dialogFragment, View view) {
                        dialogFragment.dismiss();
                        if (listener != null) {
                            listener.onClick(view);
                        }
                    }
                });
        // TextUtils.isEmpty accepts the CharSequence directly. Only a non-empty title is flattened
        // with toString, so spans in styled text are not carried over.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title.toString());
        }
        // A null message stays null rather than turning into the text "null".
        builder.setMessage(message == null ? null : message.toString());
        return builder.build();
    }

    /** The same one-button dialog, for the caller to show. */
    public DeiUiDialogFragment showAlertDialog(Context context, CharSequence title, CharSequence message, String button,
                                               boolean cancelable, View.OnClickListener listener) {
        return createTipDialog(context, title, message, button, cancelable, listener);
    }

    /** An upload's progress up to max, with a button (cancel) that runs the click. */
    public DeiUiDialogFragment createUploadDialog(Context context, String title, String message, String button,
                                                  int max, final View.OnClickListener listener) {
        // The progress layout has the bar that initView finds. Its maximum comes from max, and
        // DeiUiDialogFragment.setProgress moves it while the upload runs.
        DeiUiDialogFragment.Builder builder = new DeiUiDialogFragment.Builder()
                .setLayoutRes(R.layout.deiui_alert_dialog_progress)
                .setMaxProgress(max)
                .cancelable(false)
                .addNegativeBtn(button, new BaseDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(DialogFragment dialogFragment, View view) {
                        // When a listener is set, the button does not dismiss the dialog; the
                        // listener decides when it closes, for example after stopping the upload.
                        // With no listener, the button only dismisses.
                        if (listener != null) {
                            listener.onClick(view);
                        } else {
                            dialogFragment.dismiss();
                        }
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        return builder.build();
    }
}
