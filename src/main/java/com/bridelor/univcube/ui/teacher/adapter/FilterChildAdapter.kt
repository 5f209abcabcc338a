/*
 * Shows the child entries of a filter popup and colours only the text of the row at index
 * position. The position setter rebinds every row, so a change of selection repaints both the old
 * and the new row.
 */
package com.bridelor.univcube.ui.teacher.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.ExpendBean
import com.bridelor.univcube.databinding.ItemFilterChildPopupBinding

class FilterChildAdapter : BaseQuickAdapter<ExpendBean, BaseDataBindingHolder<ItemFilterChildPopupBinding>>(R.layout.item_filter_child_popup) {
    var position = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<ItemFilterChildPopupBinding>, item: ExpendBean) {
        holder.dataBinding?.apply {
            // Name and id are joined with full-width parentheses, so name A and id 7 show as A（7）.
            rvFilterChild.text = item.name + "（" + item.id + "）"
            // Only the text colour changes with selection.
            if (getItemPosition(item) == position) {
                rvFilterChild.setTextColor(ContextCompat.getColor(context, R.color.color00CCBB))
            } else {
                rvFilterChild.setTextColor(ContextCompat.getColor(context, R.color.color2A364D))
            }
        }
    }
}
