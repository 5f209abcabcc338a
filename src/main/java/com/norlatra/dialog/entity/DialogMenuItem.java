/*
 * Pairs a menu entry's label with an int resource id.
 */
package com.norlatra.dialog.entity;

/**
 * 对话框菜单项
 */
public class DialogMenuItem {

    public String mOperName;
    public int mResId;

    public DialogMenuItem(String operName, int resId) {
        this.mOperName = operName;
        this.mResId = resId;
    }


}
