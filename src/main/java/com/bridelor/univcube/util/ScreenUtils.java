package com.bridelor.univcube.util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    /** The screen width in px. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int getScreenWidth(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return screenWidth;
    }
}
