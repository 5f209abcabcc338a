/*
 * Binds each education news item to one row: a 4:3 network image with 8dp rounded corners, the
 * title, the creation time and a read count.
 */
package com.bridelor.univcube.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.EduNewsBean
import com.bridelor.univcube.databinding.ItemEduNewsBinding
import com.bridelor.univcube.util.dp2px
import com.bridelor.univcube.util.setNetImage4_3
import com.bridelor.univcube.widget.CornerView

class EduNewsAdapter : BaseQuickAdapter<EduNewsBean, BaseDataBindingHolder<ItemEduNewsBinding>>(
    R.layout.item_edu_news
) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemEduNewsBinding>,
        item: EduNewsBean
    ) {
        // A holder without a binding leaves its row unbound.
        val binding = holder.dataBinding ?: return
        CornerView.setRoundRect(binding.ivEduNews, dp2px(8f))
        binding.ivEduNews.setNetImage4_3(item.picUrl)
        binding.tvEduTitle.text = item.title
        binding.tvEduDate.text = item.createTime
        // A missing scan or totalReads is shown as "0" rather than blank.
        binding.tvReadNum.text = (item.scan?.totalReads ?: 0).toString()
    }
}
