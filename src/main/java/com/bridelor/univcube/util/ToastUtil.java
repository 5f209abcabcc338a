package com.bridelor.univcube.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.bridelor.univcube.App;

/**
 * A null context falls back to the application, and a null message shows as empty.
 */
public class ToastUtil {

    public static void showTextToast(Context context, String msg) {
        make(context, msg).show();
    }

    /**
     * For results the user must notice: shown in the middle of the screen.
     */
    public static void showImageToast(Context context, String msg) {
        Toast toast = make(context, msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private static Toast make(Context context, String msg) {
        Context c = context != null ? context : App.getContext();
        return Toast.makeText(c, msg == null ? "" : msg, Toast.LENGTH_SHORT);
    }
}
