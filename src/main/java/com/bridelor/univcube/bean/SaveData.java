package com.bridelor.univcube.bean;

import com.bridelor.univcube.dao.DbCore;
import com.bridelor.univcube.dao.TokenBeanDao;

import java.util.List;

/**
 * The token lives in the TokenBean table alone, so clearing that table (logout) drops it.
 */
public class SaveData {

    public static String getToken() {
        List<TokenBean> tokens = DbCore.getDaoSession().getTokenBeanDao().queryBuilder().list();
        return tokens.isEmpty() ? null : tokens.get(0).getToken();
    }

    public static void setToken(String token) {
        TokenBeanDao dao = DbCore.getDaoSession().getTokenBeanDao();
        dao.deleteAll();
        dao.insert(new TokenBean(null, token));
    }
}
