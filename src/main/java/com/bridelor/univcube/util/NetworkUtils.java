package com.bridelor.univcube.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bridelor.univcube.App;

/**
 * Network state, read through the application context.
 */
public class NetworkUtils {

    /** True when the active network is a connected Wi-Fi network. */
    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
