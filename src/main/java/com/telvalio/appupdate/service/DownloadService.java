/*
 * Downloads an apk in a started, unbound service. Each start command is handled on its own thread,
 * which then posts back to the main thread to open the installer on success and to stop the
 * service with that start's id. ServiceForegroundHelper.startForeground runs first on every start.
 * A cached file whose MD5 matches the expected value is installed without touching the network.
 */
package com.telvalio.appupdate.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.telvalio.appupdate.utils.LogUtil;
import com.telvalio.appupdate.utils.ServiceForegroundHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * 下载 apk 的前台服务：把 EXTRA_URL 下载到外部（没有时内部）缓存目录下的 EXTRA_NAME，
 * 完成后按 EXTRA_JUMP_INSTALL 打开安装页。
 */
public class DownloadService extends Service {
    public static final String EXTRA_URL = "apkUrl";
    public static final String EXTRA_NAME = "apkName";
    public static final String EXTRA_MD5 = "apkMD5";
    public static final String EXTRA_JUMP_INSTALL = "jumpInstallPage";
    public static final String EXTRA_LOG = "enableLog";
    private static final String TAG = "AppUpdate.DownloadService";

    /**
     * Bound to the main looper, so install() and stopSelf() run on the main thread after the
     * worker finishes.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared by all download threads, so the value from the latest start command applies to every
     * download still running.
     */
    private boolean enableLog;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ServiceForegroundHelper.startForeground(this);
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String url = intent.getStringExtra(EXTRA_URL);
        String md5 = intent.getStringExtra(EXTRA_MD5);
        boolean jumpInstallPage = intent.getBooleanExtra(EXTRA_JUMP_INSTALL, true);
        enableLog = intent.getBooleanExtra(EXTRA_LOG, true);
        // The external cache is null when that storage is unavailable, and the internal cache is
        // used instead.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File apk = new File(dir, intent.getStringExtra(EXTRA_NAME));

        // The check short-circuits left to right, and fetch runs when the expected hash is null or
        // empty, when the file is missing, or when the hashes differ, including when md5() returns
        // an empty string after a read error.
        new Thread(() -> {
            // an apk downloaded before with the expected MD5 is installed as it is
            boolean done = md5 != null && !md5.isEmpty() && apk.exists() && md5.equalsIgnoreCase(md5(apk))
                    || fetch(url, apk);
            handler.post(() -> {
                if (done && jumpInstallPage) {
                    install(apk);
                }
                // stopSelf(startId) stops the service only if no later start has arrived, so a
                // second download keeps it running until its own id is stopped.
                stopSelf(startId);
            });
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * Returns true only after an HTTP 200 response has been copied in full, with 30-second connect
     * and read timeouts; a non-200 code returns before the target file is opened, which leaves any
     * old file as it was.
     */
    private boolean fetch(String url, File apk) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                log("download failed: HTTP " + connection.getResponseCode() + " " + url);
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            log("downloaded " + url + " to " + apk);
            return true;
        } catch (IOException e) {
            log("download failed: " + e + " " + url);
            apk.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Formatter treats a negative byte as unsigned, so (byte) -1 becomes "ff"; the
                // 16-byte digest gives 32 lowercase hex characters, and the caller compares them
                // ignoring case.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** 打开系统安装页；Android 7.0 起文件经 FileProvider 交给安装程序 */
    private void install(File apk) {
        // The authority is the package name plus ".appupdate.fileprovider" and must match the
        // provider declared in the manifest.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".appupdate.fileprovider", apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    private void log(String msg) {
        if (enableLog) {
            LogUtil.e(TAG, msg);
        }
    }
}
