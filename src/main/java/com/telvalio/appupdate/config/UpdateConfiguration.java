/*
 * Holds the options that DownloadManager and UpdateDialog read: the logging and install-page flags
 * passed to the download service, the dialog's image and colours, the background toast, forced
 * upgrade and the update-button listener. Each setter stores its value and returns the same
 * instance, so calls chain. The two service flags are copied into the download intent when
 * download() runs, so later changes do not reach a download that has already started.
 */
package com.telvalio.appupdate.config;

import com.telvalio.appupdate.listener.OnButtonClickListener;

/**
 * 更新的配置：日志、安装页、更新对话框的样式、是否强制升级和按钮点击监听。
 */
public class UpdateConfiguration {
    /**
     * Copied into the service intent as EXTRA_LOG, where it gates only DownloadService's own log
     * calls.
     */
    private boolean enableLog = true;
    private boolean jumpInstallPage = true;
    /** 对话框顶部图片，-1 为不显示 */
    private int dialogImage = -1;
    /** 升级按钮的颜色和文字颜色，-1 为默认 */
    private int dialogButtonColor = -1;
    /**
     * Colours are ARGB ints, so Color.WHITE is itself -1, and passing it selects the default:
     * white text on a #00CCBB button.
     */
    private int dialogButtonTextColor = -1;
    private boolean showBgdToast = true;
    /**
     * False by default; UpdateDialog reads it both when it is constructed and when it builds its
     * buttons.
     */
    private boolean forcedUpgrade;
    /**
     * Null by default, and then the update button runs the download directly.
     */
    private OnButtonClickListener onButtonClickListener;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    /** 下载完成后打开安装页 */
    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public UpdateConfiguration setDialogImage(int dialogImage) {
        this.dialogImage = dialogImage;
        return this;
    }

    public int getDialogImage() {
        return dialogImage;
    }

    public UpdateConfiguration setDialogButtonColor(int dialogButtonColor) {
        this.dialogButtonColor = dialogButtonColor;
        return this;
    }

    public int getDialogButtonColor() {
        return dialogButtonColor;
    }

    public UpdateConfiguration setDialogButtonTextColor(int dialogButtonTextColor) {
        this.dialogButtonTextColor = dialogButtonTextColor;
        return this;
    }

    public int getDialogButtonTextColor() {
        return dialogButtonTextColor;
    }

    /** 通知栏下载进度：下载服务只发前台服务所需的通知，此项不起作用 */
    public UpdateConfiguration setShowNotification(boolean showNotification) {
        return this;
    }

    /** 后台下载时提示“正在后台下载新版本…” */
    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public boolean isShowBgdToast() {
        return showBgdToast;
    }

    /** 强制升级：更新对话框没有关闭按钮，不能取消，下载时也不关闭 */
    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    /** 设置后，点击升级按钮交给监听处理，不再直接开始下载 */
    public UpdateConfiguration setButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
        return this;
    }

    public OnButtonClickListener getOnButtonClickListener() {
        return onButtonClickListener;
    }
}
