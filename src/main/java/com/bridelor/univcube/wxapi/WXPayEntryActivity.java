/*
 * Receives the WeChat SDK's payment result, rebroadcasts its error code locally under
 * wxPayResultAction, shows a toast for non-zero codes and closes itself. onCreate and onNewIntent
 * both hand the delivered intent to the IWXAPI, which calls back onResp with this activity as
 * handler.
 */
package com.bridelor.univcube.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bridelor.univcube.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

//支付回调
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    public static final String wxPayResultAction = "com.bridelor.univcube.wxapi.WXPayEntryActivity.wxPayResultAction";

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The API is created here before handleIntent, and onNewIntent reuses this same instance.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // Receivers of wxPayResultAction read the code from the "WXPayEntryActivity_ResultCode"
        // extra; it is sent for every code, including 0.
        Intent it = new Intent(wxPayResultAction);

        it.putExtra("WXPayEntryActivity_ResultCode", resp.errCode);

        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(it);

        // Every branch finishes the activity, and only code 0 skips the toast; for example -2
        // shows the cancel message.
        switch (resp.errCode) {
            case 0:
                finish();
                break;
            case -1:
                ToastUtil.showTextToast(WXPayEntryActivity.this, "签名或App配置异常！");
                finish();
                break;
            case -2:
                ToastUtil.showTextToast(WXPayEntryActivity.this, "支付取消！");
                finish();
                break;
            default:
                ToastUtil.showTextToast(WXPayEntryActivity.this, "支付失败！");
                finish();
                break;
        }

    }
}
