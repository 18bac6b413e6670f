/*
 * Provides one shared Runnable that dismisses whatever dialog DeiUiProgressUtil holds in its
 * special slot, does nothing when the slot is empty, and leaves the slot's reference set.
 */
package com.valvotra.app.deiui.feedback.notice;

/**
 * Dismisses the special progress dialog once its display time is over.
 */
final class DeiUiProgressUtil$DismissSpecialRunnable implements Runnable {
    public static final DeiUiProgressUtil$DismissSpecialRunnable INSTANCE = new DeiUiProgressUtil$DismissSpecialRunnable();

    @Override
    public final void run() {
        NoticeDialogFragment.KProgressBuilder progress = DeiUiProgressUtil.getSpecialProgress$p(DeiUiProgressUtil.INSTANCE);
        if (progress != null) {
            progress.dismiss();
        }

    }

     DeiUiProgressUtil$DismissSpecialRunnable() {
    }
}
