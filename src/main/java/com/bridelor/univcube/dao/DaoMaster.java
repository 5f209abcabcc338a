/*
 * Opens the schema for three tables: user info, dictionary data and the token. Constructing a
 * DaoMaster registers a config for each DAO, and newSession hands those configs to a DaoSession.
 * The DevOpenHelper creates the tables on first open and rebuilds them whenever the stored version
 * differs.
 */
package com.bridelor.univcube.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes DevOpenHelper run onUpgrade on the next open, which drops every
     * table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO builds its own table. With ifNotExists set to false, a table that already
        // exists makes the statement fail.
        UserInfoDao.createTable(db, ifNotExists);
        DicDataDao.createTable(db, ifNotExists);
        TokenBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserInfoDao.dropTable(db, ifExists);
        DicDataDao.dropTable(db, ifExists);
        TokenBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // The config map filled here is what DaoSession clones. A DAO left out of this list makes
        // daoConfigMap.get return null in the session constructor.
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(DicDataDao.class);
        registerDaoClass(TokenBeanDao.class);
    }

    public DaoSession newSession() {
        // With the Session scope, loading the same key twice in one session returns the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // On any version change, every table is dropped, including TOKEN_BEAN, so the stored
            // token and cached dictionary rows are gone and must be fetched again. The tables are
            // then recreated empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
