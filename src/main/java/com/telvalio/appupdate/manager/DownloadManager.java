/*
 * Keeps the new version's details and the configuration in one shared instance, so values set
 * through one getInstance call are still there for the next. show() builds an UpdateDialog and
 * hands it download() as a callback. download() packs the URL, file name, MD5 and two
 * configuration flags into an intent and starts DownloadService through ServiceForegroundHelper.
 * Every dismissal of the dialog, whether by its buttons, the back key or download(), is passed on
 * to the OnDismissListener.
 */
package com.telvalio.appupdate.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.telvalio.appupdate.config.UpdateConfiguration;
import com.telvalio.appupdate.service.DownloadService;
import com.telvalio.appupdate.utils.ServiceForegroundHelper;

/**
 * 更新入口：设置新版本的信息后 show() 显示更新对话框，download() 在后台服务中下载 apk。
 */
public class DownloadManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DownloadManager manager;

    private Context context;
    private String apkName = "";
    private String apkUrl = "";
    private String apkVersionName = "";
    private String apkDescription = "";
    /**
     * An empty value makes the service skip its cached-file check and always download.
     */
    private String apkMD5 = "";
    private UpdateConfiguration configuration = new UpdateConfiguration();
    /**
     * Replaced on every show(), so download() only closes the latest dialog.
     */
    private Dialog dialog;
    private OnDismissListener onDismissListener;

    /**
     * The one manager, now working with this context (the activity the update dialog shows on).
     */
    public static DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager();
        }
        manager.context = context;
        return manager;
    }

    /** 下载后保存的文件名 */
    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** 通知栏图标：下载服务只发前台服务所需的通知，此项不起作用 */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    /** 无新版本时的提示：是否有新版本由调用方判断，此项不起作用 */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /** 已下载的同名文件与此 MD5 相同时直接安装，不再下载 */
    public DownloadManager setApkMD5(String apkMD5) {
        this.apkMD5 = apkMD5;
        return this;
    }

    /** 更新对话框关闭时回调 */
    public DownloadManager setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /** 当前（最近一次显示的）更新对话框 */
    public Dialog getDefaultDialog() {
        return dialog;
    }

    /**
     * Shows the update dialog. Its update button goes to the configuration's
     * OnButtonClickListener when one is set, else starts the download.
     */
    public void show() {
        // The method reference reads the fields when the button is clicked, so setters called
        // after show() still shape the download.
        dialog = new UpdateDialog(context, configuration, apkVersionName, apkDescription, this::download);
        // The listener field is read at dismiss time, so a listener set after show() still gets
        // the callback.
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        dialog.show();
    }

    /**
     * Starts the download in DownloadService. Unless the upgrade is forced, the update dialog
     * closes and the download goes on in the background.
     */
    public void download() {
        // Extras use DownloadService's key constants, and the two flags are taken from the
        // configuration at this moment.
        Intent intent = new Intent(context, DownloadService.class)
                .putExtra(DownloadService.EXTRA_URL, apkUrl)
                .putExtra(DownloadService.EXTRA_NAME, apkName)
                .putExtra(DownloadService.EXTRA_MD5, apkMD5)
                .putExtra(DownloadService.EXTRA_JUMP_INSTALL, configuration.isJumpInstallPage())
                .putExtra(DownloadService.EXTRA_LOG, configuration.isEnableLog());
        ServiceForegroundHelper.startService(context, intent);
        // With a forced upgrade there is no toast and the dialog stays open, and because it is
        // then not cancelable the user stays on it while the download runs.
        if (!configuration.isForcedUpgrade()) {
            if (configuration.isShowBgdToast()) {
                Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
            }
            // dialog is null before the first show(), and download() can also be called from a
            // listener after the dialog has closed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
