/*
 * Declares the presenter requests and view callbacks for paying an order. It also covers looking
 * up a school, a teacher's prices and domains, and the server time. Most requests have a matching
 * success and failure callback on the view. exchangeData has no callback, and getServerTimeFail
 * carries no message.
 */
package com.bridelor.univcube.detail.order.fragment;

import com.bridelor.univcube.base.BasePresenter;
import com.bridelor.univcube.base.BaseView;
import com.bridelor.univcube.bean.WxPayBean;
import com.bridelor.univcube.bean.model.School;
import com.bridelor.univcube.bean.model.TeacherDamins;
import com.bridelor.univcube.bean.model.TeacherPrice;

import java.util.List;

public interface CommitOrderContract {
    interface Presenter extends BasePresenter{

        /**
         * payment selects the payment method, and success returns a WxPayBean.
         */
        void choosePay(String orderId, String payment,String domainId);
        //根据id获取学校
        void findSchoolById(String universityId);
        //获取老师等级定价
        void getTeacherPrice(String teacherId);
        //获取老师方向
        void getUserDomainsList(String userId);
        //当前时间服务器的时间
        void getServerTime();
        //转化时间戳
        void exchangeData(String formatString, String timeStamp);
    }
    interface View extends BaseView {
        /**
         * Receives the WxPayBean returned by a successful choosePay.
         */
        void choosePaySuccess(WxPayBean wxPayBean);

        void choosePayFail(String msg);

        void findSchoolByIdSuccess(School school);

        void findSchoolByIdFail(String msg);

        void getTeacherPriceSuccess(List<TeacherPrice> list);

        void getTeacherPriceFail(String msg);

        void getUserDomainsListSuccess(List<TeacherDamins> list);

        void getUserDomainsListFail(String msg);

        /**
         * The server time arrives as a String.
         */
        void getServerTimeSuccess(String serverTime);

        /**
         * Unlike the other failure callbacks, this one takes no message, so the view cannot show
         * the cause.
         */
        void getServerTimeFail();
    }

}
