// Stand-in for XPopup (com.lxj.xpopup), which cannot be had here: the show/dismiss callback of a popup.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {

    /** Called after the popup has appeared. */
    public void onShow(BasePopupView popupView) {
    }

    /** Called after the popup has gone. */
    public void onDismiss(BasePopupView popupView) {
    }
}
