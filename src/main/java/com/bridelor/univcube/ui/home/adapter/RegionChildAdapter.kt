/*
 * Lists the child districts of one parent District inside a RegionParentAdapter row. It borrows
 * the parent adapter's context, its selected indices and its listener rather than holding state of
 * its own. A child is highlighted only when the parent's index of this District equals
 * positionParent and the child's index equals positionChild. A tap reports the pair (parent index,
 * child index) to the parent adapter's listener.
 */
package com.bridelor.univcube.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.District
import com.bridelor.univcube.databinding.ItemRegionChildBinding

class RegionChildAdapter(
    private val parentAdapter: RegionParentAdapter,
    private val item: District
) : RecyclerView.Adapter<BaseDataBindingHolder<ItemRegionChildBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDataBindingHolder<ItemRegionChildBinding> {

        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        val binding: ItemRegionChildBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parentAdapter.context),
            R.layout.item_region_child, parent, false
        )
        return BaseDataBindingHolder(
            binding.root
        )
    }

    /**
     * One row per child, so a District with no children shows no rows.
     */
    override fun getItemCount(): Int = item.children.size

    override fun onBindViewHolder(
        holder: BaseDataBindingHolder<ItemRegionChildBinding>,
        position: Int
    ) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.tvRegionChild.text = item.children[position].districtName
            // Highlight the currently selected district
            if (parentAdapter.positionParent == parentAdapter.getItemPosition(item) && parentAdapter.positionChild == position) {
                binding.tvRegionChild.delegate.backgroundColor =
                    ContextCompat.getColor(parentAdapter.context, R.color.colorF1FFFE)
                binding.tvRegionChild.setTextColor(
                    ContextCompat.getColor(
                        parentAdapter.context, R.color.color00CCBB
                    )
                )
            } else {
                binding.tvRegionChild.delegate.backgroundColor =
                    ContextCompat.getColor(parentAdapter.context, R.color.colorF9FBFF)
                binding.tvRegionChild.setTextColor(
                    ContextCompat.getColor(
                        parentAdapter.context, R.color.color2A364D
                    )
                )

            }

        }
        // The parent index is looked up when the tap happens, but the child position is the one
        // captured at bind time; each bind replaces the previous listener.
        holder.itemView.setOnClickListener {
            parentAdapter.linsener.invoke(
                parentAdapter.getItemPosition(item), position
            )
        }

    }


}
