/*
 * Binds one school per row: its badge, name, district and school type, and a nested list with one
 * tag per school level. BaseQuickAdapter calls convert with each bound row and its item. The
 * nested adapter takes its own mutable copy of that item's schoolLevelRs.
 */
package com.bridelor.univcube.ui.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.FindSchoolBean
import com.bridelor.univcube.bean.SchoolLevelRs
import com.bridelor.univcube.databinding.ItemFindSchoolBinding
import com.bridelor.univcube.databinding.ItemSchoolLevelBinding
import com.bridelor.univcube.util.setNetImage1_1

class FindSchoolAdapter :
    BaseQuickAdapter<FindSchoolBean, BaseDataBindingHolder<ItemFindSchoolBinding>>(R.layout.item_find_school) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemFindSchoolBinding>,
        item: FindSchoolBean
    ) {
        // dataBinding can be null, and then the row is left unbound.
        holder.dataBinding?.apply {
            ivSchoolBadge.setNetImage1_1(item.schoolBadge)
            tvSchoolName.text = item.schoolName
            tvDistrictName.text = item.district.districtName
            tvSchoolType.text = item.schoolType.schooleTypeDesp
            // One tag per school level; a recycled row gets a new adapter for its own school.
            rvSchoolLevel.adapter = object :
                BaseQuickAdapter<SchoolLevelRs, BaseDataBindingHolder<ItemSchoolLevelBinding>>(
                    R.layout.item_school_level, item.schoolLevelRs.toMutableList()
                ) {
                override fun convert(
                    holder: BaseDataBindingHolder<ItemSchoolLevelBinding>,
                    item: SchoolLevelRs
                ) {
                    // This item shadows the outer school and is one level entry of it.
                    holder.dataBinding?.tvSchoolLevel?.text = item.schoolLevel.schoolLevelName
                }
            }
        }
    }
}
