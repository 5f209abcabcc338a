/*
 * Pairs the login screen's callback interface with the presenter's request interface. Each
 * Presenter request answers through a matching success/fail pair on View; for example, getSmsCode
 * answers with getSmsCodeSuccess or getSmsCodeFail.
 */
package com.bridelor.univcube.login;

import com.bridelor.univcube.base.BasePresenter;
import com.bridelor.univcube.base.BaseView;
import com.bridelor.univcube.bean.model.ServerWxLogin;
import com.bridelor.univcube.bean.model.UserInfo;

public interface LoginContract {


    public interface View extends BaseView {

        /**
         * Gets the server's data when a password or SMS login answers with code 200; loginFail
         * gets the message otherwise.
         */
        void loginSuccess(ServerWxLogin data);

        void loginFail(String msg);

        void getUserInfoSuccess(UserInfo data);

        void getUserInfoFail(String msg);

        void wxLoginSuccess(String thirdPartyId, String username, String unionId, String iconUrl);

        void wxLoginFail(String msg);

        /**
         * Also receives the id that was sent, so the view can pass it to its result check.
         */
        void serverWxLoginSuccess(ServerWxLogin data, String openId);

        void serverWxLoginFail(String msg);

        void qqLoginSuccess(String thirdPartyId, String username, String iconUrl);

        void qqLoginFail(String msg);

        void getSmsCodeSuccess(String data);

        void getSmsCodeFail(String msg);
    }

    public interface Presenter extends BasePresenter {

        void getSmsCode(String phone);

        /**
         * loginType is "SMS" or "PASSWORD", and only the matching pair of other arguments is used.
         */
        void login(String loginType, String password, String phone, String userName, String smsCode);

        void loginWx();

        void loginQQ();

        void serverWxLogin(String thirdPartyId);

        void getUserInfo();
    }
}
