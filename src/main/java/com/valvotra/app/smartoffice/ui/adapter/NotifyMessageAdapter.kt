/*
 * Shows notification messages: each row receives the UserNotifyMessage, a read flag derived from
 * its jump link and a formatted creation time.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.UserNotifyMessage
import com.valvotra.app.smartoffice.databinding.ItemNotifyBinding

import util.DateFormatter

/**
 * 通知消息adapter
 */
class NotifyMessageAdapter(data: MutableList<UserNotifyMessage>) :
    BaseQuickAdapter<UserNotifyMessage, NotifyMessageAdapter.VH>(data) {

    class VH(parent: ViewGroup, val binding: ItemNotifyBinding = ItemNotifyBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: UserNotifyMessage?) {
        item?.let {
            // True only for a non-blank jumpLink that differs from the fixed in-app notification
            // link; a null, empty or blank link, or exactly that link, gives false.
            holder.binding.read = !it.jumpLink.isNullOrBlank() && it.jumpLink != "delieplus://app/notification"
            holder.binding.notifyMessage = it
            // createTime is converted to a Long and rendered as month, day and 24-hour time.
            holder.binding.notifyTitle = DateFormatter.getNotifyFormatDate(it.createTime.toLong(), "MM月dd日 HH:mm")
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
