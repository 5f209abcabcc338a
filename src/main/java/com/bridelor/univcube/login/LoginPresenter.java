/*
 * Runs the login network calls and third-party sign-ins for a LoginContract.View and reports each
 * outcome back through it. Requests go through ApiManager's service with JSON bodies. They run on
 * the io scheduler and deliver on the main thread, so view callbacks can update widgets. WeChat
 * and QQ sign-in go through UMShareAPI.getPlatformInfo, and the WeChat result reaches
 * serverWxLogin by way of the view. A server answer is a success only when its code is 200; other
 * codes and transport errors go to the fail callbacks with a message.
 */
package com.bridelor.univcube.login;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bridelor.univcube.bean.DoLoginBean;
import com.bridelor.univcube.bean.UserInfoBean;
import com.bridelor.univcube.bean.dto.RPCObject;
import com.bridelor.univcube.bean.model.ServerWxLogin;
import com.bridelor.univcube.network.ApiManager;
import com.bridelor.univcube.util.LogUtils;
import com.bridelor.univcube.util.rsa.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter implements LoginContract.Presenter {
    private static final String TAG = "LoginPresenter";
    /**
     * The callbacks in login check this for null; the other requests call it directly.
     */
    private LoginContract.View mView;
    private Context mContext;
    /**
     * getPlatformInfo needs the activity to launch the third-party sign-in; the context is used to
     * get the UMShareAPI instance.
     */
    private Activity mActivity;

    public LoginPresenter(LoginContract.View mView, Activity mActivity, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
        this.mActivity = mActivity;
    }


    @Override
    public void login(String loginType, String password, String telephone, String username, String verificationCode) {
        //登录逻辑
        DoLoginBean loginBean = new DoLoginBean();
        //请求路径
        String bodyPath = "";
        if (loginType.equals("SMS")) {
            loginBean.setTelephone(telephone);
            loginBean.setVerificationCode(verificationCode);
            bodyPath = "/api/studentMobileLogin";
        } else if (loginType.equals("PASSWORD")) {
            loginBean.setUsername(username);
            try {
                //密码使用RSA公钥加密后以Base64提交
                String encryptedPassword = RSAUtils.encryptToBase64(password.getBytes(Charset.forName("UTF-8")), RSAUtils.generatePublicKey("-----BEGIN PUBLIC KEY-----\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoZWoI7QhPAFp6+VKN3icBkR2l7eFBGsxZMqTmlBBp31D2Uz8xDCCWGUk8pKjxii7N5wtUWiStvPR07Z8GaTnx2E7ppVeBcFl3XBKUZSGi1JdddXMzp9LOb3RIHvvKV9xOQfiuYIibHVKHkapOn0lgRFtWUWu00YJ/RBwNtBv2FxZbxJ1KFxkqxgQM7mRhK248AtEiKBxTZiyyu4ukYSrLoDX0ELniYBFR4hjsM/vCsaH3aZG+KFw98qKf/6nJQzDecZTdwAnSW7p413camMNAElEyXDXE8IgOgxHOSqyZzwaxhCLynsADPX2eL48PiHPwt5upPU7AFxxiUULfdhJTQIDAQAB-----END PUBLIC KEY-----"));
                loginBean.setPassword(encryptedPassword);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bodyPath = "/api/studentPasswordLogin";
        }
        // Under Gson's default settings, null fields are left out, so the body holds only the
        // fields this mode set.
        String bodyStr = new Gson().toJson(loginBean);
        LogUtils.e(TAG, "bodyPath=" + bodyPath);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), bodyStr);
        ApiManager.getInstance().SeviceApi()
                .rawPostLogin(bodyPath, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RPCObject<ServerWxLogin>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RPCObject<ServerWxLogin> serverWxLoginRPCObject) {
                        LogUtils.eTag(TAG, serverWxLoginRPCObject.toString());
                        // Only code 200 is a success. For example, any other code goes to
                        // loginFail with the server's msg.
                        if (serverWxLoginRPCObject.getCode() == 200) {
                            if (mView != null) {
                                mView.loginSuccess(serverWxLoginRPCObject.getData());
                            }
                        } else {
                            if (mView != null) {
                                mView.loginFail(serverWxLoginRPCObject.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors also go to loginFail, with the exception message as
                        // text.
                        LogUtils.eTag(TAG, e.getMessage());
                        if (mView != null) {
                            mView.loginFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loginWx() {
        UMAuthListener btnLogin_authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e(TAG, "loginWx onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Reads the keys name, unionid, iconurl and uid from the platform map; a missing
                // key yields null.
                String userName = map.get("name");
                String unionId = map.get("unionid");
                String iconurl = map.get("iconurl");
                String thirdPartyId = map.get("uid");
                Log.e(TAG, "微信登录成功userName==" + userName + "，unionid==" + unionId + "，iconurl==" + iconurl + "，thirdPartyId==" + thirdPartyId);
                // The view receives unionId as both its first and its third argument; the uid
                // value is only logged.
                mView.wxLoginSuccess(unionId, userName, unionId, iconurl);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.e(TAG, "wx登录失败 message==" + throwable.getMessage());
                mView.wxLoginFail(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // A cancelled sign-in reaches no view callback.
                Log.e(TAG, "loginWx onCancel");
            }
        };

        UMShareAPI.get(mContext).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, btnLogin_authListener);
    }

    @Override
    public void serverWxLogin(String thirdPartyId) {
        //通过unionid到服务器进行微信登录

        JsonObject json = new JsonObject();
        // The id arrives as thirdPartyId but is sent under the key "openId".
        json.addProperty("openId", thirdPartyId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
        ApiManager.getInstance().SeviceApi()
                .rawPostWxLogin("/api/wxStudentLogin", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RPCObject<ServerWxLogin>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RPCObject<ServerWxLogin> response) {
                        // Reads the public code and msg fields directly, with the same rule as
                        // login: 200 means success, anything else means failure.
                        if (response.code == 200) {
                            // thirdPartyId is passed back so the view's result check gets the same
                            // id that was posted.
                            mView.serverWxLoginSuccess(response.getData(), thirdPartyId);
                        } else {
                            mView.serverWxLoginFail(response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.serverWxLoginFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loginQQ() {
        UMAuthListener btnLogin_authListener = new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String userName = map.get("name");
                String iconurl = map.get("iconurl");
                String thirdPartyId = map.get("uid");
                // On QQ success, uid is forwarded as the third-party id; start and cancel do
                // nothing.
                mView.qqLoginSuccess(thirdPartyId, userName, iconurl);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                mView.qqLoginFail(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        };

        UMShareAPI.get(mContext).getPlatformInfo(mActivity, SHARE_MEDIA.QQ, btnLogin_authListener);
    }

    @Override
    public void getUserInfo() {
        ApiManager.getInstance().SeviceApi()
                .getUserInfo("/api/getStudentInfo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // Success needs both code 200 and non-null data. Code 200 with null data
                        // goes to getUserInfoFail with the server msg, so the view never receives
                        // a null profile.
                        if (userInfoBean.getCode() == 200) {
                            if (userInfoBean.getData() != null) {
                                mView.getUserInfoSuccess(userInfoBean.getData());
                            } else {
                                mView.getUserInfoFail(userInfoBean.getMsg());
                            }
                        } else {
                            mView.getUserInfoFail(userInfoBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getUserInfoFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSmsCode(String telephone) {
        JsonObject json = new JsonObject();
        // The body is a single-field JSON object keyed "telephone".
        json.addProperty("telephone", telephone);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
        ApiManager.getInstance().SeviceApi()
                .sendSmsCode("/api/basic/sendSmsCode", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RPCObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RPCObject response) {
                        if (response.getCode() == 200) {
                            // The RPCObject is raw, so its data is cast to String before it
                            // reaches the view.
                            mView.getSmsCodeSuccess((String) response.getData());

                        } else {
                            mView.getSmsCodeFail(response.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getSmsCodeFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
