package com.bridelor.univcube.ui.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.FindTeacherBean
import com.bridelor.univcube.databinding.ItemFindTeacherBinding
import com.bridelor.univcube.util.MfDicHelper
import com.bridelor.univcube.util.setAvatar
import com.bridelor.univcube.util.setPlatformAvatar

class FindTeacherAdapter :
    BaseQuickAdapter<FindTeacherBean, BaseDataBindingHolder<ItemFindTeacherBinding>>(R.layout.item_find_teacher) {
    init {
        // Taps on the consult button go to the child-click listener rather than the item-click
        // listener.
        addChildClickViewIds(R.id.tv_advisory)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemFindTeacherBinding>,
        item: FindTeacherBean
    ) {
        holder.dataBinding?.apply {
            // Platform teachers belong to no school: they get the platform avatar and name.
            if (item.workSchoolId.isNullOrEmpty()) {
                ivTeacherAvatar.setPlatformAvatar(item.avatar)
                tvSchoolName.text = "魔方官方平台"
            } else {
                ivTeacherAvatar.setAvatar(item.avatar)
                tvSchoolName.text = item.eduSchool?.schoolName
            }
            tvTeacherName.text = item.fullName
            tvTeacherTitle.text =
                MfDicHelper.getInstance().getDicData("education_title", item.title).dictLabel
        }
    }
}
