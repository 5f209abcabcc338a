/*
 * Builds the three DAOs over one database for a chosen identity scope, and registers each by
 * entity class. DbCore keeps one such session, so every screen shares the same DAOs and identity
 * caches.
 */
package com.bridelor.univcube.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.bridelor.univcube.bean.TokenBean;
import com.bridelor.univcube.bean.model.DicData;
import com.bridelor.univcube.bean.model.UserInfo;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig dicDataDaoConfig;
    private final DaoConfig tokenBeanDaoConfig;

    private final UserInfoDao userInfoDao;
    private final DicDataDao dicDataDao;
    private final TokenBeanDao tokenBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session gets its own identity scope while the shared config
        // map stays untouched. This call throws a NullPointerException if DaoMaster never
        // registered UserInfoDao.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        dicDataDaoConfig = daoConfigMap.get(DicDataDao.class).clone();
        dicDataDaoConfig.initIdentityScope(type);

        tokenBeanDaoConfig = daoConfigMap.get(TokenBeanDao.class).clone();
        tokenBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs carry an identity scope, so each DAO starts
        // with its cache in place.
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        dicDataDao = new DicDataDao(dicDataDaoConfig, this);
        tokenBeanDao = new TokenBeanDao(tokenBeanDaoConfig, this);

        // Registering by entity class lets session-level calls such as insert or load with a
        // UserInfo find the matching DAO.
        registerDao(UserInfo.class, userInfoDao);
        registerDao(DicData.class, dicDataDao);
        registerDao(TokenBean.class, tokenBeanDao);
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public DicDataDao getDicDataDao() {
        return dicDataDao;
    }

    public TokenBeanDao getTokenBeanDao() {
        return tokenBeanDao;
    }

}
