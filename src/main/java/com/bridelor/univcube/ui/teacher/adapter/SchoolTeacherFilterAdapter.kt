/*
 * Shows a list of groups, each with its label and a nested list of child title chips, and
 * highlights one chip chosen by the pair positionParent and positionChild. Each bind of a group
 * row gives it a fresh inner adapter over that group's titleList. A click on a chip only reports
 * the group index and the chip index through linsener. The adapter never changes the selection
 * itself, so the caller must write positionParent and positionChild back to move the highlight.
 */
package com.bridelor.univcube.ui.teacher.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.EducateTitleBean
import com.bridelor.univcube.databinding.ItemFieldScopeBinding
import com.bridelor.univcube.databinding.ItemSchoolTeacherFilterBinding
import com.bridelor.univcube.util.dp2px
import com.bridelor.univcube.widget.MyItemDecoration

class SchoolTeacherFilterAdapter :
    BaseQuickAdapter<EducateTitleBean, BaseDataBindingHolder<ItemSchoolTeacherFilterBinding>>(R.layout.item_school_teacher_filter) {

    /**
     * Index of the selected group in the outer data, with -1 meaning none; setting it rebinds
     * every row, which also rebuilds every nested list.
     */
    var positionParent: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Index of the selected chip within the selected group. Setting both fields refreshes the list
     * twice, and between the two refreshes the old chip index is paired with the new group.
     */
    var positionChild: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Starts as a no-op, so clicks before setCallback is called are ignored.
     */
    var linsener: (Int, Int) -> Unit = { _: Int, _: Int -> }
    fun setCallback(l: (Int, Int) -> Unit) {
        linsener = l
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemSchoolTeacherFilterBinding>,
        item: EducateTitleBean
    ) {
        holder.dataBinding?.run {
            tvDictLabel.text = item.dictLabel
            // Recycled rows pass through here again, so the decoration is added only once;
            // otherwise the 8dp spacing would stack on each rebind.
            with(rvSchoolTeacherFilterLabel) {
                if (itemDecorationCount == 0) addItemDecoration(
                    MyItemDecoration(
                        dp2px(
                            8f
                        ).toInt()
                    )
                )
                // Nested adapter listing the child titles of this group
                adapter = object :
                    RecyclerView.Adapter<BaseDataBindingHolder<ItemFieldScopeBinding>>() {
                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): BaseDataBindingHolder<ItemFieldScopeBinding> {
                        val binding = DataBindingUtil.inflate<ItemFieldScopeBinding>(
                            LayoutInflater.from(rvSchoolTeacherFilterLabel.context),
                            R.layout.item_field_scope, parent, false
                        )
                        // The holder finds the binding again from its root view, so
                        // onBindViewHolder can reach it through dataBinding.
                        return BaseDataBindingHolder<ItemFieldScopeBinding>(binding.root)
                    }

                    override fun getItemCount(): Int {
                        return item.titleList.size
                    }

                    override fun onBindViewHolder(
                        holder: BaseDataBindingHolder<ItemFieldScopeBinding>,
                        position: Int
                    ) {
                        holder.dataBinding?.run {
                            tvFieldScope.text = item.titleList[position].dictLabel
                            // getItemPosition finds the group by searching the outer data list, so
                            // two equal beans resolve to the first one's index. For example, with
                            // positionParent 1 and positionChild 2, only the third chip of the
                            // second group is highlighted.
                            if (positionParent == getItemPosition(item) && positionChild == position) {
                                tvFieldScope.delegate.backgroundColor =
                                    ContextCompat.getColor(context, R.color.colorF1FFFE)
                                tvFieldScope.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color00CCBB
                                    )
                                )
                            } else {
                                tvFieldScope.delegate.backgroundColor =
                                    ContextCompat.getColor(context, R.color.colorF9FBFF)
                                tvFieldScope.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color2A364D
                                    )
                                )
                            }
                        }
                        holder.itemView.setOnClickListener {
                            // The group index is looked up when the click happens, but the chip
                            // position is the one captured at bind time.
                            linsener(getItemPosition(item), position)
                        }
                    }
                }
            }
        }
    }
}
