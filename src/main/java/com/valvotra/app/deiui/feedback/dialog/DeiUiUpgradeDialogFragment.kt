/*
 * Shows an app-upgrade dialog whose content and behaviour come from a Builder that holds the hint
 * list, logo, button text and background, content title and an action listener. Builder.build
 * creates the fragment with itself as mBuilder. initView then finds the views, fills the hint
 * ListView through the inner adapter, and copies the Builder values onto the views. The public
 * setters write to both the Builder and any view already found, so they work before or after
 * initView.
 */
package com.valvotra.app.deiui.feedback.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valvotra.app.deiui.R

/**
 * 应用升级对话框
 *
 * @param builder Builder
 */
class DeiUiUpgradeDialogFragment @JvmOverloads constructor(builder: Builder = Builder()) : BaseDialogFragment<DeiUiUpgradeDialogFragment.Builder>(
    builder
) {
    fun setLogoDrawableRes(@DrawableRes logoDrawableRes: Int) {
        mBuilder.setLogoDrawableRes(logoDrawableRes)
        // Because of the safe call, the drawable (and context!!) is only evaluated once logoIv
        // exists. Before initView this just records the id in the Builder.
        logoIv?.setImageDrawable(ContextCompat.getDrawable(context!!, logoDrawableRes))
    }

    /**
     * A null title leaves the Builder's value alone but still clears any bound text view.
     */
    fun setContentTitle(contentTitle: String?) {
        contentTitle?.let {
            mBuilder.setContentTitle(it)
        }
        contentTitleTv?.text = contentTitle
    }

    /**
     * As with the title, null keeps the stored text but blanks the button if it is already bound.
     */
    fun setBtnStr(btnStr: String?) {
        btnStr?.let {
            mBuilder.setBtnStr(it)
        }
        upgradeButton?.text = btnStr
    }

    fun setBtnBackgroundRes(resId: Int) {
        mBuilder.setBtnBackgroundRes(resId)
        upgradeButton?.setBackgroundResource(resId)
    }

    var mUpgradeHintList: ListView? = null

    private var cancelIv: ImageView? = null
    private var logoIv: ImageView? = null
    private var contentTitleTv: AppCompatTextView? = null
    private var upgradeButton: AppCompatTextView? = null

    override fun initView() {
        //更新按钮
        upgradeButton = rootView.findViewById(R.id.dialog_upgrade_button)
        //更新提示列表
        mUpgradeHintList = rootView.findViewById(R.id.dialog_upgrade_hint_list)
        //取消图标按钮
        cancelIv = rootView.findViewById(R.id.dialog_upgrade_cancel)
        setTitleTv(rootView.findViewById(R.id.dialog_title))
        //logo
        logoIv = rootView.findViewById(R.id.dialog_upgrade_iv)
        //内容标题
        contentTitleTv = rootView.findViewById(R.id.dialog_content_title)

        val adapter = UpgradeDialogHintListAdapter(context!!, mBuilder.upgradeHints)
        mUpgradeHintList?.adapter = adapter

        // INVISIBLE rather than GONE keeps the icon's space in the layout. The same flag also
        // drives the fragment's own cancelable setting.
        cancelIv?.visibility = if (mBuilder.isCancelable()) View.VISIBLE else View.INVISIBLE
        isCancelable = mBuilder.isCancelable()

        // The listener is notified first and the dialog dismissed afterwards, so the callback runs
        // while the dialog is still showing.
        cancelIv?.setOnClickListener {
            mBuilder.actionListener?.onCancel()
            dismiss()
        }

        upgradeButton?.setOnClickListener {
            mBuilder.actionListener?.onButtonClick()
            dismiss()
        }

        // Inside run, the this@ qualifier is needed because the Builder's same-named setters would
        // otherwise be chosen. Routing through the fragment setters updates both the Builder and
        // the views. A null contentTitle reaches the view as empty text.
        mBuilder.run {
            titleTv?.text = titleStr
            logoDrawableRes?.let { this@DeiUiUpgradeDialogFragment.setLogoDrawableRes(it) }
            btnStr?.let { this@DeiUiUpgradeDialogFragment.setBtnStr(it) }
            this@DeiUiUpgradeDialogFragment.setContentTitle(contentTitle)
            this@DeiUiUpgradeDialogFragment.setBtnBackgroundRes(btnBackgroundRes)
        }
    }

    inner class UpgradeDialogHintListAdapter(
        private val mContext: Context,
        private val list: List<String>?
    ) : BaseAdapter() {

        internal inner class ViewHolder {
            var itemHint: AppCompatTextView? = null
        }

        /**
         * A null list reports zero rows, so getView's list!! is only reached when a list exists.
         */
        override fun getCount(): Int = list?.size ?: 0

        override fun getItem(i: Int): Any? = list?.get(i)

        override fun getItemId(i: Int): Long = i.toLong()

        /**
         * A recycled convertView already carries its ViewHolder in the tag, so findViewById runs
         * only once per inflated row.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            lateinit var holder: ViewHolder
            lateinit var view: View
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(
                    R.layout.deiui_item_dialog_upgrade_hint_list,
                    null
                )
                holder = ViewHolder().apply {
                    itemHint = view.findViewById(R.id.item_dialog_upgrade_hint)
                }
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as ViewHolder
            }

            // itemHint!! relies on the row layout containing item_dialog_upgrade_hint.
            holder.itemHint!!.text = list!![position]

            return view
        }
    }

    class Builder : BaseDialogFragment.Builder<Builder>() {
        /**
         *  更新提示内容
         */
        var upgradeHints: List<String>? = null
            private set

        /**
         * The list is read once in initView, so changing it after the view is built does not
         * update the adapter.
         */
        fun setUpgradeList(upgradeHints: List<String>): Builder {
            this.upgradeHints = upgradeHints
            return this
        }

        var actionListener: OnDialogActionListener? = null
            private set

        fun setDialogActionListener(actionListener: OnDialogActionListener): Builder {
            this.actionListener = actionListener
            return this
        }
        /*-------------------Nullable property--------------------*/

        /** logo 图标 Drawable id */
        var logoDrawableRes: Int? = null
            private set

        fun setLogoDrawableRes(logoDrawableRes: Int): Builder {
            this.logoDrawableRes = logoDrawableRes
            return this
        }

        /** 确认按钮显示文本 */
        var btnStr: String? = null
            private set

        fun setBtnStr(btnStr: String): Builder {
            this.btnStr = btnStr
            return this
        }

        /** 更新对话框标题 */
        var contentTitle: String? = null
            private set

        fun setContentTitle(contentTitle: String): Builder {
            this.contentTitle = contentTitle
            return this
        }
        /*------------------------常亮参数------------------------*/

        /** 确认按钮背景文件 */
        var btnBackgroundRes: Int = R.drawable.deiui_high_white_view_touch_ripple
            private set

        fun setBtnBackgroundRes(res: Int): Builder {
            this.btnBackgroundRes = res
            return this
        }

        fun build(): DeiUiUpgradeDialogFragment {
            // The new fragment is also kept in the Builder's dialogFragment field and gets this
            // Builder as its mBuilder.
            dialogFragment = DeiUiUpgradeDialogFragment(this)
            return dialogFragment as DeiUiUpgradeDialogFragment
        }

        init {
            // Every Builder starts with the upgrade layout, which supplies the view ids initView
            // looks up.
            setResView(R.layout.deiui_dialog_app_upgrade)
        }
    }

    interface OnDialogActionListener {
        /**
         * 取消升级事件
         */
        fun onCancel()

        /**
         * 升级事件
         */
        fun onButtonClick()
    }
}
