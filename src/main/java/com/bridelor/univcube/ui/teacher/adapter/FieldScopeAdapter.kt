/*
 * Shows dictionary entries as selectable labels, highlighting the label whose index equals
 * position. Assigning position rebinds all rows, so the old highlight is cleared and the new one
 * is drawn. The value -1 leaves every row unhighlighted.
 */
package com.bridelor.univcube.ui.teacher.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.model.DicData
import com.bridelor.univcube.databinding.ItemFieldScopeBinding

class FieldScopeAdapter :
    BaseQuickAdapter<DicData, BaseDataBindingHolder<ItemFieldScopeBinding>>(R.layout.item_field_scope) {
    var position = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<ItemFieldScopeBinding>, item: DicData) {
        holder.dataBinding?.apply {
            tvFieldScope.text = item.dictLabel
            // The background is painted through the view's delegate rather than the view itself.
            // Both branches set it and the text colour, so a reused holder drops a stale
            // highlight.
            if (position == getItemPosition(item)) {
                tvFieldScope.getDelegate().setBackgroundColor(ContextCompat.getColor(context, R.color.colorF1FFFE))
                tvFieldScope.setTextColor(ContextCompat.getColor(context, R.color.color00CCBB))
            } else {
                tvFieldScope.getDelegate().setBackgroundColor(ContextCompat.getColor(context, R.color.colorF9FBFF))
                tvFieldScope.setTextColor(ContextCompat.getColor(context, R.color.color2A364D))
            }
        }
    }
}
