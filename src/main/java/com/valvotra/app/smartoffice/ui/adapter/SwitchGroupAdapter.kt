/*
 * Binds UserGroupInfo entries to rows and flags the row whose orgId equals currentOrgId as
 * selected. The comparison runs on every bind, so each row reflects currentOrgId as it stands when
 * that row is bound.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo
import com.valvotra.app.smartoffice.databinding.ItemSwitchGroupBinding

/**
 * 切换企业adapter
 */
class SwitchGroupAdapter(
    data: MutableList<UserGroupInfo>,
    var currentOrgId:String
) : BaseQuickAdapter<UserGroupInfo, SwitchGroupAdapter.VH>(data){

    override fun onBindViewHolder(holder: VH, position: Int, item: UserGroupInfo?) {
        item?.let{
            holder.binding.group = item
            // For example, if currentOrgId holds the same text as item.orgId, isSelected is true,
            // and any other row gets false. Assigning a new currentOrgId does not redraw rows
            // already on screen until they are bound again.
            holder.binding.isSelected = item.orgId == currentOrgId
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemSwitchGroupBinding = ItemSwitchGroupBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ) : RecyclerView.ViewHolder(binding.root)
}
