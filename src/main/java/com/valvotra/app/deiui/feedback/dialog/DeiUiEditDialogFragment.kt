/*
 * Builds a text-entry dialog from settings held in a nested Builder. build() creates the fragment
 * around that builder. initView later finds the EditText in rootView and applies the stored
 * length, input type, hint, prefilled text and line settings to it. It then wires the positive
 * button to pass the current text to the builder's listener. The deprecated setters write to the
 * builder and, if the view already exists, to the EditText too. EditTextWatcher is a separate
 * helper that trims input to a display-width limit and can show how much room is left.
 */
package com.valvotra.app.deiui.feedback.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valvotra.app.deiui.R
import lifecycle.StringUtil

class DeiUiEditDialogFragment @JvmOverloads constructor(builder: Builder = Builder())
    : BaseDialogFragment<DeiUiEditDialogFragment.Builder>(builder) {

    /**
     * Stays null until initView finds the view, so getEditMessage returns null and the setters'
     * view updates do nothing before then.
     */
    private var editText: EditText? = null

    fun getEditMessage(): String? {
        return if (editText != null) editText!!.editableText.toString() else null
    }

    @Deprecated(message = "推荐使用 builder 构建DialogFragment")
    fun setEditHint(hint: String) {
        // Stored in the builder first so a later initView applies it; an empty hint is kept in the
        // builder but not pushed to the view here.
        mBuilder.setEditHint(hint)
        if (!TextUtils.isEmpty(hint)) {
            editText?.hint = hint
        }
    }

    @Deprecated(message = "推荐使用 builder 构建DialogFragment")
    fun setEditText(EditString: String) {
        mBuilder.setEditString(EditString)
        if (!TextUtils.isEmpty(EditString)) {
            this.editText?.setText(EditString)
            // Places the cursor after the new text, e.g. "abc" gives selection 3.
            this.editText?.setSelection(EditString.length)
        }
    }

    @Deprecated(message = "推荐使用 builder 构建DialogFragment")
    fun setInputType(type: Int) {
        mBuilder.setInputType(type)
        editText?.inputType = type
    }

    @Deprecated(message = "推荐使用 builder 构建DialogFragment")
    fun setEditTextMaxLength(maxLength: Int) {
        mBuilder.setEditTextMaxLength(maxLength)
        // Replaces the whole filters array with this single LengthFilter.
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    override fun initView() {
        // Any exception is printed and swallowed, so the dialog may show with only part of its
        // setup applied.
        try {
            val builder: Builder = this.mBuilder
            editText = rootView.findViewById<View>(R.id.easy_alert_dialog_edit_text) as EditText
            // Uses the builder default of 50 unless setEditTextMaxLength was called.
            editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(builder
                    .mMaxEditTextLength))
            // -1 means no input type was set, so the layout's own type stays.
            if (builder.editInputType != -1) {
                editText?.inputType = builder.editInputType
            }
            if (builder.mEditHint != null) {
                editText?.hint = builder.mEditHint
            }
            // Prefilled text is shown with the cursor at its end, whichever branch runs.
            if (!TextUtils.isEmpty(builder.mEditString)) {
                editText?.setText(builder.mEditString)
                if (builder.mEditString!!.length >= 50) {
                    editText?.setSelection(editText!!.length())
                } else {
                    editText?.setSelection(editText!!.length())
                }
            }

            if (builder.mMaxLines > 0) {
                editText!!.maxLines = builder.mMaxLines
            }
            // setSingleLine runs after maxLines, so it applies on top of any line limit set above.
            if (builder.mSingleLine) {
                editText!!.setSingleLine()
            }
            val positiveTv = positiveTv
            if (positiveTv != null) {
                positiveTv.setOnClickListener {
                    // The listener is read from mBuilder on each click rather than captured when
                    // the view is set up.
                    val listener: OnPositiveClickListener? = this@DeiUiEditDialogFragment
                            .mBuilder.onPositiveClickListener
                    if (listener != null) {
                        // Passes null as the message if editText was never found.
                        listener.onClick(this@DeiUiEditDialogFragment, this@DeiUiEditDialogFragment
                                .editText?.text?.toString())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class Builder : BaseDialogFragment.Builder<Builder>() {
        var mEditHint: String? = null
            private set
        var mEditString: String? = null
            private set
        var mMaxEditTextLength = 50
            private set
        var mMaxLines = 0
            private set
        var mSingleLine = false
            private set
        /**
         * Turned on whenever setEditTextMaxLength is called.
         */
        var mShowEditTextLength = false
            private set
        var editInputType: Int = -1
            private set
        var onPositiveClickListener: OnPositiveClickListener? = null

        /**
         * JvmOverloads lets Java callers omit positiveStr and get the default label.
         */
        @JvmOverloads
        fun addEditPositiveBtn(positiveStr: String = "确定", listener: OnPositiveClickListener): Builder {
            setPositiveStr(positiveStr)
            this.onPositiveClickListener = listener
            return this
        }

        /**
         * Every Builder starts with this layout and style, and initView expects the layout to
         * contain easy_alert_dialog_edit_text.
         */
        init {
            setResView(R.layout.deiui_alert_dialog_with_edit_text)
            setResStyle(R.style.deiui_sdk_share_dialog)
        }

        fun setInputType(type: Int): Builder {
            this.editInputType = type
            return this
        }

        /**
         * 设置编辑框最大长度
         */
        fun setEditTextMaxLength(maxLength: Int): Builder {
            this.mMaxEditTextLength = maxLength
            this.mShowEditTextLength = true
            return this
        }

        /**
         * 设置编辑框最大行
         */
        fun setEditTextMaxLines(maxLines: Int): Builder {
            this.mMaxLines = maxLines
            return this
        }

        /**
         * 设置编辑框单行显示，默认多行显示
         */
        fun setEditTextSingleLine(): Builder {
            this.mSingleLine = true
            return this
        }

        fun setEditString(editStr: String): Builder {
            this.mEditString = editStr
            return this
        }

        fun setEditHint(editHint: String): Builder {
            this.mEditHint = editHint
            return this
        }

        fun build(): DeiUiEditDialogFragment {
            // Registers the new fragment with the base builder and returns that same instance,
            // cast back to this type.
            setDialogFragment(DeiUiEditDialogFragment(this))
            return getDialogFragment() as DeiUiEditDialogFragment
        }
    }

    /**
     * Trims input so the value StringUtil.displayWidth returns stays within maxLength, and
     * optionally shows the remaining room in lengthTV.
     */
    class EditTextWatcher(private val editText: EditText?, private val lengthTV: TextView?, private val maxLength: Int, private var show: Boolean) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }


        override fun afterTextChanged(s: Editable) {
            if (editText == null) {
                return
            }
            var selectionStart = editText.selectionStart
            var selectionEnd = editText.selectionEnd

            // Detached while editing so the deletions below do not call afterTextChanged again.
            editText.removeTextChangedListener(this)

            // Remove characters before the cursor until the text fits maxLength
            while (StringUtil.displayWidth(s.toString()) > maxLength) {
                // Each pass deletes from one before selectionStart up to selectionEnd and moves
                // both back by one; with the cursor at 10, it removes char 9 and leaves the cursor
                // at 9.
                s.delete(selectionStart - 1, selectionEnd)
                selectionStart--
                selectionEnd--
            }
            editText.setSelection(selectionStart)
            editText.addTextChangedListener(this)

            if (show && lengthTV != null) {
                // Integer-halves the remaining width: maxLength 50 and width 44 display "3".
                lengthTV.text = "" + (maxLength - StringUtil.displayWidth(s.toString())) / 2
                lengthTV.visibility = View.VISIBLE
            }
        }

    }

    interface OnPositiveClickListener{
        /**
         * msg is the EditText's current text, or null if the view was never set up.
         */
        fun onClick(dialogFragment: DeiUiEditDialogFragment, msg: String?)
    }

}
