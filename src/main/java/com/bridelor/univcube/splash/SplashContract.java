/*
 * Declares the splash screen's view and presenter. The presenter runs the state and user-info
 * requests, and the view gets one success or failure callback per request, each failure carrying a
 * message.
 */
package com.bridelor.univcube.splash;

import com.bridelor.univcube.base.BasePresenter;
import com.bridelor.univcube.base.BaseView;
import com.bridelor.univcube.bean.model.ServerWxLogin;
import com.bridelor.univcube.bean.model.UserInfo;

/**
 * @Description 欢迎页：启动闪屏
 */
public interface SplashContract {

    interface View extends BaseView{
        void getUserInfoSuccess(UserInfo userInfoBean);

        void getUserInfoFail(String msg);

        void getUserInfoStateSuccess(ServerWxLogin.UserInfoStateDTO userInfoBean);

        void getUserInfoStateFail(String msg);
    }
    interface Presenter extends BasePresenter {
        void getUserInfo();

        void getUserInfoState();
    }
}
