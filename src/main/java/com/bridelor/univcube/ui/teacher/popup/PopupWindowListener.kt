package com.bridelor.univcube.ui.teacher.popup

import com.bridelor.univcube.bean.model.DicData

/**
 * Single-method callback that receives one DicData despite the parameter name.
 */
interface PopupWindowListener {
    fun onPopupWindowListener(expendBean: DicData)
}
