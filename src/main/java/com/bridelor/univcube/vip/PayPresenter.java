/*
 * Sends a VIP order request through ApiManager's service on an IO thread and reports the result to
 * a PayContract.View on the main thread. A response with code 200 goes to createVipOrderSuccess;
 * any other code, or a transport error, goes to createVipOrderForAppFail with a message.
 */
package com.bridelor.univcube.vip;

import android.text.TextUtils;

import com.bridelor.univcube.bean.WxPayBean;
import com.bridelor.univcube.network.ApiManager;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayPresenter implements PayContract.Presenter {

    private PayContract.View view;

    public PayPresenter(PayContract.View payContractView) {
        this.view = payContractView;
    }

    @Override
    public void createVipOrderForApp(String url,String orderType) {
        // The body carries only the payment type, e.g. orderType "WXPAY" gives
        // {"payment":"WXPAY"}.
        JsonObject bodyObject = new JsonObject();
        bodyObject.addProperty("payment", orderType);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;" +
                "charset=UTF-8"), bodyObject.toString());

        // 接口路径统一加上 /api 前缀
        if(!TextUtils.isEmpty("/api")&&!url.contains("/api")){
            // For example "/vip/order" becomes "/api/vip/order"; a url that already contains
            // "/api" anywhere is sent unchanged.
            url="/api"+url;
        }
        // Switching to the main thread before observing lets the view callbacks touch UI directly.
        ApiManager.getInstance().SeviceApi().createVipOrderForApp(url, body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WxPayBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(WxPayBean wxPayBean) {
                // The whole bean, including its payment data, goes to the view only on 200;
                // otherwise the server's msg is shown.
                if (wxPayBean.code==200) {
                    view.createVipOrderSuccess(wxPayBean);
                } else {
                    view.createVipOrderForAppFail(wxPayBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network and parsing failures reach the view as the exception message, which may
                // be null.
                view.createVipOrderForAppFail(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
