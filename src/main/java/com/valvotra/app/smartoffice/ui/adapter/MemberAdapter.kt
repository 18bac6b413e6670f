/*
 * Shows MemberInfo entries, each VH inflating an ItemMemberBinding and onBindViewHolder assigning
 * the non-null item to its member variable, so the layout's binding expressions decide what each
 * row displays.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.MemberInfo
import com.valvotra.app.smartoffice.databinding.ItemMemberBinding

class MemberAdapter(data: MutableList<MemberInfo>) :
    BaseQuickAdapter<MemberInfo, MemberAdapter.VH>(data) {

    /**
     * Inflated with attachToRoot false because RecyclerView itself attaches each row view.
     */
    class VH(
        parent: ViewGroup, val binding: ItemMemberBinding = ItemMemberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: MemberInfo?) {
        /**
         * A null item is skipped, leaving the row with its previous member.
         */
        item?.let {
            holder.binding.member = it
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
