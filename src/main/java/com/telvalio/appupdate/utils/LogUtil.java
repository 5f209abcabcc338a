/*
 * Writes every message at error level, and String.valueOf turns a boolean or a null string into
 * text.
 */
package com.telvalio.appupdate.utils;

import android.util.Log;

/**
 * 日志输出，不依赖更新配置
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, boolean msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
