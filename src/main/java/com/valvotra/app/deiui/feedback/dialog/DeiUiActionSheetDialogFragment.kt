/*
 * Shows a bottom-anchored action sheet dialog. A Builder collects an optional title, a list of
 * tappable items and a cancel text colour, and build creates the fragment, which reads them back
 * through mBuilder. onCreateView looks up the title, cancel, scroll and item container views and
 * pins the window to the bottom at full width. initView then adds one TextView per item, applies
 * the title and colours the cancel text. Tapping an item calls its listener and dismisses the
 * dialog, the cancel view only dismisses, and child view lookups are cached by id until the view
 * is destroyed.
 */
package com.valvotra.app.deiui.feedback.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.valvotra.app.deiui.R

import lifecycle.DisplayUtil

class DeiUiActionSheetDialogFragment @JvmOverloads constructor(builder: Builder = Builder()) :
    BaseDialogFragment<DeiUiActionSheetDialogFragment.Builder>(builder) {

    /**
     * 点击选项条目监听器
     */
    interface OnSheetItemClickListener {
        /**
         * @param which 点击选项条目在列表中的位置
         */
        fun onClick(which: Int)
    }

    /**
     * Holds one entry's label, optional colour and click listener; outside this module, entries
     * are created only through Builder.addSheetItem.
     */
    class SheetItem internal constructor(
        internal var name: String,
        internal var color: SheetItemColor?,
        internal var itemClickListener: OnSheetItemClickListener
    )

    /**
     * 字体颜色 蓝，红，灰色
     */
    enum class SheetItemColor(var color: String?) {
        /**
         * Each value carries a hex string that Color.parseColor turns into a text colour. Blue is
         * the fallback for items with a null colour and the default cancel colour.
         */
        Blue("#007AFF"), Red("#FF3B30"), Gray("#999999");

    }


    private var titleView: AppCompatTextView? = null
    private var cancelView: AppCompatTextView? = null
    private var contentScroll: ScrollView? = null
    private var contentLayout: LinearLayout? = null
    //用于标识用户是否为点击除选择条目外的情况
    private var userCancel = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Uses the raw display width so the sheet content spans the screen, matching the
        // full-width window set below.
        rootView.minimumWidth = display.width
        contentScroll = rootView.findViewById<View>(R.id.sLayout_content) as ScrollView
        contentLayout = rootView.findViewById<View>(R.id.lLayout_content) as LinearLayout
        titleView = rootView.findViewById(R.id.txt_title)
        cancelView = rootView.findViewById(R.id.txt_cancel)
        // Dismisses without touching userCancel, so the flag stays true on this path.
        cancelView!!.setOnClickListener { dialog!!.dismiss() }
        // Gravity and attributes are changed on the dialog's window, so dialog and its window must
        // already exist when this runs.
        val dialogWindow = dialog!!.window!!
        //set Dialog Gravity Bottom | Left
        dialogWindow.setGravity(Gravity.BOTTOM or Gravity.LEFT)
        //获得对话框当前的参数值
        val layoutParams = dialogWindow.attributes.apply {
            x = 0
            y = 0
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Assigning the attributes back pushes the edited x, y and width to the window.
        dialogWindow.attributes = layoutParams
        return rootView
    }

    /**
     * init view when layout loaded
     */
    override fun initView() {

        // Items are added before the title is applied, and both read from the same builder.
        addSheetItems()
        mBuilder?.titleStr?.let {
            setTitle(it.toString(), mBuilder?.titleTextColor)
        }
        // The colour comes from the builder, which stays Blue when setCancelTextColor was never
        // called.
        cancelView?.setTextColor(Color.parseColor(mBuilder?.cancelTextColor!!.color!!))
    }

    /**
     * init title text
     */
    fun setTitle(
        title: String,
        color: SheetItemColor?
    ) {
        mBuilder?.setTitle(title, color)
        titleView?.apply {
            visibility = View.VISIBLE
            text = title
            // A null colour falls back to the deiui_actionsheet_gray colour resource instead of a
            // SheetItemColor.
            setTextColor(
                if (color != null) Color.parseColor(color.color!!)
                else ContextCompat.getColor(context, R.color.deiui_actionsheet_gray)
            )
        }
    }

    /**
     * 向dialog中添加按钮的方法
     */
    private fun addSheetItems() {
        val sheetItemList = mBuilder?.sheetItemList
        // An absent or empty list adds nothing, so the content layout stays empty.
        if (sheetItemList != null && sheetItemList.size > 0) {
            val size = sheetItemList.size
            // Seven or more items cap the scroll area at half the display height, for example 960
            // px on a 1920 px display, so the list scrolls instead of growing.
            if (size >= 7) {
                val layoutParams = contentScroll!!.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = display.height / 2
                contentScroll!!.layoutParams = layoutParams
            }
            // i is 1-based: the item is read at i - 1, and i itself is what the listener receives.
            for (i in 1..size) {

                val sheetItem = sheetItemList[i - 1]
                val strItem = sheetItem.name
                val color = sheetItem.color
                val listener = sheetItem.itemClickListener
                val textView = TextView(context)
                textView.apply {
                    text = strItem
                    textSize = 19f
                    gravity = Gravity.CENTER
                }

                //背景图片
                if (size == 1) {
                    if (mBuilder?.titleStr != null) {
                        textView.setBackgroundResource(R.drawable.deiui_actionsheet_bottom_selector)
                    } else {
                        textView.setBackgroundResource(R.drawable.deiui_actionsheet_single_selector)
                    }
                } else {
                    if (mBuilder?.titleStr != null) {
                        //有标题
                        if (i in 1 until (size)) {
                            textView.setBackgroundResource(R.drawable.deiui_actionsheet_middle_selector)
                        } else {
                            textView.setBackgroundResource(R.drawable.deiui_actionsheet_bottom_selector)
                        }
                    } else {
                        //没标题
                        if (i == 1) {
                            textView.setBackgroundResource(R.drawable.deiui_actionsheet_top_selector)
                        } else if (i < (size)) {
                            textView.setBackgroundResource(R.drawable.deiui_actionsheet_middle_selector)
                        } else {
                            textView.setBackgroundResource(R.drawable.deiui_actionsheet_bottom_selector)
                        }
                    }
                }
                //字体颜色
                if (color == null) {
                    textView.setTextColor(Color.parseColor(SheetItemColor.Blue.color!!))
                } else {
                    textView.setTextColor(Color.parseColor(color.color!!))
                }

                //高度 单位像素
                val height =
                    DisplayUtil.dip2px(58.0f)
                // Every row is 58 dp converted to pixels by DisplayUtil, at full width.
                textView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height
                )

                //点击事件
                textView.setOnClickListener {
                    userCancel = false
                    // Passes i, so the first item reports 1, not 0.
                    listener.onClick(i)
                    dialog!!.dismiss()
                }

                contentLayout!!.addView(textView)

            }
        }
    }


    /**
     * Get the default display of the window manager
     */
    val display: Display
        get() {
            // Looks up the window manager from the fragment's context and returns its default
            // display, which supplies the width and the scroll height cap above.
            val windowService = context?.getSystemService(Context.WINDOW_SERVICE)
            return (windowService as WindowManager).defaultDisplay
        }

    class Builder : BaseDialogFragment.Builder<Builder>() {
        var sheetItemList: MutableList<SheetItem>? = null
        /**
         * Defaults to Blue, so initView has a cancel colour to parse unless it is changed.
         */
        var cancelTextColor = SheetItemColor.Blue
        var titleTextColor: SheetItemColor? = null


        fun setCancelTextColor(color: SheetItemColor): Builder {
            cancelTextColor = color
            return this
        }

        init {
            // Every builder starts with the action sheet layout and style, and onCreateView looks
            // up that layout's ids.
            setResView(R.layout.deiui_toast_view_actionsheet)
            setResStyle(R.style.DeiUiActionSheetDialogStyle)
        }

        /**
         * 设置标题及标题颜色
         */
        fun setTitle(
            titleStr: String,
            color: SheetItemColor?

        ): Builder {
            setTitleStr(titleStr)
            titleTextColor = color
            return this
        }

        fun build(): DeiUiActionSheetDialogFragment {
            // Also stores the new fragment in the inherited dialogFragment field before returning
            // it.
            dialogFragment = DeiUiActionSheetDialogFragment(this)
            return dialogFragment as DeiUiActionSheetDialogFragment
        }

        /**
         * @param strItem 条目名称
         */
        fun addSheetItem(
            strItem: String,
            color: SheetItemColor,
            listener: OnSheetItemClickListener
        ): Builder {
            // The list is created on the first add. Insertion order is display order and decides
            // each row's background.
            if (sheetItemList == null) {
                sheetItemList = ArrayList<SheetItem>()
            }
            sheetItemList!!.add(SheetItem(strItem, color, listener))
            return this
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Returns a view by id from this fragment's view and remembers what it finds. A lookup that
     * found nothing is stored as null, which reads back as a miss, so it is searched again on the
     * next call.
     */
    override fun getChildView(layoutId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view: View? = null
        viewCache?.let {
            view = it[layoutId]
            if (null == view) {
                view = this.view?.findViewById(layoutId)
                it[layoutId] = view
            }
        }
        return view

    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the view is destroyed stops the cache from returning views from the
        // discarded hierarchy.
        clearViewCache()
    }
}
