/*
 * Shows ExpendBean names as chips and highlights at most one, chosen by index. Writing position
 * from outside rebinds every row. Each bind compares that index with the item's own index, so
 * nothing here changes the selection on a click.
 */
package com.bridelor.univcube.ui.teacher.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.ExpendBean
import com.bridelor.univcube.databinding.ItemFieldScopeBinding

class SchoolTypeAdapter :
    BaseQuickAdapter<ExpendBean, BaseDataBindingHolder<ItemFieldScopeBinding>>(R.layout.item_field_scope) {

    /**
     * -1 means no chip is highlighted, and so does any index past the end of the list.
     */
    var position = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(
        holder: BaseDataBindingHolder<ItemFieldScopeBinding>,
        item: ExpendBean
    ) {
        holder.dataBinding?.run {
            tvFieldScope.text = item.name
            // The item's index comes from searching the data list, so equal beans share the first
            // match's index.
            if (position == getItemPosition(item)) {
                tvFieldScope.delegate.backgroundColor =
                    ContextCompat.getColor(context, R.color.colorF1FFFE)
                tvFieldScope.setTextColor(
                    ContextCompat.getColor(context, R.color.color00CCBB)
                )
            } else {
                tvFieldScope.delegate.backgroundColor =
                    ContextCompat.getColor(context, R.color.colorF9FBFF)
                tvFieldScope.setTextColor(
                    ContextCompat.getColor(context, R.color.color2A364D)
                )
            }
        }
    }
}
