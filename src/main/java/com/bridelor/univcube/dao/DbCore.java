package com.bridelor.univcube.dao;

import android.content.Context;

/**
 * The app's one database session; App.onCreate opens it before any screen reads it.
 */
public class DbCore {

    private static final String DB_NAME = "univcube.db";

    private static DaoSession daoSession;

    public static void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
