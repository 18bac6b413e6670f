/*
 * Lists the user's groups from UserGroupInfo, binding each item together with a selection-mode
 * flag that is fixed when the adapter is created.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo
import com.valvotra.app.smartoffice.databinding.ItemMyGroupBinding

/**
 * @param data UserGroupInfo
 * @param showCheck 是否是群组选择模式
 */
class MyGroupAdapter(data: MutableList<UserGroupInfo>, val showCheck : Boolean = false) :
    BaseQuickAdapter<UserGroupInfo, MyGroupAdapter.VH>(data) {

    class VH(parent: ViewGroup, val binding: ItemMyGroupBinding = ItemMyGroupBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: UserGroupInfo?) {
        item?.let {
            holder.binding.groupInfo = it
            // Every row gets the same showCheck value; setting it on each bind keeps recycled rows
            // consistent, and because the flag is a val, switching mode means building a new
            // adapter.
            holder.binding.isSelectionMode = showCheck

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
