/*
 * Lists the user's notification messages of the type picked in the pop window, or of all types, as
 * page 0 of 20, and keeps the unread count in the title. load asks the view model with the user id
 * and the type filter. The messages observer fills the adapter and counts unread rows, and the
 * unread-count observer updates the same number after a tap. Tapping an unread message asks the
 * view model to mark it read and shows the row as read in place. A banner on top, shown only while
 * the app's notifications are off, opens the system notification settings.
 */
package com.valvotra.app.smartoffice.ui.fragment.notify

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.NotifyMessageEnum
import com.valvotra.app.smartoffice.data.bean.UserNotifyMessage
import com.valvotra.app.smartoffice.databinding.FragmentNotifyBinding
import com.valvotra.app.smartoffice.ext.onClick
import com.valvotra.app.smartoffice.ui.adapter.NotifyMessageAdapter
import com.valvotra.app.smartoffice.ui.dialog.MessageTypePopWindow
import com.valvotra.app.smartoffice.viewmodel.NotifyViewModel
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import helper.stringPreference
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.NavigationHelper
import util.ToolbarHelper

/**
 * The user's notifications (the home's bell): the list of one type or all, a tap marks a message
 * read, the title counts the unread ones.
 */
class NotifyFragment : BaseFragment<NotifyViewModel, FragmentNotifyBinding>() {

    /**
     * Read through stringPreference and sent with every list and read request.
     */
    private val userId by stringPreference("")
    private val notifyViewModel: NotifyViewModel by viewModel()
    private val adapter by lazy { NotifyMessageAdapter(mutableListOf()) }
    private val typePopWindow by lazy { MessageTypePopWindow(mActivity) }
    /**
     * The chosen type, ALL at first; load adds its code as a filter only when it is not ALL.
     */
    private var type = NotifyMessageEnum.ALL
    /**
     * The unread count last shown in the title; a tap sends this count minus one.
     */
    private var unread = 0

    override fun createViewModel(): NotifyViewModel = notifyViewModel

    override fun getLayoutId(): Int = R.layout.fragment_notify

    override fun initView(savedInstanceState: Bundle?) {
        ToolbarHelper.setupToolbar(this, mDataBinding.toolbarBinding.toolbar)
        ToolbarHelper.initTitle(mDataBinding.toolbarBinding.toolbar, getString(R.string.notify_title),
            mDataBinding.toolbarBinding.tvTitle) { NavigationHelper.navigateUp(this) }
        ToolbarHelper.setupAdapter(mDataBinding.recyclerView, adapter)

        mDataBinding.layoutRoot.onClick {
            // Opens the system notification settings for this package.
            startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.packageName))
        }
        mDataBinding.notifyTypeText.text = type.desc
        mDataBinding.notifyTypeText.onClick { typePopWindow.showPopupWindow(it) }
        typePopWindow.listener = object : MessageTypePopWindow.OnTypeSelectedListener {
            override fun onTypeSelected(messageType: NotifyMessageEnum) {
                typePopWindow.dismiss()
                // A new type reloads the list from page 0.
                type = messageType
                mDataBinding.notifyTypeText.text = messageType.desc
                load()
            }
        }
        mDataBinding.swipeRefreshLayout.setOnRefreshListener { load() }

        adapter.setOnDebouncedItemClick(500L) { _, _, position ->
            val message = adapter.items[position]
            // A read message does nothing on tap. Example: with 3 unread, tapping one sends its id
            // and 2, and its row is replaced by a read copy.
            if (!message.isRead) {
                notifyViewModel.updateUnreadCount(
                    hashMapOf("user_id" to userId, "ids" to listOf(message.id)), unread - 1, false
                )
                adapter[position] = message.copy(isRead = true)
            }
        }
    }

    override fun observeData() {
        notifyViewModel.getNotifyMessages().observe(this) { page ->
            mDataBinding.swipeRefreshLayout.isRefreshing = false
            adapter.submitList(page.rows.toMutableList())
            // Counts unread messages among the loaded rows only, which is at most 20.
            showUnread(page.rows.count { !it.isRead })
        }
        notifyViewModel.getUnreadCount().observe(this) { showUnread(it) }
    }

    override fun initData() {
        // The banner shows only while the app's notifications are off.
        mDataBinding.layoutRoot.visibility =
            if (NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) View.GONE else View.VISIBLE
        load()
    }

    private fun load() {
        val params = hashMapOf<String, Any>("page" to 0, "size" to 20)
        if (type != NotifyMessageEnum.ALL) params["type"] = type.code
        notifyViewModel.loadNotifyMessages(userId, params)
    }

    private fun showUnread(count: Int) {
        unread = count
        // Example: 5 unread gives the title followed by (5); 0 gives the plain title.
        mDataBinding.toolbarBinding.tvTitle.text =
            if (count > 0) getString(R.string.notify_title) + "($count)" else getString(R.string.notify_title)
    }
}
