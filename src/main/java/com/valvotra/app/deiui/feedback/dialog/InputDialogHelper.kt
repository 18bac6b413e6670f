package com.valvotra.app.deiui.feedback.dialog

import android.content.Context

/** A one-field input dialog (a Wi-Fi password, a name) with confirm and cancel. */
object InputDialogHelper {

    interface InputListener {
        fun onInputConfirmed(input: String)

        fun onInputCancelled()
    }

    /** The same callbacks under the name the Wi-Fi pages of the printer set-up use. */
    interface InputCallback : InputListener

    /**
     * A [DeiUiEditDialogFragment] titled [title] with the input hint [hint]; confirm hands the
     * typed text ([text] when nothing was typed, else "") to [listener], cancel tells it; both close
     * the dialog. [cancelable]: back or a touch outside may close it. The caller shows it.
     */
    fun showInputDialog(
        context: Context, title: String?, hint: String?, text: String?, cancelable: Boolean,
        listener: InputListener
    ): DeiUiEditDialogFragment =
        EditDialogHelper.createEditDialog(context, title, hint, null, null, cancelable,
            object : EditDialogHelper.EditDialogListener {
                override fun onCancel() = listener.onInputCancelled()

                override fun onInputConfirm(inputText: String?) =
                    listener.onInputConfirmed(inputText ?: text ?: "")
            })

    /** As above, with the confirm and cancel button texts (null or empty: 确定 / 取消). */
    fun showInputDialog(
        context: Context, title: String?, hint: String?, confirmText: String?, cancelText: String?,
        cancelable: Boolean, listener: InputListener
    ): DeiUiEditDialogFragment =
        EditDialogHelper.createEditDialog(context, title, hint, confirmText, cancelText, cancelable,
            object : EditDialogHelper.EditDialogListener {
                override fun onCancel() = listener.onInputCancelled()

                override fun onInputConfirm(inputText: String?) = listener.onInputConfirmed(inputText ?: "")
            })
}
