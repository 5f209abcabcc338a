/*
 * Shows a web page of student orders inside a fragment and links that page to native screens. When
 * the view is created, the code styles the status bar and wires the back icon to the web history.
 * It then copies the first stored token into a cookie for the page address and loads the page. It
 * also registers a JavaScript bridge named APP_NATIVE, whose methods move onto the UI thread to
 * open the image picker, dial a number, route to other activities or set the header title.
 * EventBus registration runs from onCreateView to onDestroyView, so a RefreshOrder event can
 * reload the page only while the view exists.
 */
package com.bridelor.univcube.webview;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridelor.univcube.R;
import com.bridelor.univcube.base.BaseFragment;
import com.bridelor.univcube.bean.TokenBean;
import com.bridelor.univcube.bean.model.RefreshOrder;
import com.bridelor.univcube.dao.DbCore;
import com.bridelor.univcube.detail.imageselector.HFImageSelector;
import com.bridelor.univcube.util.LogUtils;
import com.bridelor.univcube.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.telvalio.appupdate.utils.LogUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 内部webViewFragment
 * @Packagename: com.bridelor.univcube.webview
 */
public class WebViewFragment extends BaseFragment {

    private static final String TAG = "WebViewFragment";
    /**
     * Assigned in initView, so it stays null until onCreateView has run; reload and the bridge
     * callbacks depend on it.
     */
    private MyWebView my_webView;


    private RelativeLayout rl_head_title;
    private ImageView iv_web_back;
    private TextView tv_web_middle;


    /**
     * The arguments Bundle is empty, so nothing is read back from getArguments.
     */
    public static WebViewFragment newInstance() {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing if called before the view exists, because my_webView is still null then;
     * onMessageEvent uses this path.
     */
    public void reload () {
        if (my_webView != null){
            my_webView.reload();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Request code handed to the image selector, together with the host activity, by both openPage
     * variants when the page asks for selectImage.
     */
    private static final int RequestCode = 2199;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        // initView must run first: it assigns my_webView, which any reload triggered after the
        // EventBus registration in initData needs.
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        // Registered once per view creation and paired with the unregister in onDestroyView, so
        // recreating the view does not register twice.
        EventBus.getDefault().register(this);
    }

    private void initView(View view) {

        View view_top_bar = view.findViewById(R.id.view_top_bar);
        view_top_bar.setBackgroundColor(getResources().getColor(R.color.white));
        // Pads the top bar to the status bar height and uses dark status icons, which stay
        // readable on the white background set above.
        ImmersionBar.with(this)
                .titleBar(view_top_bar)
                .statusBarDarkFont(true)
                .init();

        my_webView = view.findViewById(R.id.my_webView);

        rl_head_title = view.findViewById(R.id.rl_head_title);
        iv_web_back = view.findViewById(R.id.iv_web_back);
        tv_web_middle = view.findViewById(R.id.tv_web_middle);
        // Only steps back through the page's own history; on the first page a tap does nothing and
        // the activity stays open.
        iv_web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (my_webView.canGoBack()) {
                    my_webView.goBack();
                }
            }
        });


        // Reads every stored token row but uses only the first; with no rows the cookie step is
        // skipped and the page loads without a token.
        List<TokenBean> tokenBeans = DbCore.getDaoSession().getTokenBeanDao().queryBuilder().list();
        if (tokenBeans != null && tokenBeans.size()>0){
            // For a stored token abc this builds the cookie string token=abc.
            String token = "token=" + tokenBeans.get(0).getToken();
            if (!TextUtils.isEmpty(token)) {
                // Percent-decodes the value, so a stored %3D reaches the cookie as =.
                token = Uri.decode(token);
                // The cookie is set before loadUrl so that the first request for the page already
                // carries it.
                my_webView.syncCookie("https://www.sample-app.example/student_order/orderlist", token);
            }
        }

        my_webView.loadUrl("https://www.sample-app.example/student_order/orderlist");


        // WebView calls these methods on its own background thread, not the UI thread, which is
        // why each method posts its work with runOnUiThread before touching views or starting
        // activities.
        my_webView.addJavascriptInterface(new IWebViewJSFunction() {
            @JavascriptInterface
            @Override
            public String openPage(String type, String params) {
                // The Runnable is only queued here, so the page receives the return value before
                // any of the actions below have run.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.eTag(TAG,"addJavascriptInterface type===" + type+",params==" + params);
                        JSONObject jsonObject = null;
                        // Each case for this two-argument call expects params to be a JSON object
                        // string; unknown types are only logged.
                        switch (type) {
                            case "selectImage"://选择图片
                                LogUtils.e(TAG,"打开图片选择器");
                                // Opens a picker for a single image without the camera option,
                                // tied to the host activity and RequestCode.
                                new HFImageSelector.Builder()
                                        .showCamera(false) //不显示相机
                                        .setMaxcount(1) //设置最大可选择数量
                                        .build()
                                        .start(getActivity(), RequestCode);
                                break;
                            case "close":
                                break;
                            case "goBack"://返回
                                if (my_webView.canGoBack()) {
                                    my_webView.goBack();
                                }
                                break;
                            // Expects params like {"phoneNum":"123"}; unparsable JSON leaves the
                            // switch at once, and a missing key is only printed before callNative
                            // is skipped.
                            case "openCall"://拨打电话
                                if (!TextUtils.isEmpty(params)) {

                                    try {
                                        jsonObject = new JSONObject(params);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                    try {
                                        String phoneNum = (String) jsonObject.get("phoneNum");
                                        callNative(phoneNum);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtil.showImageToast(getActivity(),"手机号为空");
                                }
                                break;
                            // Expects params like {"url":"..."}; the pay screen gets it as the url
                            // extra, and the host activity finishes right after navigation, so
                            // this page closes.
                            case "openPay"://跳转到支付页面
                                if (!TextUtils.isEmpty(params)) {

                                    try {
                                        jsonObject = new JSONObject(params);
                                        String payUrl = (String) jsonObject.get("url");
                                        ARouter.getInstance().build("/vip/VipPayActivity").withString("url",payUrl).navigation();
                                        getActivity().finish();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    LogUtils.e(TAG,"无支付地址");
                                }
                                break;
                            // Expects params like {"id":"42"}, passed on as the orderId extra; a
                            // parse failure or a missing id is logged and nothing opens.
                            case "openOrderDetail":// 跳转到订单详情
                                try {
                                    if (!TextUtils.isEmpty(params)) {
                                        jsonObject = new JSONObject(params);
                                        String orderId = (String) jsonObject.get("id");
                                        ARouter.getInstance().build("/detail/OrderDetailActivity").withString("orderId", orderId).navigation();
                                    }else {
                                        LogUtils.e(TAG,"无订单号");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    LogUtils.e(TAG,"e=="+ e.getMessage());
                                }

                                break;
                            case "openOtherH5"://打开其它h5页面
                                //url的值必传，title和closeAuto可以空
                                if (!TextUtils.isEmpty(params)) {

                                    JSONObject jso = null;
                                    try {
                                        jso = new JSONObject(params);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        break;
                                    }

                                    String url = "";
                                    String title = "";
                                    // All three reads share one try block, so a missing title
                                    // keeps the already-fixed url, while a missing url leaves both
                                    // url and title empty and navigation still goes ahead.
                                    try {
                                        url = (String) jso.get("url");
                                        if (!url.contains("https:") && !url.contains("http:")){
                                            url ="https://" + url;
                                        }
                                        title = (String) jso.get("title");
                                        boolean closeAuto = (Boolean) jso.get("closeAuto");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    ARouter.getInstance().build("/web/WebViewActivity").withString("h5Url",url).withString("title", title)
                                            .navigation();
                                }else {
                                    LogUtils.e(TAG,"OTHERH5  url 错误");
                                }

                                break;
                            case "openLogin"://重新登录
                                // In this two-argument form, openLogin and openMain leave the host
                                // activity open; the one-argument form below finishes it.
                                ARouter.getInstance().build("/login/LoginActivity").navigation();
                                break;
                            case "openMain"://跳转到主页面
                                ARouter.getInstance().build("/app/MainActivity").navigation();
                                break;
                            default:
                                LogUtils.e(TAG, "Unexpected value: " + type);
                                break;
                        }
                    }
                });
                return type;
            }

            @JavascriptInterface
            @Override
            public String openPage(String type) {
                LogUtils.eTag(TAG,"addJavascriptInterface type===" + type);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.eTag(TAG,"addJavascriptInterface type===" + type);
                        switch (type) {
                            case "selectImage"://选择图片
                                LogUtils.e(TAG,"打开图片选择器");
                                new HFImageSelector.Builder()
                                        .showCamera(false) //不显示相机
                                        .setMaxcount(1) //设置最大可选择数量
                                        .build()
                                        .start(getActivity(), RequestCode);
                                break;
                            case "close"://关闭页面
                                getActivity().finish();
                                break;
                            case "goBack"://返回
                                if (my_webView.canGoBack()) {
                                    my_webView.goBack();
                                }
                                break;

                            case "openLogin"://重新登录
                                ARouter.getInstance().build("/login/LoginActivity").navigation();
                                getActivity().finish();
                                break;

                            case "openMain"://跳转到主页面
                                // The activity finishes before MainActivity is routed to, the
                                // reverse of the order used for openLogin above.
                                getActivity().finish();
                                ARouter.getInstance().build("/app/MainActivity").navigation();
                                break;
                        }
                    }
                });

                return type;
            }

            @JavascriptInterface
            @Override
            public void setTitle(String name) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.eTag(TAG,"addJavascriptInterface name===" + name);
                        if (!TextUtils.isEmpty(name)) {
                            tv_web_middle.setText(name);
                        }else {
                            tv_web_middle.setText("");
                        }
                        tv_web_middle.setVisibility(View.VISIBLE);
                    }
                });

            }
        }, "APP_NATIVE");


    }

    /**
     * Asks for CALL_PHONE at runtime through RxPermissions; an empty number only shows a toast and
     * neither asks for the permission nor finishes the activity.
     */
    private void callNative(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)) {
            new RxPermissions(getActivity()).request(Manifest.permission.CALL_PHONE).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean granted) {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // Uri.fromParts encodes the number into the scheme-specific part, so 123
                        // becomes tel:123; ACTION_DIAL then opens the dialer prefilled without
                        // placing the call.
                        Uri data = Uri.fromParts("tel", phoneNum, null);
                        intent.setData(data);
                        startActivity(intent);
                    }else {
                        ToastUtil.showImageToast(getActivity(),"权限不足");
                    }
                    // Runs after both the granted and the denied branch, so the host activity
                    // always closes once the permission result arrives.
                    getActivity().finish();


                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            ToastUtil.showImageToast(getActivity(),"手机号为空");
        }

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the register call in initData, so events stop reaching this fragment once its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which reload needs because it calls
     * into the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshOrder refreshOrder) {
        LogUtil.e(TAG, refreshOrder.isFlag());
        if (refreshOrder != null) {
            // Only a true flag reloads; a false flag is ignored.
            if (refreshOrder.isFlag()) {
                reload ();
            }
        }
    }


}
