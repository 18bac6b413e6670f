package com.valvotra.app.deiui.feedback.dialog

import adapter.ItemHolder
import android.util.Pair
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.valvotra.app.deiui.R

/**
 * One row of DeiUiListItemDialogFragment: the item's text in the item's colour, with the text
 * style the dialog chose on [styler] before the list was attached.
 */
class ListItemView : ItemHolder() {

    private var textView: TextView? = null

    override fun getResId(): Int = R.layout.easy_list_item_dialog_item

    override fun initView() {
        textView = findView(R.id.custom_dialog_text_view)
        styler.textStyle?.let { TextViewCompat.setTextAppearance(textView!!, it) }
    }

    /** Data is a Pair of row text and colour resource, as the dialog's Builder keeps them. */
    override fun bindData(itemData: Any?) {
        val item = itemData as? Pair<*, *> ?: return
        textView?.text = item.first as? CharSequence
        (item.second as? Int)?.let { textView?.setTextColor(ContextCompat.getColor(context, it)) }
    }

    class Styler {
        internal var textStyle: Int? = null

        fun setMessageTextStyle(style: Int) {
            textStyle = style
        }
    }

    companion object {
        @JvmField
        val styler = Styler()
    }
}
