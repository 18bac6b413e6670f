package com.valvotra.app.deiui.feedback.dialog

import android.content.Context

/** Builds the text-input dialog (title, hint, confirm and cancel buttons) of the web pages' prompt. */
object EditDialogHelper {

    interface EditDialogListener {
        fun onCancel()

        fun onInputConfirm(inputText: String?)
    }

    /**
     * A [DeiUiEditDialogFragment] titled [title] with the input hint [hint]; confirm hands the
     * typed text to [listener] and cancel calls its onCancel, both closing the dialog. [cancelable]
     * says whether back or a touch outside may close it (without a callback).
     */
    @Suppress("UNUSED_PARAMETER")
    fun createEditDialog(
        context: Context, title: String?, hint: String?, confirmText: String?, cancelText: String?,
        cancelable: Boolean, listener: EditDialogListener
    ): DeiUiEditDialogFragment {
        val builder = DeiUiEditDialogFragment.Builder()
            .setEditHint(hint ?: "")
            .addEditPositiveBtn(if (confirmText.isNullOrEmpty()) "确定" else confirmText,
                object : DeiUiEditDialogFragment.OnPositiveClickListener {
                    override fun onClick(dialogFragment: DeiUiEditDialogFragment, msg: String?) {
                        dialogFragment.dismiss()
                        listener.onInputConfirm(msg)
                    }
                })
        builder.setTitle(title ?: "")
        builder.cancelable(cancelable)
        builder.cancelTouchOut(cancelable)
        builder.addNegativeBtn(if (cancelText.isNullOrEmpty()) "取消" else cancelText) { dialogFragment, _ ->
            dialogFragment.dismiss()
            listener.onCancel()
        }
        return builder.build()
    }
}
