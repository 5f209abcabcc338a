/*
 * Defines the callbacks a VIP payment screen receives and the one request its presenter makes;
 * PayPresenter implements Presenter and VipPayActivity implements View.
 */
package com.bridelor.univcube.vip;

import com.bridelor.univcube.base.BasePresenter;
import com.bridelor.univcube.base.BaseView;
import com.bridelor.univcube.bean.WxPayBean;

public interface PayContract {
    interface View extends BaseView {

        void createVipOrderForAppFail(String failMsg);
        void createVipOrderSuccess(WxPayBean wxPayBean);

    }

    interface Presenter extends BasePresenter {

        void createVipOrderForApp(String url, String orderType);

    }
}
