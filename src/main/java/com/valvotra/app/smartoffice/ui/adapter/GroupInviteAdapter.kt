/*
 * Shows GroupInviteInfo entries in a RecyclerView through BaseQuickAdapter. onCreateViewHolder
 * builds a VH that inflates ItemGroupInviteBinding, and onBindViewHolder sets each entry as the
 * binding's inviteInfo variable for the layout to display.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.GroupInviteInfo
import com.valvotra.app.smartoffice.databinding.ItemGroupInviteBinding

class GroupInviteAdapter(data: List<GroupInviteInfo>) :
    BaseQuickAdapter<GroupInviteInfo, GroupInviteAdapter.VH>(data) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: GroupInviteInfo?
    ) {
        item?.let {
            // This runs only for non-null entries, so a null one leaves the recycled row's
            // previous content.
            holder.binding.inviteInfo = it
        }
    }

    /**
     * The binding is created in the defaulted parameter so the holder owns it for its whole life.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemGroupInviteBinding =
            ItemGroupInviteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
