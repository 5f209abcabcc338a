// Stand-in for XPopup (com.lxj.xpopup), which cannot be had here: the side a drawer slides in from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right
}
