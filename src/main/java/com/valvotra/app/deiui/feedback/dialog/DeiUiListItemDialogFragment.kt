/*
 * Shows a dialog whose list rows each pair a text and a color with their own click callback,
 * configured through the nested fluent Builder. The Builder keeps two parallel linked lists, one
 * of texts and one of listeners, and every add method inserts into both at the same index.
 * initView wraps the text list in a MultiTypeAdapter, finds the title, title button and list views
 * in rootView, and attaches the adapter only when the builder holds items. A row click runs the
 * listener at the same position and then dismisses the dialog.
 */
package com.valvotra.app.deiui.feedback.dialog

import adapter.ItemHolder
import adapter.ItemTypeProvider
import adapter.MultiTypeAdapter
import android.util.Pair
import android.view.View
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.ListView
import com.valvotra.app.deiui.R
import com.valvotra.app.deiui.feedback.notice.DeiUiProgressUtil
import java.util.LinkedList

class DeiUiListItemDialogFragment @JvmOverloads constructor(builder: Builder = Builder()) : BaseDialogFragment<DeiUiListItemDialogFragment.Builder>(builder) {

    private var titleView: View? = null
    private var titleBtn: ImageButton? = null
    private var listView: ListView? = null

    /**
     * Overwrites any listAdapter and itemListener set earlier through setAdapter, since it goes
     * through the overload taking an OnItemClickListener.
     */
    private fun initAdapter() {
        mBuilder.setAdapter(MultiTypeAdapter(context,
                mBuilder.getItemTextList(), object : ItemTypeProvider {
            override fun getViewTypeCount(): Int {
                return mBuilder.getItemListenerList().size
            }

            override fun getItemClass(i: Int): Class<out ItemHolder> {
                // Every row, whatever its index, is rendered by the ListItemView holder.
                return ListItemView::class.java
            }

            override fun isItemEnabled(i: Int): Boolean {
                return true
            }
        }), object : AdapterView.OnItemClickListener {
            /**
             * Callback method to be invoked when an item in this AdapterView has
             * been clicked.
             *
             * Implementers can call getItemAtPosition(position) if they need
             * to access the data associated with the selected item.
             *
             * @param parent   The AdapterView where the click happened.
             * @param view     The view within the AdapterView that was clicked (this
             * will be a view provided by the adapter)
             * @param position The position of the view in the adapter.
             * @param id       The row id of the item that was clicked.
             */
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Works because texts and listeners are inserted at matching indices, so row i
                // runs listener i; a null listener was already swapped for a no-op when the item
                // was added.
                mBuilder.getItemListenerList()[position].onClick()
                // Dismissal comes after the callback, so the callback still runs while the dialog
                // is showing.
                this@DeiUiListItemDialogFragment.dismiss()
            }

        })
    }

    override fun initView() {
        initAdapter()

        // rootView must already be inflated when initView runs, or the !! throws.
        titleView = rootView!!.findViewById(R.id.easy_dialog_title_view)

        titleBtn = rootView!!.findViewById<View>(R.id.easy_dialog_title_button) as ImageButton

        // The flag only ever shows the button; it never hides it here.
        if (mBuilder.titleBtnVisible) {
            this.titleBtn?.visibility = View.VISIBLE
        }
        if (mBuilder.titleListener != null) {
            titleBtn?.setOnClickListener(mBuilder.titleListener)
        }
        listView = rootView!!.findViewById<View>(R.id.easy_dialog_list_view) as ListView

        // The title area is hidden only when both title and message are null; the message style
        // goes to ListItemView's shared styler before updateListView attaches the adapter.
        if (mBuilder.titleStr == null && mBuilder.messageStr == null) {
            titleView?.visibility = View.GONE
            ListItemView.styler.setMessageTextStyle(R.style.deiui_list_without_title_dialog_message_text_style)
        }else{
            ListItemView.styler.setMessageTextStyle(R.style.deiui_list_with_title_dialog_message_text_style)
        }

        // With no items, the ListView gets no adapter and no click listener.
        if (mBuilder.itemSize > 0) {
            updateListView()
        }
    }

    /**
     * Empties both lists together and zeroes itemSize, so a later initView skips updateListView;
     * the list view itself is not refreshed here.
     */
    fun clearData() {
        mBuilder.getItemTextList().clear()
        mBuilder.getItemListenerList().clear()
        mBuilder.setItemSize(0)
    }

    /**
     * Each step is null-guarded, so calling this before setAdapter or before the ListView is found
     * does nothing for that step.
     */
    private fun updateListView() {
        if (mBuilder.listAdapter != null) {
            mBuilder.listAdapter!!.notifyDataSetChanged()
        }
        if (listView != null) {
            listView?.adapter = mBuilder.listAdapter
        }
        if (listView != null) {
            listView?.onItemClickListener = mBuilder.itemListener
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class Builder : BaseDialogFragment.Builder<Builder>() {

        var titleBtnVisible = false
            private set

        /**
         * Matches the text list size after each add, but setItemSize can set any value.
         */
        var itemSize = 0
            private set

        var defaultColor = R.color.deiui_high_level_text_color
            private set

        /**
         * Each entry pairs a row text with a color value, which defaults to defaultColor.
         */
        private val itemTextList = LinkedList<Pair<String, Int>>()
        private val itemListenerList = LinkedList<onSeparateItemClickListener>()
        var listAdapter: BaseAdapter? = null
            private set
        var listListener: View.OnClickListener? = null
            private set
        var itemListener: AdapterView.OnItemClickListener? = null
            private set
        var titleListener: View.OnClickListener? = null
            private set

        init {
            this.setResView(R.layout.deiui_alert_dialog_with_listview)
        }

        fun setAdapter(adapter: BaseAdapter, listener: View.OnClickListener?): Builder {
            listAdapter = adapter
            listListener = listener
            // Each row click first dismisses the DeiUiProgressUtil indicator, then passes the
            // clicked row view to listListener if one was given.
            itemListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                DeiUiProgressUtil.INSTANCE.dismiss()
                if (listListener != null) {
                    listListener!!.onClick(view)
                }
            }
            return this
        }

        /**
         * Stores the click listener unchanged, and null is accepted.
         */
        fun setAdapter(adapter: BaseAdapter, listener: AdapterView.OnItemClickListener?): Builder {
            listAdapter = adapter
            itemListener = listener
            return this
        }

        fun addItem(itemText: String, listener: onSeparateItemClickListener?): Builder {
            return addItem(itemText, defaultColor, listener)
        }


        /**
         * A null listener becomes a no-op so both lists keep the same length.
         */
        fun addItem(itemText: String, color: Int, listener: onSeparateItemClickListener?): Builder {
            itemTextList.add(Pair(itemText, color))
            if (listener != null) {
                itemListenerList.add(listener)
            } else {
                itemListenerList.add(object : onSeparateItemClickListener {
                    override fun onClick() {}
                })
            }
            itemSize = itemTextList.size
            return this
        }

        fun addItemAfterAnother(itemText: String, another: String, listener: onSeparateItemClickListener?): Builder {
            // -1 when not found, so the new item goes to the front
            val index = itemTextList.indexOfFirst { it.first == another }
            // Example: with texts [A, B, C] and another = "B", index is 1 and the new item lands
            // at 2, giving [A, B, X, C]. Only the first match counts, and the listener is inserted
            // at the same index.
            itemTextList.add(index + 1, Pair(itemText, defaultColor))
            if (listener != null) {
                itemListenerList.add(index + 1, listener)
            } else {
                itemListenerList.add(index + 1, object : onSeparateItemClickListener {
                    override fun onClick() {}
                })
            }
            itemSize = itemTextList.size
            return this
        }

        /**
         * Calling with visible = false still replaces the stored listener, with null by default.
         */
        fun setTitleBtnVisible(visible: Boolean, listener: View.OnClickListener? = null): Builder {
            titleBtnVisible = visible
            titleListener = listener
            return this
        }

        /**
         * Changes only the counter, not the lists.
         */
        fun setItemSize(size: Int): Builder {
            this.itemSize = size
            return this
        }

        /**
         * Returns the live list, so changes made through it alter the builder's items directly.
         */
        fun getItemListenerList(): LinkedList<onSeparateItemClickListener> {
            return itemListenerList
        }

        fun getItemTextList(): LinkedList<Pair<String, Int>> {
            return itemTextList
        }

        fun build(): DeiUiListItemDialogFragment {
            // Keeps the new fragment in the inherited dialogFragment field before returning it.
            dialogFragment = DeiUiListItemDialogFragment(this)
            return dialogFragment as DeiUiListItemDialogFragment
        }
    }

    /**
     * The callback takes no arguments, so each row is told apart only by which listener instance
     * it was given.
     */
    interface onSeparateItemClickListener {
        fun onClick()
    }
}
