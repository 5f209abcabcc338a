/*
 * Callback that receives a single ExpendBean from a popup.
 */
package com.bridelor.univcube.ui.teacher.popup

import com.bridelor.univcube.bean.ExpendBean

interface PopupWindowExpendListener {
    fun onPopupWindowListener(expendBean: ExpendBean)
}
