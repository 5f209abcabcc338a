package com.bridelor.univcube.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.NewsTopBean
import com.bridelor.univcube.databinding.ItemHomeNewsTopBinding
import java.util.Locale

class NewsTopAdapter :
    BaseQuickAdapter<NewsTopBean, BaseDataBindingHolder<ItemHomeNewsTopBinding>>(
        R.layout.item_home_news_top
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemHomeNewsTopBinding>,
        item: NewsTopBean
    ) {
        val binding = holder.dataBinding ?: return
        binding.tvNews.text = item.title
        // The drawable is named after the lower-cased domain id
        val resourceId: Int = context.resources.getIdentifier(item.domainId.lowercase(Locale.getDefault()), "drawable", context.packageName)
        // getIdentifier gives 0 when no drawable has that name; the call above throws if domainId
        // is null.
        binding.ivNewsTop.setImageResource(resourceId)
    }
}
