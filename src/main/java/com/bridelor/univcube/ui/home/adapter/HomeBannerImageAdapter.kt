/*
 * Shows each banner entry's picture in a 16:9 image view.
 */
package com.bridelor.univcube.ui.home.adapter

import com.bridelor.univcube.bean.BannerBean
import com.bridelor.univcube.util.setNetImage16_9
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeBannerImageAdapter(mData: List<BannerBean?>) :
    BannerImageAdapter<BannerBean?>(mData) {

    override fun onBindView(
        holder: BannerImageHolder?,
        data: BannerBean?,
        position: Int,
        size: Int
    ) {
        if (holder?.itemView == null) {
            return
        }
        // The URL is read from mDatas at the given position rather than from the data argument,
        // and a null entry passes a null URL.
        holder.imageView.setNetImage16_9(mDatas[position]?.picUrl)
    }
}
