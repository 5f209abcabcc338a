/*
 * Sends the order screen's requests to the server and passes each outcome to the view given at
 * construction. Each method builds its request, subscribes to the matching service call and maps a
 * reply code of 200 to the view's success callback. Any other code, or a stream error, goes to a
 * failure callback with the message. getTeacherPrice, getServerTime and choosePay do the network
 * work on the io scheduler and deliver results on the Android main thread. The other methods route
 * the stream through RxTransformer.transform(). No Disposable is kept, so a request under way
 * cannot be cancelled from here and its callback reaches the view whenever the reply arrives.
 */
package com.bridelor.univcube.detail.order.fragment;

import com.bridelor.univcube.bean.DicDataBean;
import com.bridelor.univcube.bean.DicDataParam;
import com.bridelor.univcube.bean.WxPayBean;
import com.bridelor.univcube.bean.dto.RPCDataList;
import com.bridelor.univcube.bean.dto.RPCObject;
import com.bridelor.univcube.bean.model.School;
import com.bridelor.univcube.bean.model.ServerTime;
import com.bridelor.univcube.bean.model.TeacherDamins;
import com.bridelor.univcube.bean.model.TeacherPrice;
import com.bridelor.univcube.network.ApiManager;
import com.bridelor.univcube.network.RxTransformer;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The view is the only state. Each request is independent and can be made any number of times, and
 * every call produces its own callback.
 */
public class CommitOrderPresenter implements CommitOrderContract.Presenter {
    private CommitOrderContract.View view;

    public CommitOrderPresenter(CommitOrderContract.View view) {
        this.view = view;
    }

    @Override
    public void getTeacherPrice(String teacherId) {
        // The body is a JSON object with a single key, for example {"teacherId":"t1"}, sent as
        // UTF-8 JSON.
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("teacherId", teacherId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), paramsJson.toString());
        // The endpoint path is passed in at call time. subscribeOn keeps the call off the caller's
        // thread, and observeOn puts the callbacks on the main thread, where the view's widgets
        // can be touched.
        ApiManager.getInstance().SeviceApi().getTeacherPrice("/api/getTeacherChoose", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RPCDataList<TeacherPrice>>() {
                    // The Disposable is dropped, so nothing here can stop the reply from reaching
                    // the view.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RPCDataList<TeacherPrice> list) {
                        // Only code 200 counts as success. The list is passed on unfiltered, and
                        // the view picks the entry for its consult type.
                        if (list.getCode() == 200) {
                            List<TeacherPrice> data = list.getData();
                            view.getTeacherPriceSuccess(data);
                        } else {
                            view.getTeacherPriceFail(list.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getTeacherPriceFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getServerTime() {
        // No body is sent. On success only the string from ServerTime.getNow() is passed on, not
        // the whole object.
        ApiManager.getInstance().SeviceApi().getServerTime("/api/basic/getServerRealDateTime")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RPCObject<ServerTime>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RPCObject<ServerTime> serverTimeRPCObject) {
                        if (serverTimeRPCObject.getCode() == 200) {
                            ServerTime data = serverTimeRPCObject.getData();
                            String now = data.getNow();
                            view.getServerTimeSuccess(now);
                        } else {
                            // Both a non-200 code and a stream error go to getTeacherPriceFail
                            // with the message.
                            view.getTeacherPriceFail(serverTimeRPCObject.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getTeacherPriceFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void choosePay(String orderId, String payment, String domainId) {
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("orderId", orderId);
        // The payment argument is sent under the key payType, next to orderId and domainId.
        paramsJson.addProperty("payType", payment);
        paramsJson.addProperty("domainId", domainId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), paramsJson.toString());
        ApiManager.getInstance().SeviceApi().choosePayType("/api/choosePayType", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxPayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WxPayBean wxPayBean) {
                        // On 200 the whole WxPayBean goes to the view, not just a data field.
                        if (wxPayBean.getCode() == 200) {
                            view.choosePaySuccess(wxPayBean);
                        } else {
                            view.choosePayFail(wxPayBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.choosePayFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void exchangeData(String type, String value) {
        DicDataParam param = new DicDataParam(type);
        ApiManager.getInstance().SeviceApi().getDicData(param)
                .compose(RxTransformer.transform())
                .subscribe(new Observer<DicDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DicDataBean dicDataBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void findSchoolById(String id) {
        JsonObject paramsJson = new JsonObject();
        // The id argument is sent under the key schoolId.
        paramsJson.addProperty("schoolId", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), paramsJson.toString());

        ApiManager.getInstance().SeviceApi().findSchoolById("/api/findSchoolById", body)
                .compose(RxTransformer.transform())
                .subscribe(new Observer<RPCObject<School>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RPCObject<School> schoolRPCObject) {
                        // On 200 the School is passed on even if getData() returns null. The
                        // fragment's findSchoolByIdSuccess handles a null school by showing only
                        // the title.
                        if (schoolRPCObject.getCode() == 200) {
                            School data = schoolRPCObject.getData();
                            view.findSchoolByIdSuccess(data);
                        } else {
                            view.findSchoolByIdFail(schoolRPCObject.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends in the same failure callback as a non-200 reply,
                        // so the view handles both the same way.
                        view.findSchoolByIdFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getUserDomainsList(String userId) {
        JsonObject paramsJson = new JsonObject();
        // The user id is the only key in the body. A successful list goes to the view unfiltered.
        paramsJson.addProperty("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), paramsJson.toString());
        ApiManager.getInstance().SeviceApi().getUserDomainsList("/api/getUserDomainsList", body)
                .compose(RxTransformer.transform())
                .subscribe(new Observer<RPCDataList<TeacherDamins>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RPCDataList<TeacherDamins> teacherDaminsRPCDataList) {
                        if (teacherDaminsRPCDataList.code == 200) {
                            List<TeacherDamins> data = teacherDaminsRPCDataList.getData();
                            view.getUserDomainsListSuccess(data);
                        } else {
                            view.getUserDomainsListFail(teacherDaminsRPCDataList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors are reported through the same failure callback as a
                        // non-200 code.
                        view.getUserDomainsListFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


}
