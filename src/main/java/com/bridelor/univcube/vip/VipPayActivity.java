/*
 * Lets the user pick WeChat Pay or Alipay, asks PayPresenter to create a VIP order at the injected
 * url, and hands the returned payment data to the matching SDK. Both SDK outcomes end up as
 * Messages on mHandler: Alipay's posted from a worker thread, WeChat's from wxPayResultReceiver.
 * Success closes the page and opens the membership web page; failure only shows a toast. The
 * receiver is registered in onCreate and unregistered in onDestroy, with wxPayResultReceiverTag
 * recording whether registration happened.
 */
package com.bridelor.univcube.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.bridelor.univcube.R;
import com.bridelor.univcube.base.BaseActivity;
import com.bridelor.univcube.bean.PayResult;
import com.bridelor.univcube.bean.WxPayBean;
import com.bridelor.univcube.bean.WxPayInfo;
import com.bridelor.univcube.util.LogUtils;
import com.bridelor.univcube.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 提交创建VIP订单，创建成功后调起支付宝或微信支付
 * 支付宝支付：子线程调用支付接口，结果通过Handler返回
 * 微信支付：支付结果通过本地广播返回，再交给Handler处理
 * <p>
 * 支付成功后关闭本页面并跳转到会员权益H5页面
 */
public class VipPayActivity extends BaseActivity implements View.OnClickListener,
        PayContract.View {

    private final static String TAG = "VipPayActivity";

    /**
     * Filled from the "url" launch extra by the generated injector; choosePay does nothing while
     * it is null or empty.
     */
    @Autowired(name = "url")
    String url;

    private RelativeLayout rl_pay_wx, rl_pay_ali;
    private ImageView iv_wx_choose, iv_ali_choose;
    private TextView tv_pay;

    /**
     * Created on the first pay tap and reused for later taps.
     */
    private PayPresenter payPresenter;
    // 支付类型，默认支付宝
    private String orderType;
    // The type the last order was created with; its response is paid through this provider.
    private String payType;

    /**
     * Set once the receiver is registered, so onDestroy unregisters only a receiver that was
     * actually added.
     */
    private boolean wxPayResultReceiverTag = false; //是否注册微信支付广播
    /**
     * The two flags are Message.what codes that tell mHandler which provider a result came from.
     */
    private static final int WX_PAY_FLAG = 422;     //微信支付标记
    private static final int ALI_PAY_FLAG = 311;    //支付宝支付标记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_pay);

        init();

        // Registering at creation means a WeChat result broadcast sent while this page is still
        // alive is caught even though WeChat runs in another app.
        initReceiver();
    }

    private void init() {
        ImageView iv_pay_back = findViewById(R.id.iv_pay_back);
        iv_pay_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rl_pay_wx = findViewById(R.id.rl_pay_wx);
        rl_pay_wx.setOnClickListener(this);
        iv_wx_choose = findViewById(R.id.iv_wx_choose);

        rl_pay_ali = findViewById(R.id.rl_pay_ali);
        rl_pay_ali.setOnClickListener(this);
        iv_ali_choose = findViewById(R.id.iv_ali_choose);

        tv_pay = findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(this);

        // Alipay stays selected until the user taps the WeChat row.
        orderType = "ALIPAY";
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void onClick(View v) {
        // The two rows only swap the check images and orderType; no request is sent until the pay
        // button is tapped.
        switch (v.getId()) {
            case R.id.rl_pay_wx:
                iv_wx_choose.setImageDrawable(getResources().getDrawable(R.drawable.choose));
                iv_ali_choose.setImageDrawable(getResources().getDrawable(R.drawable.unchoose));
                orderType = "WXPAY";
                break;
            case R.id.rl_pay_ali:
                iv_wx_choose.setImageDrawable(getResources().getDrawable(R.drawable.unchoose));
                iv_ali_choose.setImageDrawable(getResources().getDrawable(R.drawable.choose));
                orderType = "ALIPAY";
                break;
            case R.id.tv_pay:
                choosePay();
                break;
            default:
                break;

        }
    }

    private void choosePay() {
        if (payPresenter == null) {
            payPresenter = new PayPresenter(this);
        }
        // A null or empty url makes the pay tap silently do nothing, with no toast.
        if (payPresenter != null && !TextUtils.isEmpty(url)) {
            // Taken before the request so the response is paid with the type this order was
            // created with.
            payType = orderType;
            payPresenter.createVipOrderForApp(url, orderType);
        }
    }

    @Override
    public void createVipOrderSuccess(WxPayBean wxPayBean) {//提交订单成功，调起微信/支付宝支付
        jumpPay(wxPayBean);
    }

    @Override
    public void createVipOrderForAppFail(String failMsg) {
        // Shows the server's msg or the exception message from PayPresenter.
        ToastUtil.showTextToast(this, failMsg);
    }

    /**
     * 跳转微信，支付宝支付
     *
     * @param wxPayBean
     */
    private void jumpPay(WxPayBean wxPayBean) {
        // One WxPayInfo serves both providers; for Alipay its sign field carries the whole order
        // string passed to payV2.
        WxPayInfo wxPayInfo = wxPayBean.getData();
        // This branches on the type sent with the order, not on orderType as it is when the
        // response arrives.
        if (TextUtils.equals("WXPAY", payType)) {//微信支付
            String APP_ID = "YOUR_WX_APP_ID"; // 微信的app_id，固定不变
            IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, false);//微信支付需要用到IWXAPI
            PayReq req = new PayReq();//用于支付的参数
            req.appId = wxPayInfo.getAppId();
            req.sign = wxPayInfo.getSign();
            req.prepayId = wxPayInfo.getPrepayId();
            req.packageValue = wxPayInfo.getPackageValue();
            req.nonceStr = wxPayInfo.getNonceStr();
            req.partnerId = wxPayInfo.getPartnerId();
            req.timeStamp = wxPayInfo.getTimeStamp();
            // sendReq only hands the request to WeChat; the outcome arrives later through
            // wxPayResultReceiver.
            api.sendReq(req);
        } else {//支付宝支付

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask aliPay = new PayTask(VipPayActivity.this);
                    // payV2 blocks this worker thread until Alipay returns its result map.
                    Map result = aliPay.payV2(wxPayInfo.getSign(), true); // 调用支付接口【此方法在主线程调用无效，必须在子线程】
                    LogUtils.i(TAG, "getSignByAlipayTradeAppPay" + result.toString());
                    // The result map travels as msg.obj and is read back in the ALI_PAY_FLAG
                    // branch of mHandler.
                    Message msg = new Message();
                    msg.what = ALI_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用 启动支付线程
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * 支付宝、微信支付结果处理
     */
    private Handler mHandler = new Handler() {
        // The handler is created with the activity on the main thread, so messages from the Alipay
        // thread and the receiver are handled there and the runOnUiThread calls run immediately.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_FLAG:
                    // msg.obj is the Map that the Alipay runnable put there, so the unchecked cast
                    // matches what was sent.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();  // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();//系统定义的支付结果编码
                    // 判断resultStatus为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showImageToast(VipPayActivity.this, "支付成功");
                                skip();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showImageToast(VipPayActivity.this, "支付失败");
                            }
                        });
                    }
                    break;
                case WX_PAY_FLAG:
                    // Only 0 counts as success; any other code, including -555 when the broadcast
                    // lacked the extra, shows the failure toast.
                    if (msg.arg1 == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showImageToast(VipPayActivity.this, "支付成功");
                                skip();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showImageToast(VipPayActivity.this, "支付失败");
                            }
                        });
                    }
                    break;
            }
        }
    };

    /**
     * 微信支付返回广播注册
     */
    private void initReceiver() {
        // The action must match the one the WeChat result sender broadcasts, or no result ever
        // reaches this page.
        IntentFilter filter = new IntentFilter("com.bridelor.univcube.wxapi.WXPayEntryActivity.wxPayResultAction");
        //注册广播
        if (!wxPayResultReceiverTag) {
            wxPayResultReceiverTag = true;
            // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
            LocalBroadcastManager.getInstance(this).registerReceiver(wxPayResultReceiver, filter);
        }
    }

    /**
     * 微信支付返回广播接收者
     */
    private BroadcastReceiver wxPayResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d("TAG", "initReceiver--payResu");
            if (null != intent) {
                // -555 is the fallback when the intent carries no result code, and it falls into
                // the failure branch of mHandler.
                int payResultCode = intent.getIntExtra("WXPayEntryActivity_ResultCode", -555);
                LogUtils.d("TAG", "initReceiver--payResultCode:" + payResultCode);
                Message msg = new Message();
                msg.what = WX_PAY_FLAG;
                msg.arg1 = payResultCode;
                // Forwarding through mHandler keeps WeChat results on the same path as Alipay
                // results.
                mHandler.sendMessage(msg);
            }
        }
    };

    /**
     * 支付成功后关闭本页面并跳转到会员权益H5页面
     */
    private void skip() {
        // Finishing first takes the payment page off the back stack, so going back from the web
        // page does not return here.
        finish();
        ARouter.getInstance().build("/web/WebViewActivity").withString("h5Url","https://www.campus-app.example/student_my/vip").navigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matters because the receiver object holds a reference to this activity.
        if (wxPayResultReceiverTag) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxPayResultReceiver);
        }
    }

}
