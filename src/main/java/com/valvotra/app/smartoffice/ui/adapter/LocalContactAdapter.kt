/*
 * Lists local address-book contacts: each LocalContactData goes to the row binding, and the avatar
 * view is filled with a NameAvatarDrawable drawn from the contact's name rather than loaded from
 * an image.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.LocalContactData
import com.valvotra.app.smartoffice.databinding.ItemLocalContactBinding

import drawable.NameAvatarDrawable

/**
 * 本地通讯录adapter
 */
class LocalContactAdapter(
    data: MutableList<LocalContactData>,
) :
    BaseQuickAdapter<LocalContactData, LocalContactAdapter.VH>(data) {

    class VH(
        parent: ViewGroup, val binding: ItemLocalContactBinding = ItemLocalContactBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: LocalContactData?) {
        item?.let {

            holder.binding.contact = it
            // A fresh drawable is created on every bind, so a recycled row never keeps the
            // previous contact's avatar; context here is the adapter's property, not the
            // onCreateViewHolder parameter.
            holder.binding.avatarView.setImageDrawable(
                NameAvatarDrawable(
                    context,
                    it.name,
                    40,
                    40,
                    16
                )
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
