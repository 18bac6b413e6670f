/*
 * Shows a dropdown menu built from a list of menu item models, each drawn by an inner list adapter
 * as either a text row or an image-and-text row. The constructor inflates the layout, attaches the
 * adapter and sets a fixed width. Callers then register a click listener through setOnItemClick
 * and call showPopupWindowAsDefault, which shows the popup if hidden and dismisses it if shown.
 */
package menu

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.valvotra.app.deiui.R
import lifecycle.DisplayUtil
import model.MenuItemModel

class MenuPopupWindow(context: Activity, list: List<MenuItemModel>, theme: PopItemTheme) :
    PopupWindow() {
    private val mContext: Context
    private val windowWidth: Int
    private val popupList: ListView
    private val popupWidth: Int

    init {
        val mLayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mView = mLayoutInflater.inflate(R.layout.deiui_menu_popup_window, null)
        mContext = context
        popupList = mView.findViewById<View>(R.id.popup_list) as ListView
        popupList.adapter = PopupListAdapter(mContext, list, theme)
        windowWidth = DisplayUtil.instance.getScreenWidth()
        contentView = mView
        popupWidth = DisplayUtil.instance.dip2px(140f)
        // The width is a fixed 140 dp converted to pixels, and the horizontal offset in
        // showPopupWindowAsDefault is computed from it.
        setWidth(popupWidth)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable, together with the transparent background drawable, let
        // the popup take key input and close on taps outside it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 10f
        }
        update()
    }

    fun setOnItemClick(itemClickListener: AdapterView.OnItemClickListener) {
        popupList.onItemClickListener = itemClickListener
    }

    /**
     * As a worked example, on a 1080 px wide screen at density 3 the popup is 420 px and the
     * margin is 30 px, giving an x offset of 1080 − 420 − 30 = 630 px. The y offset of −12 is in
     * raw pixels.
     */
    fun showPopupWindowAsDefault(parent: View) {
        if (!isShowing) {
            // Shift the popup so its right edge sits a little inside the screen's right side
            showAsDropDown(
                parent, windowWidth - popupWidth - DisplayUtil.instance.dip2px(10f), -12
            )
        } else {
            dismiss()
        }
    }

    enum class PopItemTheme {
        TEXT, IMG_TEXT
    }

    private inner class PopupListAdapter(context: Context,
                                         private val list: List<MenuItemModel>?,
                                         private val popItemTheme: PopItemTheme) :
        BaseAdapter() {
        private val inflater: LayoutInflater

        override fun getCount(): Int {
            // A null list yields zero rows, so getItem and getView are never asked for a position.
            return list?.size ?: 0
        }

        override fun getItem(position: Int): Any {
            return list!![position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: Holder
            val mConvertView: View
            // New rows store a Holder in their tag, so recycled rows skip findViewById. Only
            // IMG_TEXT rows fill imageItem. The theme is fixed for each adapter, so a recycled row
            // always matches the branch at the image line.
            if (convertView == null) {
                holder = Holder()
                if (popItemTheme == PopItemTheme.IMG_TEXT) {
                    mConvertView = inflater.inflate(
                        R.layout.deiui_menu_popup_window_item_img_text, null
                    )
                    holder.imageItem = mConvertView.findViewById<View>(R.id.menu_item_image) as ImageView
                } else {
                    mConvertView = inflater.inflate(R.layout.deiui_menu_popup_window_item_text, null)
                }
                holder.textItem = mConvertView.findViewById<View>(R.id.menu_item_text) as AppCompatTextView
                // Each row's minimum width is set to the full screen width in pixels.
                mConvertView.minimumWidth = windowWidth
                mConvertView.tag = holder
            } else {
                mConvertView = convertView
                holder = convertView.tag as Holder
            }
            if (popItemTheme == PopItemTheme.IMG_TEXT) {
                holder.imageItem!!.setImageResource(list!![position].imageResource)
            }
            holder.textItem!!.text = list!![position].text
            holder.textItem!!.setTextColor(list[position].textColor)
            return mConvertView
        }

        inner class Holder {
            var imageItem: ImageView? = null
            var textItem: TextView? = null
        }

        init {
            inflater = LayoutInflater.from(context)
        }
    }
}
