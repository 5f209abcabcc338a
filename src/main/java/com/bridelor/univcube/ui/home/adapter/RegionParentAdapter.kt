package com.bridelor.univcube.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.District
import com.bridelor.univcube.databinding.ItemRegionParentBinding

/**
 * Parent districts, each with a grid of its children (RegionChildAdapter). One child across all
 * parents is highlighted: the one at (positionParent, positionChild).
 */
class RegionParentAdapter :
    BaseQuickAdapter<District, BaseDataBindingHolder<ItemRegionParentBinding>>(R.layout.item_region_parent) {

    private var selectedParent = -1
    private var selectedChild = -1

    /**
     * Index of the selected parent, -1 for none. Read-only here: callers set it with
     * setPositionParent, which a Kotlin var would not offer under that name.
     */
    val positionParent: Int
        get() = selectedParent

    /**
     * Index of the selected child within the selected parent, -1 for none.
     */
    val positionChild: Int
        get() = selectedChild

    fun setPositionParent(position: Int) {
        selectedParent = position
        // Redraws every row, so the old highlight in another parent is cleared.
        notifyDataSetChanged()
    }

    fun setPositionChild(position: Int) {
        selectedChild = position
        notifyDataSetChanged()
    }

    /**
     * Receives the (parent, child) indexes of a clicked child; does nothing until setCallback.
     */
    var linsener: (Int, Int) -> Unit = NoOpPositionListener
    fun setCallback(l: (Int, Int) -> Unit) {
        linsener = l
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemRegionParentBinding>,
        item: District
    ) {
        holder.dataBinding?.apply {
            tvRegionParent.text = item.districtName
            rvRegionChild.adapter = RegionChildAdapter(this@RegionParentAdapter, item)
        }
    }
}
