/*
 * Renders app tiles from BgyHomeApp entries. Each bind sets the title, toggles a tips badge and
 * picks an icon by matching the entry's src string against fixed keys. VH inflates
 * ItemBgyAppBinding, and onBindViewHolder sets the views directly rather than through a
 * data-binding variable.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.BgyHomeApp
import com.valvotra.app.smartoffice.databinding.ItemBgyAppBinding

class BgyAppAdapter(data: List<BgyHomeApp>) :
    BaseQuickAdapter<BgyHomeApp, BgyAppAdapter.VH>(data) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: BgyHomeApp?
    ) {
        item?.let {
            holder.binding.appName.text = it.title
            // Both visibility branches are set on every bind because holders are recycled, so a
            // badge shown for one entry would otherwise stay on the next. For example, a tips
            // count of 3 shows the badge, while 0 or a negative count hides it with GONE, which
            // also frees its space in the layout.
            if (it.tips > 0) {
                holder.binding.tips.visibility = View.VISIBLE
            } else {
                holder.binding.tips.visibility = View.GONE
            }
            val src = it.src

            // Any src not listed here falls back to the round launcher icon, so a new app key
            // renders with that default until it is added as a case.
            val resId = when (src) {
                "attendance" -> R.mipmap.ic_intelligent_attendance
                "visitor" -> R.mipmap.ic_visitor_management
                "door_record" -> R.mipmap.ic_access_control_records
                "record" -> R.mipmap.ic_attendance_record
                "rule" -> R.mipmap.ic_attendance_settings
                "report" -> R.mipmap.ic_department_report
                "dept_schedule" -> R.mipmap.ic_department_scheduling
                "manage" -> R.mipmap.ic_access_control_settings
                "my_schedule" -> R.mipmap.ic_my_scheduling
                "status" -> R.mipmap.ic_on_job_query
                "rank" -> R.mipmap.ic_clock_in_ranking
                "approve" -> R.mipmap.ic_application_and_pproval
                "remote" -> R.mipmap.ic_remote
                "holiday" -> R.mipmap.ic_my_holidays
                else -> R.mipmap.ic_launcher_round
            }
            holder.binding.icon.setImageResource(resId)
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemBgyAppBinding =
            ItemBgyAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
