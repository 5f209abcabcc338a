/*
 * Hosts a web page in MyWebView and bridges it to native screens. onCreate builds the views and
 * then runs initData. initData syncs a token cookie and an openId cookie, builds the final URL and
 * loads it, then registers a JavaScript object named "APP_NATIVE". That object's openPage and
 * setTitle calls are posted to the UI thread to navigate, go back, close the screen, dial, set the
 * title or open the image picker. The picked image returns through onActivityResult and is
 * uploaded through the presenter, and the upload results go back to the page as a JSON array.
 * onDestroy cancels pending uploads and tears down the web view.
 */
package com.bridelor.univcube.webview;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridelor.univcube.R;
import com.bridelor.univcube.base.BaseActivity;
import com.bridelor.univcube.bean.TokenBean;
import com.bridelor.univcube.bean.dto.RPCObject;
import com.bridelor.univcube.dao.DbCore;
import com.bridelor.univcube.detail.imageselector.HFImageSelector;
import com.bridelor.univcube.detail.imageselector.HFMultiImageSelectorActivity;
import com.bridelor.univcube.detail.imageselector.bean.PhotoSelectImage;
import com.bridelor.univcube.util.LogUtils;
import com.bridelor.univcube.util.ToastUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {

    private final static String TAG = "WebViewActivity";

    private MyWebView my_web;
    private ImageView iv_web_back;
    private TextView tv_web_middle;
    /**
     * Request code passed to the image picker and matched again in onActivityResult.
     */
    private final static int RequestCode = 2099;


    /**
     * Package-private so WebViewActivity$$ARouter$$Autowired can assign them from the intent
     * extras "h5Url", "orderId", "ext", "openId" and "title".
     */
    String h5Url;
    String orderId;
    String ext;
    String openId;
    String title;

    private WebViewPresenter presenter;
    /**
     * Rebuilt from the picker's path list on each matching result.
     */
    private List<PhotoSelectImage> imageList = new ArrayList<>();
    /**
     * One upload Observable per image in imageList; cleared before each batch.
     */
    private List<Observable<RPCObject>> uploadRequests = new ArrayList<>();
    /**
     * Collects upload subscriptions so onDestroy can cancel any still running.
     */
    private CompositeDisposable uploads = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        // initView must run first, because initData uses my_web and tv_web_middle.
        initView();
        initData();
    }

    private void initData() {
        // Only the first stored token row is used for the cookie.
        List<TokenBean> tokenBeans = DbCore.getDaoSession().getTokenBeanDao().queryBuilder().list();
        if(tokenBeans!=null && tokenBeans.size()>0){
            String cookieStr ="token="+tokenBeans.get(0).getToken();

            if(!TextUtils.isEmpty(cookieStr)){
                 // Uri.decode turns percent escapes back into characters, e.g. "token=a%3Db"
                 // becomes "token=a=b".
                 cookieStr = Uri.decode(cookieStr);
                my_web.syncCookie(h5Url,cookieStr);
            }
        }
        // The openId cookie is set only when an openId extra was supplied.
        if(!TextUtils.isEmpty(openId)){
            my_web.syncopenIdCookie(h5Url,openId);
        }

        // Empty values are normalized to "" so the concatenation below never appends the text
        // "null".
        if(TextUtils.isEmpty(ext)){
            ext="";
        }
        if(TextUtils.isEmpty(orderId)){
            orderId="";
        }
        if(!TextUtils.isEmpty(title)){
            tv_web_middle.setText(title);
        }else {
            tv_web_middle.setText("");
        }

        // Example: ".../student_order/OrderDetail/" with orderId "42" and ext "" becomes
        // ".../student_order/OrderDetail/42".
        if(h5Url.contains("/student_order/OrderDetail/")){
            h5Url+=orderId+ext;
        }


        my_web.loadUrl(h5Url);
        // WebView calls JavascriptInterface methods on a background thread, not the UI thread.
        // That is why each method posts its view and navigation work through runOnUiThread.
        my_web.addJavascriptInterface(new IWebViewJSFunction() {
            // Returns type as soon as the Runnable is posted, before the action runs, so the page
            // gets no report of the outcome.
            @JavascriptInterface
            @Override
            public String openPage(String type, String params) {


                WebViewActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        LogUtils.eTag(TAG,"addJavascriptInterface type==="+type+",params=="+params);
                        switch (type) {
                            // params must be JSON with a string "url". The page is replaced by the
                            // pay screen only after parsing succeeds; a JSONException leaves this
                            // page open.
                            case "openPay": {
                                //跳转 支付页面
                                if(!TextUtils.isEmpty(params)){
                                    JSONObject jsonObject;
                                    try {
                                        jsonObject = new JSONObject(params);
                                        String url = (String) jsonObject.get("url");
                                        ARouter.getInstance().build("/vip/VipPayActivity")
                                                .withString("url", url)
                                                .navigation();
                                        WebViewActivity.this.finish();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }else {
                                    LogUtils.e(TAG,"无支付地址");
                                }
                                break;
                            }
                            case "openLogin": {
                                //跳转 登录页面
                                ARouter.getInstance().build("/login/LoginActivity").navigation();
                                finish();
                                break;
                            }
                            // Walks back through the web history first and closes the screen only
                            // when there is no history left.
                            case "goBack": {

                                if (my_web.canGoBack()) {
                                    my_web.goBack();
                                } else {
                                    finish();
                                }

                                break;
                            }
                            case "openMain": {
                                // finish() does not stop this method, so the navigation on the
                                // next line still runs.
                                finish();
                               ARouter.getInstance().build("/app/MainActivity").navigation();
                                break;
                            }
                            case "openOrderDetail": {
                                //跳转订单详情

                                try {

                                    if(!TextUtils.isEmpty(params)){
                                        JSONObject jsonObject = new JSONObject(params);
                                        // This local orderId shadows the field; the detail screen
                                        // opens without closing this page.
                                        String orderId = (String) jsonObject.get("id");
                                        ARouter.getInstance()
                                                .build("/detail/OrderDetailActivity")
                                                .withString("orderId", orderId).navigation();
                                    }else {
                                        LogUtils.e(TAG,"无订单号");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    LogUtils.e(TAG,"e=="+e.getMessage());

                                }
                                break;
                            }
                            case "selectImage": {
                                LogUtils.e(TAG, "打开图片选择器");
                                // Single-image picker without camera; its result arrives in
                                // onActivityResult under RequestCode.
                                new HFImageSelector.Builder()
                                        .showCamera(false)
                                        .setMaxcount(1)
                                        .build()
                                        .start(WebViewActivity.this,
                                                RequestCode);
                                break;
                            }
                            case "close": {
                                //关闭
                                WebViewActivity.this.finish();
                                break;
                            }
                            case "openCall": {
                                //跳转电话
                                JSONObject jsonObject = null;
                                if(!TextUtils.isEmpty(params)){

                                    // A parse failure breaks out of the case before any call is
                                    // attempted.
                                    try {
                                        jsonObject = new JSONObject(params);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                    try {
                                        String phone_num = (String) jsonObject.get("phoneNum");
                                        // An empty phoneNum is handled inside callNative, which
                                        // shows a toast.
                                        callNative(phone_num);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    ToastUtil.showImageToast(WebViewActivity.this,"手机号为空");
                                }

                                break;
                            }
                            //跳转其他H5
                            case "openOtherH5": {
                                // Opens a further instance of this same activity through its
                                // route. The h5Url and title extras are read back by the injector.
                                if(!TextUtils.isEmpty(params)){
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(params);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                    // Missing keys leave the defaults; the page is opened anyway
                                    String url = "";
                                    String title = "";
                                    boolean isClose = true;
                                    // Keys are read in order, so the first missing one ends this
                                    // block. For example, a missing "url" leaves url as "" and
                                    // title unread, and the page is still opened with those
                                    // values.
                                    try {
                                        url = (String) jsonObject.get("url");
                                        if(!url.contains("https:") && !url.contains("http:")){
                                            url = "https://"+url;
                                        }
                                        title = jsonObject.optString("title", title);
                                        // Because closeAuto is read last, when it is the only
                                        // missing key url and title are already set and isClose
                                        // stays true.
                                        isClose  = (Boolean) jsonObject.get("closeAuto");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    ARouter.getInstance()
                                            .build("/web/WebViewActivity")
                                            .withString("h5Url", url)
                                            .withString("title", title)
                                            .navigation();
                                    if(isClose){
                                        finish();
                                    }

                                }else {
                                    LogUtils.e(TAG,"OTHERH5  url 错误");
                                }
                                break;
                            }
                            default:
                                // Unknown types are logged only; nothing is opened or closed.
                                LogUtils.e(TAG, "Unexpected value: " + type);
                                break;
                        }


                    }
                });

                return type;
            }

            @JavascriptInterface
            @Override
            public void setTitle(String name) {
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        LogUtils.eTag(TAG,"addJavascriptInterface name==="+name);
                        if(!TextUtils.isEmpty(name)){
                            tv_web_middle.setText(name);
                        }else{
                            tv_web_middle.setText("");
                        }
                        tv_web_middle.setVisibility(View.VISIBLE);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public String openPage(String type) {
                LogUtils.eTag(TAG, "addJavascriptInterface type===" + type);
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        LogUtils.eTag(TAG, "addJavascriptInterface type===" + type);
                        switch (type) {

                            case "openLogin": {
                                //跳转 登录页面
                                ARouter.getInstance().build("/login/LoginActivity").navigation();
                                finish();
                                break;
                            }
                            case "goBack": {
                                if (my_web.canGoBack()) {
                                    my_web.goBack();
                                } else {
                                    finish();
                                }

                                break;
                            }
                            case "openMain": {
                                finish();
                                ARouter.getInstance().build("/app/MainActivity").navigation();
                                break;
                            }
                            case "selectImage": {
                                LogUtils.e(TAG, "打开图片选择器");
                                new HFImageSelector.Builder()
                                        .showCamera(false)
                                        .setMaxcount(1)
                                        .build()
                                        .start(WebViewActivity.this,
                                                RequestCode);
                                break;
                            }
                            case "close": {
                                //关闭
                                WebViewActivity.this.finish();
                                break;
                            }
                        }
                    }
                });
                return type;
            }
        }, "APP_NATIVE");


    }

    /**
     * Requests CALL_PHONE through RxPermissions. When granted, it starts an ACTION_CALL to a
     * "tel:" URI; otherwise it shows a toast.
     */
    private void callNative(String phone_num) {
        if (!TextUtils.isEmpty(phone_num)) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                Intent phoneIntent = new Intent(
                                        Intent.ACTION_CALL);
                                phoneIntent.setData(Uri
                                        .parse("tel:" + phone_num));
                                startActivity(phoneIntent);

                            } else {
                                ToastUtil.showImageToast(WebViewActivity.this, "权限不足");
                            }
                            // Runs after both branches, so this screen closes whether or not the
                            // call was started.
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            ToastUtil.showImageToast(WebViewActivity.this, "手机号为空");
        }
    }

    /**
     * Makes the top bar white and lets ImmersionBar fit it under the status bar with dark icons.
     * The back arrow follows the same history-first rule as "goBack".
     */
    private void initView() {
        View view_top_bar = findViewById(R.id.view_top_bar);
        view_top_bar.setBackgroundColor(getResources().getColor(R.color.white));
        ImmersionBar.with(this)
                .titleBar(view_top_bar)
                .statusBarDarkFont(true)
                .init();

        my_web = findViewById(R.id.my_web);

        iv_web_back = findViewById(R.id.iv_web_back);
        tv_web_middle = findViewById(R.id.tv_web_middle);
        iv_web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (my_web.canGoBack()) {
                    my_web.goBack();
                } else {
                    finish();
                }

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == RequestCode) {
                imageList.clear();
                List<String> photoSelectImageList = data.getStringArrayListExtra(HFMultiImageSelectorActivity.EXTRA_ONLY_PATH_LIST);
                for (String path : photoSelectImageList) {
                    // Only the path is taken from the picker; the other fields are set to empty or
                    // zero.
                    PhotoSelectImage photoSelectImage = new PhotoSelectImage(path, "", 0L, 0.0);
                    imageList.add(photoSelectImage);


                }
                upLoadImg();
            }
        }

    }

    /**
     * Creates the presenter on first use and reuses it for later uploads.
     */
    private Observable<RPCObject> upload(String path) {
        if (presenter == null) {
            presenter = new WebViewPresenter();
        }
        return presenter.uploadImg(path);
    }


    /**
     * Uploads each image and waits for all of them. zip emits once, after every request has
     * emitted, with the results in the order of imageList. Example: two paths give an array of two
     * RPCObjects, which the function below casts back into a list of two.
     */
    private void upLoadImg() {

        if (imageList == null || imageList.size() <= 0) {
            return;
        }
        uploadRequests.clear();
        for (PhotoSelectImage image : imageList) {
            uploadRequests.add(upload(image.getPath()));
        }
        Observable.zip(uploadRequests, new Function<Object[], List<RPCObject>>() {
            @Override
            public List<RPCObject> apply(Object[] objects) throws Throwable {
                List<RPCObject> rpcObjects = new ArrayList<>();
                for (Object object : objects) {
                    rpcObjects.add((RPCObject) object);
                }
                return rpcObjects;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RPCObject>>() {
                               @Override
                               public void onSubscribe(@NonNull Disposable d) {
                                   // Registered so onDestroy can dispose an upload still in
                                   // flight.
                                   uploads.add(d);
                               }

                               @Override
                               public void onNext(@NonNull List<RPCObject> rpcObjects) {
                                   Log.e(TAG, "rpcObjects.size==" + rpcObjects.size());
                                   List<String> imgs = new ArrayList<>();
                                   if (rpcObjects.size() > 0) {
                                       for (RPCObject rpcObject : rpcObjects) {
                                           // Each result's data is taken in string form, in the
                                           // same order as the selected images.
                                           imgs.add(rpcObject.getData().toString());
                                       }
                                   }
                                   Gson gson = new Gson();
                                   String  imgsJson  = gson.toJson(imgs);
                                   LogUtils.e(TAG,"imgs=="+imgsJson);

                                   // Passes the JSON array to the page as a single-quoted string,
                                   // e.g. ["u1"] becomes
                                   // javascript:selectImagesFromNative('["u1"]').
                                   my_web.loadUrl("javascript:selectImagesFromNative('"+imgsJson+"')");

                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   LogUtils.e(TAG, e.getMessage());
                                   // A failure in any one upload ends the whole zip, so the page
                                   // receives nothing and the user sees the error message.
                                   ToastUtil.showTextToast(WebViewActivity.this, e.getMessage());
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this dispose, the composite disposes any subscription added to it later right
        // away.
        uploads.dispose();
        if (my_web != null) {
            // Loads a blank page and clears history, then detaches the view from its parent before
            // destroy(). Setting my_web to null makes later null checks skip it.
            my_web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            my_web.clearHistory();
            ((ViewGroup) my_web.getParent()).removeView(my_web);
            my_web.destroy();
            my_web = null;
        }

    }
}
