package com.bridelor.univcube.util;

import android.content.Context;

/**
 * One progress dialog at a time; dismissing when none shows does nothing.
 */
public class DialogUtils {

    private static LoadingDialog progressDialog;

    public static void showProgressDialog(Context context, String message) {
        dismissProgressDialog();
        progressDialog = new LoadingDialog(context);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
