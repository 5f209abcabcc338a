package com.bridelor.univcube.ui.teacher.popup

import com.bridelor.univcube.bean.model.DicData

/**
 * Single-method callback that receives one DicData.
 */
interface PopupWindowListener {
    fun onPopupWindowListener(dicData: DicData)
}
