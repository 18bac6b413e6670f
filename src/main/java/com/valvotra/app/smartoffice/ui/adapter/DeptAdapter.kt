/*
 * Lists DepartmentInfo records in a RecyclerView via BaseQuickAdapter. onCreateViewHolder makes a
 * VH that inflates ItemDepartmentBinding, and onBindViewHolder hands each record to the binding's
 * departmentInfo variable so the layout fills the row.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo
import com.valvotra.app.smartoffice.databinding.ItemDepartmentBinding

class DeptAdapter(data: List<DepartmentInfo>) :
    BaseQuickAdapter<DepartmentInfo, DeptAdapter.VH>(data) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: DepartmentInfo?
    ) {
        // A null record is skipped, leaving the holder's earlier content.
        item?.let { holder.binding.departmentInfo = it }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemDepartmentBinding =
            ItemDepartmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
