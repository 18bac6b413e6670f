/*
 * Renders a week of check-in days, one cell per date string. onBindViewHolder derives a two-digit
 * day label, a weekday name by position, a today flag and a status looked up in records, which
 * callers assign before binding.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.CheckInUserRecord
import com.valvotra.app.smartoffice.databinding.ItemCheckInDayBinding

import java.text.SimpleDateFormat
import java.util.Calendar

import util.DateFormatter

class HomeCheckInDayAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, HomeCheckInDayAdapter.VH>(data) {

    class VH(parent: ViewGroup, val binding: ItemCheckInDayBinding = ItemCheckInDayBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(binding.root)

    /**
     * Indexed by adapter position: 0 is Sunday, and only positions 0 to 6 have a name here.
     */
    private val weekDays = arrayListOf("日", "一", "二", "三", "四", "五", "六")
    private val today: String = SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().time)

    // 设置打卡数据
    var records: List<CheckInUserRecord> = ArrayList()

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        item?.let {
            holder.binding.also {
                // The last two characters of a yyyyMMdd string are the day of month, so a string
                // ending in 09 shows 09.
                it.dayLabel = item.substring(item.length - 2, item.length)
                it.dateText = weekDays[position]
                it.checked = item == today

                // Stays 0 when no record matches this position's date; if several records match,
                // the last one's status wins.
                var dayIndex = 0
                records.forEach {record ->
                    if (record.checkInDate == DateFormatter.getDates()[position]) {
                        dayIndex = record.status
                    }
                }

                // 根据打卡数据显示不同的布局
                it.dayIndex = dayIndex
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
