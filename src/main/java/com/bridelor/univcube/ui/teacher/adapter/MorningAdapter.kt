/*
 * Lists booking time slices for a date and lets the user select an open slot. A slot is greyed out
 * and disabled when its appointment's bookState is 1 or 2, or when its choose flag is 0. Otherwise
 * the slot is enabled and highlighted if its index equals position. Clicks on tv_time arrive
 * through the adapter's child-click listener, and assigning position rebinds every row.
 */
package com.bridelor.univcube.ui.teacher.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.BookingInfoByDate
import com.bridelor.univcube.databinding.ItemAppointmentTimeBinding
import com.bridelor.univcube.util.dp2px
import com.bridelor.univcube.widget.CornerView

class MorningAdapter :
    BaseQuickAdapter<BookingInfoByDate, BaseDataBindingHolder<ItemAppointmentTimeBinding>>(R.layout.item_appointment_time) {
    init {
        // Registers tv_time for child clicks. Disabled views do not perform clicks, so only open
        // slots report them.
        addChildClickViewIds(R.id.tv_time)
    }

    var position = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(
        holder: BaseDataBindingHolder<ItemAppointmentTimeBinding>,
        item: BookingInfoByDate
    ) {
        holder.dataBinding?.apply {
            tvTime.text = item.timeSlice
            // Corners are rounded to 16dp, converted to pixels, on every bind.
            CornerView.setRoundRect(tvTime, 16f.dp2px())
            val teacherTimeSlice = item.teacherTimeSlice
            // A blocked slot stays grey even when position points at it, because this check runs
            // before the selection check.
            if ((teacherTimeSlice.consultAppointment.bookState == 1 || teacherTimeSlice.consultAppointment.bookState == 2) || (teacherTimeSlice.choose == 0)) {
                tvTime.apply {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.colorF9FBFF))
                    setTextColor(ContextCompat.getColor(context, R.color.colorACBCDC))
                    isEnabled = false
                }
            } else {
                tvTime.apply {
                    // Re-enabling is needed because a recycled holder may have been disabled by a
                    // blocked slot.
                    isEnabled = true
                    if (position == getItemPosition(item)) {
                        setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorF1FFFE
                            )
                        )
                        setTextColor(ContextCompat.getColor(context, R.color.color00CCBB))
                    } else {
                        setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorF9FBFF
                            )
                        )
                        setTextColor(ContextCompat.getColor(context, R.color.color2A364D))
                    }
                }
            }
        }
    }
}
