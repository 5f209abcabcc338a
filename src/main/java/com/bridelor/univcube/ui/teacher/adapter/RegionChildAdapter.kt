/*
 * Shows the districts of a region filter as rows. The district at index position gets accent text
 * and all others get the default colour. Assigning position rebinds every row so the previous
 * selection is repainted, and -1 selects none.
 */
package com.bridelor.univcube.ui.teacher.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.District
import com.bridelor.univcube.databinding.ItemFilterChildPopupBinding

class RegionChildAdapter : BaseQuickAdapter<District, BaseDataBindingHolder<ItemFilterChildPopupBinding>>(R.layout.item_filter_child_popup) {
    var position = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<ItemFilterChildPopupBinding>, item: District) {
        holder.dataBinding?.apply {
            rvFilterChild.text = item.districtName.toString()
            // Selection is matched against the item's index in the data list, looked up from the
            // item itself.
            if (getItemPosition(item) == position) {
                rvFilterChild.setTextColor(ContextCompat.getColor(context, R.color.color00CCBB))
            } else {
                rvFilterChild.setTextColor(ContextCompat.getColor(context, R.color.color2A364D))
            }
        }
    }
}
