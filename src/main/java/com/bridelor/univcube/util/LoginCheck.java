package com.bridelor.univcube.util;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.bean.model.ServerWxLogin;

public class LoginCheck {

    /**
     * A login that brings a token stores it and counts as done. Without one, a WeChat account
     * (openId given) is not bound yet: the registration page opens with the openId.
     */
    public static boolean checkResult(ServerWxLogin data, String openId) {
        if (!TextUtils.isEmpty(data.getToken())) {
            SaveData.setToken(data.getToken());
            return true;
        }
        if (!TextUtils.isEmpty(openId)) {
            ARouter.getInstance()
                    .build("/web/WebViewActivity")
                    .withString("h5Url", "https://www.campus-portal.example/student_my/register/student")
                    .withString("openId", openId)
                    .navigation();
        }
        return false;
    }
}
