/*
 * Dialog button callback: onBtnClick acts, dismiss decides whether to hide.
 */
package com.norlatra.dialog.listener;

/**
 * 对话框按钮点击事件监听
 */
public interface OnBtnClickL {

    void onBtnClick();

    /**
     * 点击事件后，是否隐藏对话框，返回true（默认）{@link Dialog#dismiss()}隐藏
     */
    boolean dismiss();
}
