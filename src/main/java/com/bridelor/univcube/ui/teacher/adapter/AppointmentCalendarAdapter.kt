/*
 * Binds calendar day entries into list rows and highlights the row whose index equals position.
 * Assigning position rebinds every row, so convert repaints both the newly chosen row and the one
 * chosen before it. The value -1 matches no row index, so nothing is highlighted.
 */
package com.bridelor.univcube.ui.teacher.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.CalendarBean
import com.bridelor.univcube.databinding.ItemAppointmentCalendarBinding

class AppointmentCalendarAdapter :
    BaseQuickAdapter<CalendarBean, BaseDataBindingHolder<ItemAppointmentCalendarBinding>>(R.layout.item_appointment_calendar) {
    /**
     * Index of the highlighted row. notifyDataSetChanged rebinds all rows, not just the two whose
     * state changed.
     */
    var position = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(
        holder: BaseDataBindingHolder<ItemAppointmentCalendarBinding>,
        item: CalendarBean
    ) {
        holder.dataBinding?.apply {
            // Month and day are joined with a dot, so month 3 and day 15 show as 3.15.
            tvCalendar.text = "${item.month}.${item.day}"
            tvWeek.text = item.week.toString()
            // Each branch sets the background and both text colours. Recycled holders keep
            // whatever the previous item left, so neither branch can skip them.
            if (position == getItemPosition(item)) {
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.colorF1FFFE))
                tvCalendar.setTextColor(ContextCompat.getColor(context, R.color.color00CCBB))
                tvWeek.setTextColor(ContextCompat.getColor(context, R.color.color00CCBB))
            } else {
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.colorF9FBFF))
                tvCalendar.setTextColor(ContextCompat.getColor(context, R.color.color2A364D))
                tvWeek.setTextColor(ContextCompat.getColor(context, R.color.color7C8CAC))
            }
        }
    }
}
