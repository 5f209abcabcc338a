// Stand-in for XPopup (com.lxj.xpopup), which cannot be had here: the options a Builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public PopupPosition popupPosition;
    public View atView;
    public boolean autoOpenSoftInput;
    public SimpleCallback xPopupCallback;
}
