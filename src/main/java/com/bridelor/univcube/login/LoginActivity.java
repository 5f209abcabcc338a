/*
 * Login screen that switches between an SMS-code form and a username/password form, and passes the
 * entered values to LoginPresenter. The presenter answers through the LoginContract.View
 * callbacks. A successful direct login, or a WeChat sign-in followed by the server login, leads to
 * getUserInfo. The returned profile replaces the stored user record, and the screen finishes into
 * the main activity. loginType and the visible body layout must change together, and initView
 * starts both in SMS mode. After each code request a 60-second countdown locks the code button.
 */
package com.bridelor.univcube.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridelor.univcube.R;
import com.bridelor.univcube.base.BaseActivity;
import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.bean.model.ServerWxLogin;
import com.bridelor.univcube.bean.model.UserInfo;
import com.bridelor.univcube.dao.DbCore;
import com.bridelor.univcube.util.LogUtils;
import com.bridelor.univcube.util.LoginCheck;
import com.bridelor.univcube.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginContract.View {
    private static final String TAG = "LoginActivity";
    private LinearLayout ll_login_change;
    private TextView tv_change;
    private RelativeLayout rl_body_phone;
    private EditText et_phone;
    private TextView tv_authcode;
    private EditText et_code;
    private RelativeLayout rl_body_user;
    private EditText et_username;
    private ImageView iv_username_clear;
    private EditText et_pwd;
    private TextView tv_forget_pwd;
    private CheckBox ck_box;
    private TextView tv_agreement;
    private TextView tv_login;
    private TextView tv_register;
    private ImageView iv_login_qq;
    private ImageView iv_login_wx;
    /**
     * Countdown that drives the code button. A new one is made on each request, and the latest is
     * cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Decides which fields doLogin validates and which endpoint the presenter posts to.
     */
    private String loginType; //登录类型  "PASSWORD"密码登录  "SMS"短信登录
    private LoginPresenter loginPresenter;
    private String telephone;
    private String verificationCode;
    private String username;
    private String password;
    private LinearLayout ll_privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ImmersionBar.with(this).init();//初始化沉浸式状态栏
        initView();
        initData();
    }

    private void initData() {
        // The activity passes itself as view, activity and context, and the presenter keeps all
        // three for its requests.
        loginPresenter = new LoginPresenter(this, this, this);
        //监听输入
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only when the trimmed username has text, so input of only
                // spaces keeps it hidden.
                if (TextUtils.isEmpty(et_username.getText().toString().trim())) {
                    iv_username_clear.setVisibility(View.GONE);
                } else {
                    iv_username_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void initView() {
        ll_login_change = (LinearLayout) findViewById(R.id.ll_login_change);
        ll_login_change.setOnClickListener(this);
        tv_change = (TextView) findViewById(R.id.tv_change);

        rl_body_phone = (RelativeLayout) findViewById(R.id.rl_body_phone);
        et_phone = (EditText) findViewById(R.id.et_phone);
        tv_authcode = (TextView) findViewById(R.id.tv_authcode);
        tv_authcode.setOnClickListener(this);
        et_code = (EditText) findViewById(R.id.et_code);

        rl_body_user = (RelativeLayout) findViewById(R.id.rl_body_user);
        et_username = (EditText) findViewById(R.id.et_username);
        iv_username_clear = (ImageView) findViewById(R.id.iv_username_clear);
        iv_username_clear.setOnClickListener(this);
        // Hidden at start because the username field starts empty and the watcher fires only on
        // changes.
        iv_username_clear.setVisibility(View.GONE);
        et_pwd = (EditText) findViewById(R.id.et_pwd);

        ck_box = (CheckBox) findViewById(R.id.ck_box);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        tv_agreement.setOnClickListener(this);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_login.setOnClickListener(this);
        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_register.setOnClickListener(this);
        tv_forget_pwd = (TextView) findViewById(R.id.tv_forget_pwd);
        tv_forget_pwd.setOnClickListener(this);
        iv_login_qq = (ImageView) findViewById(R.id.iv_login_qq);
        iv_login_qq.setOnClickListener(this);
        iv_login_wx = (ImageView) findViewById(R.id.iv_login_wx);
        iv_login_wx.setOnClickListener(this);

        // Start state is SMS: the phone body is shown and the label offers the username form.
        // loginType is set to match.
        rl_body_user.setVisibility(View.GONE);
        rl_body_phone.setVisibility(View.VISIBLE);
        loginType = "SMS";
        tv_change.setText(getResources().getString(R.string.change_user));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                //占位拦截，跳转到注册页面

                ARouter.getInstance()
                        .build("/web/WebViewActivity")
                        .withString("h5Url", "https://www.campus-portal.example/student_my/register/student")
                        .navigation();
                break;
            case R.id.ll_login_change:
                // The current mode is read from the label text, not from loginType. If the label
                // shows change_user, the form is SMS and switches to password; otherwise it
                // switches back. Each branch updates the label, both layouts and loginType
                // together.
                if (tv_change.getText().toString().trim().equals(getResources().getString(R.string.change_user))) {
                    //改变登录方式为用户名密码登录
                    tv_change.setText(getResources().getString(R.string.change_phone));
                    rl_body_phone.setVisibility(View.GONE);
                    rl_body_user.setVisibility(View.VISIBLE);
                    loginType = "PASSWORD";
                } else {
                    //改变登录方式为短信验证码登录
                    tv_change.setText(getResources().getString(R.string.change_user));
                    rl_body_phone.setVisibility(View.VISIBLE);
                    rl_body_user.setVisibility(View.GONE);
                    loginType = "SMS";
                }

                break;
            case R.id.tv_authcode:
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtil.showTextToast(this, getResources().getString(R.string.toast_phone_null));
                    return;
                }
                // length() counts raw characters, spaces included. "138 0000" passes the empty
                // check but fails here (8 < 11). Only inputs shorter than 11 characters are
                // rejected.
                if (et_phone.length() < 11) {
                    ToastUtil.showTextToast(this, getResources().getString(R.string.toast_phone_num));
                    return;
                }
                // The countdown starts as soon as the request is sent, without waiting for
                // getSmsCodeSuccess, so a failed request also locks the button.
                loginPresenter.getSmsCode(et_phone.getText().toString().trim());

                // 60000 ms in total with a tick every 1000 ms; onTick makes the button
                // unclickable, so it can't be tapped during the countdown.
                time = new TimeCount(60000, 1000);//构造CountDownTimer对象
                time.start();
                break;
            case R.id.iv_username_clear:
                // Setting empty text fires afterTextChanged, which hides this icon again.
                et_username.setText("");
                break;
            case R.id.tv_agreement:
                //占位拦截，跳转到用户协议页面
                ARouter.getInstance()
                        .build("/web/WebViewActivity")
                        .withString("h5Url", "https://www.campus-portal.example/student_my/agreement")
                        .navigation();
                break;
            case R.id.tv_forget_pwd:
                //占位拦截，跳转到忘记密码页面
                ARouter.getInstance()
                        .build("/web/WebViewActivity")
                        .withString("h5Url", "https://www.campus-portal.example/student_my/changePassword")
                        .navigation();
                break;
            case R.id.tv_login:
                doLogin();
                break;
            case R.id.iv_login_wx:
                loginPresenter.loginWx();
                break;
            case R.id.iv_login_qq:
                // QQ only shows a fixed toast; the presenter's loginQQ is not called from here.
                ToastUtil.showTextToast(this,"暂未开通");
                break;
            default:
                break;
        }
    }

    private void doLogin() {
        //当前为短信登录
        if (loginType.equals("SMS")) {
            // Fields are checked per mode, then the agreement box is checked for both modes. The
            // first check that fails shows a toast and returns, so no request is sent.
            if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                ToastUtil.showTextToast(this, getResources().getString(R.string.toast_phone_null));
                return;
            }
            if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                ToastUtil.showTextToast(this, getResources().getString(R.string.toast_auth_null));
                return;
            }
        }
        //当前为密码登录
        if (loginType.equals("PASSWORD")) {
            if (TextUtils.isEmpty(et_username.getText().toString().trim())) {
                ToastUtil.showTextToast(this, getResources().getString(R.string.toast_username_null));
                return;
            }
            if (TextUtils.isEmpty(et_pwd.getText().toString().trim())) {
                ToastUtil.showTextToast(this, getResources().getString(R.string.toast_pwd_null));
                return;
            }
        }
        if (!ck_box.isChecked()) {
            ToastUtil.showTextToast(this, getResources().getString(R.string.toast_agreement_null));
            return;
        }
        //执行登录操作
        telephone = et_phone.getText().toString().trim();
        verificationCode = et_code.getText().toString().trim();
        username = et_username.getText().toString().trim();
        password = et_pwd.getText().toString().trim();
        if (loginPresenter != null) {
            loginPresenter.login(loginType, password, telephone, username, verificationCode);
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void loginSuccess(ServerWxLogin data) {
        // For a plain login, checkResult gets an empty open id. The profile is fetched only when
        // it returns true.
        if (data != null) {
            //校验登录结果后获取用户信息
            if (LoginCheck.checkResult(data,"")) {
                loginPresenter.getUserInfo();
            }

        }
    }

    private void JumpMainActivity() {
        // Finishing first takes the login screen off the back stack, so Back from the main
        // activity doesn't return here.
        finish();
        ARouter.getInstance()
                .build("/app/MainActivity")
                .navigation();
    }

    @Override
    public void loginFail(String msg) {
        ToastUtil.showTextToast(LoginActivity.this,msg);
    }

    @Override
    public void getUserInfoSuccess(UserInfo data) {
        //将本地保存的token写入用户信息
        String token = SaveData.getToken();
        // The stored record takes the token saved in SaveData. An empty token leaves the token
        // already in data unchanged.
        if (!TextUtils.isEmpty(token)) {
            data.setToken(token);
        }
        //获取到最新的用户信息，刷新本地用户信息
        DbCore.getDaoSession().getUserInfoDao().deleteAll();
        DbCore.getDaoSession().getUserInfoDao().insertOrReplace(data);
        JumpMainActivity();
    }

    @Override
    public void getUserInfoFail(String msg) {
        ToastUtil.showTextToast(this, msg);
        //登录成功，没有获取到用户信息。跳转到首页，需要注意首页获取不到用户信息处理
        JumpMainActivity();
    }

    /**
     * Inner CountDownTimer that rewrites the activity's tv_authcode text on each tick and at the
     * end.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tv_authcode.setText("重新获取验证码");
            // The button becomes clickable again only when the countdown ends.
            tv_authcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tv_authcode.setClickable(false);
            // Integer division drops the fraction: 59400 ms left shows as 59.
            tv_authcode.setText(millisUntilFinished / 1000 + "秒");

        }
    }

    @Override
    public void wxLoginSuccess(String thirdPartyId, String username, String unionId, String iconUrl) {
        //微信登录成功后进行服务器网站登录
        loginPresenter.serverWxLogin(thirdPartyId);
    }

    @Override
    public void wxLoginFail(String msg) {
        LogUtils.e(TAG,msg);
    }

    @Override
    public void serverWxLoginSuccess(ServerWxLogin data, String openId) {
        if (data != null) {
            // Same chain as loginSuccess, but checkResult gets the WeChat id that was posted.
            if (LoginCheck.checkResult(data,openId)) {
                loginPresenter.getUserInfo();
            }
        }
    }

    @Override
    public void serverWxLoginFail(String msg) {

    }

    @Override
    public void qqLoginSuccess(String thirdPartyId, String username, String iconUrl) {

    }

    @Override
    public void qqLoginFail(String msg) {

    }

    @Override
    public void getSmsCodeSuccess(String data) {

    }

    @Override
    public void getSmsCodeFail(String msg) {
        ToastUtil.showTextToast(this,msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching the views after the activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
}
