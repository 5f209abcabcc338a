/*
 * Shows the parent entries of a filter popup. The row at index position gets a visible marker
 * view, accent text and a white background. Other rows hide the marker and use the default
 * colours. Assigning position rebinds every row, and -1 marks none.
 */
package com.bridelor.univcube.ui.teacher.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.ExpendBean
import com.bridelor.univcube.databinding.ItemFilterParentPopupBinding

class FilterParentAdapter : BaseQuickAdapter<ExpendBean, BaseDataBindingHolder<ItemFilterParentPopupBinding>>(R.layout.item_filter_parent_popup) {
    var position = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<ItemFilterParentPopupBinding>, item: ExpendBean) {
        holder.dataBinding?.apply {
            tvFilterParent.text = item.name.toString()
            // All three properties are set in both branches. Holders are recycled and would
            // otherwise keep a previous row's marker or colours.
            if (getItemPosition(item) == position) {
                view.isVisible = true
                tvFilterParent.setTextColor(ContextCompat.getColor(context, R.color.color00CCBB))
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            } else {
                view.isVisible = false
                tvFilterParent.setTextColor(ContextCompat.getColor(context, R.color.color2A364D))
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.colorF9FBFF))
            }
        }
    }
}
