/*
 * Shows a list of login records, giving each row a device label derived from the record's user
 * agent next to the LoginRecord itself.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.LoginRecord
import com.valvotra.app.smartoffice.databinding.ItemLoginRecordBinding

import java.util.Locale

class LoginRecordAdapter(data: MutableList<LoginRecord>) :
    BaseQuickAdapter<LoginRecord, LoginRecordAdapter.VH>(data) {

    class VH(
        parent: ViewGroup,
        val binding: ItemLoginRecordBinding = ItemLoginRecordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: LoginRecord?) {
        item?.let {
            // Matching lowercases with Locale.ROOT so letter case and device locale do not matter,
            // and android is tested first: an agent containing both words gets Android设备, one with
            // neither gets 网页端.
            holder.binding.text = when {
                it.userAgent.lowercase(Locale.ROOT).contains("android") -> "Android设备"
                it.userAgent.lowercase(Locale.ROOT).contains("ios") -> "iOS设备"
                else -> "网页端"
            }
            // Label and record are set together on each bind, so a recycled row's label and record
            // never disagree.
            holder.binding.loginRecord = it
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }



}
