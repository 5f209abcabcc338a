/*
 * Builds the network calls for the question screen. uploadImg wraps one local file as a multipart
 * part and returns the upload Observable unsubscribed, which leaves threading and combining to the
 * caller. askQuestion packs the order fields, the text and the uploaded picture values into a JSON
 * body. It posts that body on the IO scheduler and reports back to the view on the main thread,
 * closing the progress dialog the screen opened.
 */
package com.bridelor.univcube.detail.askquestion;

import com.bridelor.univcube.bean.AskResultBean;
import com.bridelor.univcube.bean.dto.RPCObject;
import com.bridelor.univcube.detail.imageselector.bean.PhotoSelectImage;
import com.bridelor.univcube.network.ApiManager;
import com.bridelor.univcube.util.DialogUtils;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter层——对应AskDetailForTextContract中Persenter接口
 */
public class AskDetailForTextPresenter implements AskDetailForTextContract.Presenter {
    private static final String TAG = AskDetailForTextPresenter.class.getSimpleName();
    private AskDetailForTextContract.View view;

    public AskDetailForTextPresenter(AskDetailForTextContract.View view) {
        this.view = view;
    }

    /*图片上传,返回一个可以判断是否全部成功上传的观察者*/
    @Override
    public Observable<RPCObject> uploadImg(String image) {
        //创建RequestBody操作的参数
        Map<String, RequestBody> params = new HashMap<>();
        File file = new File(image);
        /*图片上传参数*/
        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("image/*"), file);
        /*获取图片后缀名*/
        String fileSuffix = image.substring(image.lastIndexOf("."));
        // The key is built so that, once it is placed inside the quoted name of the part header,
        // it gives the field name file and a filename made of the File's hash code plus the
        // suffix, e.g. 12345.jpg.
        params.put("file\"; filename=\"" + file.hashCode() + fileSuffix, requestBodyFile);

        Observable<RPCObject> uploadRequest = ApiManager.getInstance().SeviceApi().uploadImg("/api/basic/uploadPic", params);

        // An identity map: each response is passed through unchanged.
        return uploadRequest.map(new Function<RPCObject, RPCObject>() {
            @Override
            public RPCObject apply(RPCObject rpcObect) throws Throwable {
                return rpcObect;
            }

        });

    }

    /*提交提问问题*/
    @Override
    public void askQuestion(String consultType, String domainId, String orderId, List<PhotoSelectImage> upAskImg, String questionDesp, String teacherId) {
        // Each field is added as a string property. Gson stores a null value as JSON null, so a
        // missing extra reaches the server as null.
        JsonObject jo = new JsonObject();
        jo.addProperty("consultType", consultType);
        jo.addProperty("orderId", orderId);
        jo.addProperty("domainId", domainId);
        jo.addProperty("questionDesp", questionDesp);
        jo.addProperty("teacherId", teacherId);
        if (null != upAskImg && upAskImg.size() > 0) {
            for (int i = 0; i < upAskImg.size(); i++) {
                // Pictures become numbered keys starting at 1 and follow the list order. For
                // example, two uploads give pic1 and pic2.
                jo.addProperty("pic" + (i + 1), upAskImg.get(i).getPath());
            }
        }
        // The JSON body is sent as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jo.toString());
        Observable<AskResultBean> askResultBean = ApiManager.getInstance().SeviceApi().askQuestion("/api/askQuestion", requestBody);
        askResultBean.
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<AskResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is dismissed as soon as the request is subscribed, before any
                        // response arrives.
                        DialogUtils.dismissProgressDialog();
                    }

                    @Override
                    public void onNext(AskResultBean askResult) {
                        DialogUtils.dismissProgressDialog();
                        // Success needs code 200 and a data value of true. Any other code, or data
                        // that is false or null, goes to askQuestionFail with the server's
                        // message.
                        if (askResult != null && askResult.getCode() == 200 && askResult.getData() != null && askResult.getData() == true) {
                            view.askQuestionSuccess();
                        } else {
                            view.askQuestionFail(askResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors reach the view with the exception's message.
                        view.askQuestionFail(e.getMessage());
                        DialogUtils.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
