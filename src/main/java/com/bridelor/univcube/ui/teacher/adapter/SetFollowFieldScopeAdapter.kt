/*
 * Shows FollowFieldInfo labels as chips, highlighting each one whose check flag is set. Any number
 * of chips can be highlighted at once, unlike the index-based adapters. Flipping the flags and
 * refreshing the list is left to the caller.
 */
package com.bridelor.univcube.ui.teacher.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.FollowFieldInfo
import com.bridelor.univcube.databinding.ItemFieldScopeBinding

class SetFollowFieldScopeAdapter  :
    BaseQuickAdapter<FollowFieldInfo, BaseDataBindingHolder<ItemFieldScopeBinding>>(R.layout.item_field_scope) {


    override fun convert(
        holder: BaseDataBindingHolder<ItemFieldScopeBinding>,
        item: FollowFieldInfo
    ) {

        holder.dataBinding?.run {
            // When data is null, the text is set to null, which leaves the chip blank.
            tvFieldScope.text = item.data?.dictLabel

            // Only the flag decides the colours, so the caller must notify the adapter after
            // changing check for the change to show.
            if(item.check){
                tvFieldScope.delegate.backgroundColor =
                    ContextCompat.getColor(context, R.color.colorF1FFFE)
                tvFieldScope.setTextColor(
                    ContextCompat.getColor(context, R.color.color00CCBB)
                )
            }else{
                tvFieldScope.delegate.backgroundColor =
                    ContextCompat.getColor(context, R.color.colorF9FBFF)
                tvFieldScope.setTextColor(
                    ContextCompat.getColor(context, R.color.color2A364D)
                )
            }
        }
    }
}
