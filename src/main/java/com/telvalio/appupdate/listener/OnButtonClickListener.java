package com.telvalio.appupdate.listener;

/**
 * 更新对话框的按钮点击监听
 */
public interface OnButtonClickListener {
    /**
     * @param id        被点击的按钮，0 为升级按钮
     * @param isInstall 点击后是否要下载安装
     */
    void onButtonClick(int id, boolean isInstall);
}
