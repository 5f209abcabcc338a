/*
 * Button listener that always answers dismiss() with true; subclasses supply onBtnClick.
 */
package com.norlatra.dialog.listener;

/**
 * 点击按钮后，自动隐藏（{@link Dialog#dismiss}）
 */
public abstract class DismissOnBtnClickL implements OnBtnClickL {
    @Override
    public boolean dismiss() {
        return true;
    }
}
