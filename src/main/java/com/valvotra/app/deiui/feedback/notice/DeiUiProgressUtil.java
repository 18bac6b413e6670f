/*
 * Manages two static dialog slots shared by every caller: noticeHud holds the general waiting
 * spinner, and specialProgress holds the login, message, custom-view and timed dialogs. Each show
 * path builds a new KProgressBuilder from the given context and shows it through the
 * FragmentManager, mostly only when the context is an Activity that is neither finishing nor
 * destroyed. A null context makes the show and toggle methods return without doing anything. The
 * timed variants post a Handler callback that compares the slot with the dialog they created, so
 * an older timer never hides a newer dialog. The $default helpers fill in omitted arguments from a
 * bit mask before forwarding.
 */
package com.valvotra.app.deiui.feedback.notice;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.valvotra.app.deiui.feedback.notice.NoticeDialogFragment.KProgressBuilder.Style;

/**
 * Shows and hides the shared progress dialogs.
 */
public final class DeiUiProgressUtil {
    /**
     * Slot for the general spinner used by showSpinner and showSpinnerWithMessage; it is set back
     * to null only by dismiss(), after a showing dialog has been dismissed.
     */
    private static NoticeDialogFragment.KProgressBuilder noticeHud;
    /**
     * Slot for the login, message, custom-view and timed dialogs; each show path dismisses the
     * previous dialog here before replacing it, and the timed callbacks compare against it by
     * reference.
     */
    private static NoticeDialogFragment.KProgressBuilder specialProgress;

    /**
     * Shows a spinner with a fixed label that cannot be cancelled. If a spinner already exists for
     * the same context, it is kept as it is and nothing is shown again, so repeated calls don't
     * stack dialogs.
     */
    public final void showSpinner(@Nullable Context context, @NonNull FragmentManager fragmentManager) {
        if (context != null) {
            if (noticeHud == null) {
                noticeHud = NoticeDialogFragment.KProgressBuilder.Companion.create(context).setStyle(Style.SPIN_INDETERMINATE).setLabel("请稍等...").setCancellable(false).setFocusable(false).setAnimationSpeed(1).setDimAmount(0.5F);
                // For a context that is not an Activity, the dialog is stored in the slot without
                // being shown.
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        noticeHud.show(fragmentManager);
                    }
                }
            } else {
                // This is an identity comparison: any other context, even another Activity, tears
                // down the old spinner and builds a fresh one.
                if (noticeHud.getContext() != context) {
                    // dismiss() clears the slot only if the old dialog is showing; the assignment
                    // below replaces it either way.
                    dismiss();
                    noticeHud = NoticeDialogFragment.KProgressBuilder.Companion.create(context).setStyle(Style.SPIN_INDETERMINATE).setLabel("请稍等...").setCancellable(false).setFocusable(false).setAnimationSpeed(1).setDimAmount(0.5F);
                    if (context instanceof Activity) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            noticeHud.show(fragmentManager);
                        }
                    }
                }
            }

        }
    }

    /**
     * Only bit 16 of mask is read: when it is set, listener becomes null before forwarding, so a
     * call with mask 16 ignores any listener passed in.
     */
    public static void showSpinnerWithMessage$default(DeiUiProgressUtil util, Context context, FragmentManager fragmentManager, String message, boolean cancelable, DialogInterface.OnCancelListener listener, int mask, Object handler) {
        if ((mask & 16) != 0) {
            listener = (DialogInterface.OnCancelListener)null;
        }
        util.showSpinnerWithMessage(context, fragmentManager, message, cancelable, listener);
    }

    /**
     * Works like showSpinner, but the caller supplies the label, the cancellable flag and the
     * cancel listener, and the dialog takes focus. With the same context, the stored spinner keeps
     * its old message.
     */
    public final void showSpinnerWithMessage(@Nullable Context context, @NonNull FragmentManager fragmentManager, @NonNull String message, boolean cancelable, @Nullable DialogInterface.OnCancelListener listener) {
        if (context != null) {
            if (noticeHud == null) {
                noticeHud = NoticeDialogFragment.KProgressBuilder.Companion.create(context).setStyle(Style.SPIN_INDETERMINATE).setLabel(message).setCancellable(cancelable).setOnCancelListener(listener).setFocusable(true).setAnimationSpeed(1).setDimAmount(0.5F);
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        noticeHud.show(fragmentManager);
                    }
                }
            } else {
                if (noticeHud.getContext() != context) {
                    dismiss();
                    noticeHud = NoticeDialogFragment.KProgressBuilder.Companion.create(context).setStyle(Style.SPIN_INDETERMINATE).setLabel(message).setCancellable(cancelable).setOnCancelListener(listener).setFocusable(true).setAnimationSpeed(1).setDimAmount(0.5F);
                    if (context instanceof Activity) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            noticeHud.show(fragmentManager);
                        }
                    }
                }
            }

        }
    }

    /**
     * Clears the slot only after a showing dialog has been dismissed without throwing. If dismiss
     * throws, the stack trace is printed and the reference stays, so a later call can try again. A
     * dialog that was built but is not showing stays stored.
     */
    public final void dismiss() {
        if (noticeHud != null) {
            if (noticeHud.isShowing()) {
                try {
                    noticeHud.dismiss();
                    noticeHud = (NoticeDialogFragment.KProgressBuilder) null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Bit 8 of mask sets listener to null before forwarding.
     */
    public static void toggleLoginSpinner$default(DeiUiProgressUtil util, Context context, FragmentManager fragmentManager, boolean isShow, DialogInterface.OnCancelListener listener, int mask, Object handler) {
        if ((mask & 8) != 0) {
            listener = (DialogInterface.OnCancelListener)null;
        }
        util.toggleLoginSpinner(context, fragmentManager, isShow, listener);
    }

    /**
     * Showing always replaces any dialog in the special slot. Hiding checks the Activity state
     * only when the context is an Activity.
     */
    public final void toggleLoginSpinner(@Nullable Context context, @NonNull FragmentManager fragmentManager, boolean isShow, @Nullable DialogInterface.OnCancelListener listener) {
        if (context != null) {
            if (isShow) {
                if (specialProgress != null) {
                    specialProgress.dismiss();
                }

                specialProgress = NoticeDialogFragment.KProgressBuilder.Companion.create(context).setStyle(Style.SPIN_INDETERMINATE).setLabel("正在登录,请稍候...").setCancellable(true).setOnCancelListener(listener).setFocusable(true).setAnimationSpeed(1).setDimAmount(0.5F);
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        // For a context that is not an Activity, the new dialog still takes the
                        // slot but stays unshown.
                        specialProgress.show(fragmentManager);
                    }
                }
            } else if (specialProgress != null) {
                if (specialProgress.isShowing()) {
                    if (!(context instanceof Activity) || (!((Activity) context).isDestroyed() && !((Activity) context).isFinishing())) {
                        specialProgress.dismiss();
                        specialProgress = (NoticeDialogFragment.KProgressBuilder) null;
                    }
                }
            }

        }
    }

    /**
     * Bit 8 of mask sets duration to 3.0 seconds, which the callee turns into a 3000 ms delay.
     */
    public static void showProgressAutoDismissWithView$default(DeiUiProgressUtil util, Context context, FragmentManager fragmentManager, String msg, double duration, View view, int mask, Object handler) {
        if ((mask & 8) != 0) {
            duration = 3.0D;
        }
        util.showProgressAutoDismissWithView(context, fragmentManager, msg, duration, view);
    }

    /**
     * The multiply applies before the cast, so fractional seconds are kept: 2.7 gives 2700 ms,
     * 0.5 gives 500 ms.
     */
    public final void showProgressAutoDismissWithView(@NonNull final Context context, @NonNull final FragmentManager fragmentManager, @NonNull String msg, double duration, @NonNull final View view) {
        // Shows the dialog through displayCustomViewProgress with no cancel listener, then
        // captures whatever it stored. If the context is unfit to show the dialog, the dialog is
        // stored unshown, but the timer is still posted.
        displayCustomViewProgress(context, fragmentManager, msg, true, view,null);
        final NoticeDialogFragment.KProgressBuilder shownProgress = specialProgress;
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                // Hides the special slot when the delay ends, unless a later call replaced the
                // dialog meanwhile.
                if (specialProgress == shownProgress) {
                    // Hiding goes through the same synchronized path with isShow set to false; if
                    // the Activity has started finishing by then, the dialog stays stored.
                    DeiUiProgressUtil.INSTANCE.displayCustomViewProgress(context, fragmentManager, "", false, (View) null,null);
                }
            }
        }), (int) (duration * 1000));
    }

    /**
     * Bit 8 of mask sets duration to 3.0 seconds.
     */
    public static void displaySpecialProgress$default(DeiUiProgressUtil util, Context context, FragmentManager fragmentManager, String msg, double duration, int mask, Object handler) {
        if ((mask & 8) != 0) {
            duration = 3.0D;
        }
        util.displaySpecialProgress(context, fragmentManager, msg, duration);
    }

    /**
     * Shows a cancellable, focusable label dialog and dismisses it after duration seconds; for
     * example, 1.5 gives a 1500 ms delay.
     */
    public final void displaySpecialProgress(@Nullable Context context, @NonNull final FragmentManager fragmentManager, @NonNull String msg, double duration) {
        if (context != null) {
            if (specialProgress != null) {
                specialProgress.dismiss();
            }

            // Unlike the other show paths, this one sets no style or animation speed, and the show
            // call below does not check the Activity state.
            specialProgress = NoticeDialogFragment.KProgressBuilder.Companion.create(context).setLabel(msg).setCancellable(true).setFocusable(true).setDimAmount(0.5F);
            final NoticeDialogFragment.KProgressBuilder shownProgress = specialProgress;
            (new Handler()).postDelayed((Runnable) (new Runnable() {
                @Override
                public final void run() {
                    // A later call that replaced the dialog meanwhile keeps its own.
                    if (specialProgress == shownProgress) {
                        // The shared runnable dismisses the slot's dialog but leaves the reference
                        // in place.
                        DeiUiProgressUtil$DismissSpecialRunnable.INSTANCE.run();
                    }
                }
            }), (int) (duration * 1000));
            if (specialProgress != null) {
                specialProgress.show(fragmentManager);
            }

        }
    }

    /**
     * Bit 16 of mask sets listener to null before forwarding.
     */
    public static void toggleSpecialSpinner$default(DeiUiProgressUtil util, Context context, FragmentManager fragmentManager, String message, boolean isShow, DialogInterface.OnCancelListener listener, int mask, Object handler) {
        if ((mask & 16) != 0) {
            listener = (DialogInterface.OnCancelListener)null;
        }
        util.toggleSpecialSpinner(context, fragmentManager, message, isShow, listener);
    }

    /**
     * Showing dismisses a dialog that may already be in the slot before replacing it.
     */
    public final void toggleSpecialSpinner(@Nullable Context context, @NonNull FragmentManager fragmentManager, @NonNull String message, boolean isShow, @Nullable DialogInterface.OnCancelListener listener) {
        // Follows the same flow as toggleLoginSpinner, but the caller supplies the label.
        if (context != null) {
            if (isShow) {
                if (specialProgress != null) {
                    specialProgress.dismiss();
                }

                specialProgress = NoticeDialogFragment.KProgressBuilder.Companion.create(context).setStyle(Style.SPIN_INDETERMINATE).setLabel(message).setCancellable(true).setOnCancelListener(listener).setFocusable(true).setAnimationSpeed(1).setDimAmount(0.5F);
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        specialProgress.show(fragmentManager);
                    }
                }
            } else if (specialProgress != null) {
                if (specialProgress.isShowing()) {
                    if (!(context instanceof Activity) || (!((Activity) context).isDestroyed() && !((Activity) context).isFinishing())) {
                        if (specialProgress != null) {
                            specialProgress.dismiss();
                        }

                        specialProgress = (NoticeDialogFragment.KProgressBuilder) null;
                    }
                }
            }

        }
    }

    /**
     * Bit 32 of mask sets listener to null before forwarding.
     */
    public static void displayCustomViewProgress$default(DeiUiProgressUtil util, Context context, FragmentManager fragmentManager, String message, boolean isShow, View customView, DialogInterface.OnCancelListener listener, int mask, Object handler) {
        if ((mask & 32) != 0) {
            listener = (DialogInterface.OnCancelListener)null;
        }
        util.displayCustomViewProgress(context, fragmentManager, message, isShow, customView, listener);
    }

    /**
     * synchronized locks the single INSTANCE, which serializes only calls to this method; the
     * other methods read and write specialProgress without that lock.
     */
    public final synchronized void displayCustomViewProgress(@Nullable Context context, @NonNull FragmentManager fragmentManager, @NonNull String message, boolean isShow, @Nullable View customView, @Nullable DialogInterface.OnCancelListener listener) {
        if (context != null) {
            if (isShow) {
                if (specialProgress != null) {
                    specialProgress.dismiss();
                }

                specialProgress = NoticeDialogFragment.KProgressBuilder.Companion.create(context).setStyle(Style.SPIN_INDETERMINATE).setLabel(message).setCancellable(true).setOnCancelListener(listener).setFocusable(true).setAnimationSpeed(1).setDimAmount(0.5F);
                // A null customView keeps the default spinner; otherwise the given view is passed
                // to the builder before the dialog is shown.
                if (customView != null && specialProgress != null) {
                    specialProgress.setCustomView(customView);
                }

                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        if (specialProgress != null) {
                            specialProgress.show(fragmentManager);
                        }
                    }
                }
            } else {
                if (specialProgress != null) {
                    if (specialProgress.isShowing()) {
                        // Same rule as the other hide paths: the dialog stays stored when an
                        // Activity context is finishing or destroyed.
                        if (!(context instanceof Activity) || (!((Activity) context).isDestroyed() && !((Activity) context).isFinishing())) {
                            if (specialProgress != null) {
                                specialProgress.dismiss();
                            }

                            specialProgress = (NoticeDialogFragment.KProgressBuilder) null;
                        }
                    }
                }

            }
        }
    }

    /**
     * The private constructor makes this the only instance, and because the slots are static,
     * every caller shares them.
     */
    public static final DeiUiProgressUtil INSTANCE = new DeiUiProgressUtil();

    @Nullable
    public static final NoticeDialogFragment.KProgressBuilder getSpecialProgress$p(DeiUiProgressUtil $this) {
        return specialProgress;
    }

    /**
     * Writes the slot directly without dismissing the dialog already there; $this is not read.
     */
    public static final void setSpecialProgress$p(DeiUiProgressUtil $this, @Nullable NoticeDialogFragment.KProgressBuilder progress) {
        specialProgress = progress;
    }

    private DeiUiProgressUtil() {
    }
}
