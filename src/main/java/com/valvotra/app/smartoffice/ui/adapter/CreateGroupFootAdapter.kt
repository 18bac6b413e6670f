/*
 * Supplies a single footer row, inflated from footer_create_group, for a RecyclerView.
 * BaseSingleItemAdapter holds one item, and because the layout shows no item data the bind step
 * does nothing.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.valvotra.app.smartoffice.R

class CreateGroupFootAdapter :
    BaseSingleItemAdapter<Any, CreateGroupFootAdapter.VH>() {

    override fun onBindViewHolder(
        holder: VH,
        item: Any?
    ) {
        // no-op
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // The view is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.footer_create_group, parent, false)

        return VH(view)
    }

    class VH(view: View) :
        RecyclerView.ViewHolder(view)
}
