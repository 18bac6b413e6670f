/*
 * Lists MemberInfo entries in a RecyclerView, one data-bound row each. BaseQuickAdapter holds the
 * list and drives the calls: onCreateViewHolder makes a VH with a freshly inflated row, and
 * onBindViewHolder writes the member for a position into it.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.MemberInfo
import com.valvotra.app.smartoffice.databinding.ItemSelectMemberBinding

class SelectMemberAdapter(
    data: MutableList<MemberInfo>
) : BaseQuickAdapter<MemberInfo, SelectMemberAdapter.VH>(data) {

    override fun onBindViewHolder(holder: VH, position: Int, item: MemberInfo?) {
        item?.let {
            holder.binding.member = it
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    /**
     * The binding is a default constructor argument, so each VH(parent) call inflates a new row.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemSelectMemberBinding = ItemSelectMemberBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
