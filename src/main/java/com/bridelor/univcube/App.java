package com.bridelor.univcube;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridelor.univcube.dao.DbCore;

/**
 * Starts the router and the local database before the first screen, and holds the application
 * context for helpers that are called without one.
 */
public class App extends Application {

    private static App instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        DbCore.init(this);
    }
}
