/*
 * Lists a teacher's consult offers. Each row shows the consult type's label from the consult_type
 * dictionary, the price with its unit, and an icon chosen by type id.
 */
package com.bridelor.univcube.ui.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.model.TeacherPrice
import com.bridelor.univcube.databinding.ItemChooseConsultBinding
import com.bridelor.univcube.util.MfDicHelper

class ChooseConsultAdapter :
    BaseQuickAdapter<TeacherPrice, BaseDataBindingHolder<ItemChooseConsultBinding>>(R.layout.item_choose_consult) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemChooseConsultBinding>,
        item: TeacherPrice
    ) {
        holder.dataBinding?.apply {
            val priceConf = item.consultPriceConf
            val dicData =
                MfDicHelper.getInstance().getDicData("consult_type", item.consultTypeId)
            tvAskText.text = dicData.dictLabel
            // The price is turned into an integer and divided by 100F, so 2500 shows as ¥25.0/
            // followed by the unit, and 1999 shows as ¥19.99/.
            tvAskTextPrice.text = "¥" + priceConf.price.toInt() / 100F + "/" + priceConf.unit
            // Only the type id CT01 gets the text icon; every other id gets the voice icon.
            if (item.consultTypeId == "CT01") {
                ivAskText.setImageResource(R.drawable.icon_ask_text)
            } else {
                ivAskText.setImageResource(R.drawable.icon_ask_voice)
            }
        }
    }
}
