/*
 * Loads one order's detail for an OrderDetailContract.View. It posts the order id as JSON to
 * /api/getOrderDetail, runs the call on the IO scheduler and delivers the result on the main
 * thread. An envelope code of 200 sends the data to the success callback. Any other code, or a
 * thrown error, sends a message to the failure callback. The subscription is kept so detachView
 * can cancel it.
 */
package com.bridelor.univcube.detail.order;

import com.bridelor.univcube.bean.dto.RPCObject;
import com.bridelor.univcube.bean.model.DetailOrder;
import com.bridelor.univcube.network.ApiManager;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class OrderDetailPresenter implements OrderDetailContract.Presenter {
    private static final String TAG = "OrderDetailPresenter";
    private OrderDetailContract.View view;
    private Disposable disposable;

    public OrderDetailPresenter(OrderDetailContract.View view) {
        this.view = view;
    }
    @Override
    public void getOrderCommitDetailData(String orderId) {
        JsonObject jsonObject = new JsonObject();
        // Gson stores a null orderId as JSON null, so the body becomes {"orderId":null}.
        jsonObject.addProperty("orderId", orderId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),jsonObject.toString());
        ApiManager.getInstance().SeviceApi().getDetailOrder("/api/getOrderDetail",requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RPCObject<DetailOrder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request overwrites this, so detachView cancels only the latest one.
                        disposable = d;
                    }

                    @Override
                    public void onNext(RPCObject<DetailOrder> detailOrderRPCObject) {
                        // The envelope's code decides the outcome, not the HTTP status. With 200
                        // the data is passed on even when null.
                        if(detailOrderRPCObject.getCode() == 200){
                            view.getOrderCommitDetailDataSuccess(detailOrderRPCObject.getData());
                        } else {
                            view.getOrderCommitDetailDataFail(detailOrderRPCObject.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null, and the view then receives null.
                        view.getOrderCommitDetailDataFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Cancels the detail request still in flight, so nothing calls back into a destroyed view.
     */
    void detachView() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
