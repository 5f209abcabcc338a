/*
 * Robolectric tests of the login screen: SMS-code and username/password sign-in against the test
 * server, the WeChat and QQ buttons, the validation toasts, the links to web pages, and
 * LoginCheck's handling of an unbound WeChat account. Each test gets a new LoginActivity from the
 * field initializer. type and click fill and press views; assertLoggedIn waits for the page to
 * finish, then checks the stored token, the stored student and that MainActivity is the next page
 * started.
 */
package com.bridelor.univcube.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.MainActivity;
import com.bridelor.univcube.R;
import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.bean.model.ServerWxLogin;
import com.bridelor.univcube.bean.model.UserInfo;
import com.bridelor.univcube.dao.DbCore;
import com.bridelor.univcube.util.LoginCheck;

import java.util.Objects;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Lets work posted by the click handler run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertLoggedIn() throws Exception {
        // Login completes asynchronously; the page finishing marks success.
        waitFor(activity::isFinishing);
        String token = SaveData.getToken();
        assertNotNull(token);
        // the student was fetched with the new token and stored with it
        UserInfo user = DbCore.getDaoSession().getUserInfoDao().queryBuilder().build().unique();
        assertEquals("S0001", user.getStudentId());
        assertEquals(token, user.getToken());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logsInWithPhoneAndSmsCode() throws Exception {
        // The previous code is remembered so the wait below detects a newly sent one, even when an
        // earlier test already sent a code to the same number.
        String earlier = SERVER.lastSmsCode("13800000000");
        type(R.id.et_phone, "13800000000");
        click(R.id.tv_authcode);
        waitFor(() -> !Objects.equals(earlier, SERVER.lastSmsCode("13800000000")));
        type(R.id.et_code, SERVER.lastSmsCode("13800000000"));
        ((CheckBox) activity.findViewById(R.id.ck_box)).setChecked(true);
        click(R.id.tv_login);
        assertLoggedIn();
    }

    @Test
    public void logsInWithUserNameAndPassword() throws Exception {
        // ll_login_change switches the form to username and password.
        click(R.id.ll_login_change);
        type(R.id.et_username, "zhangsan");
        type(R.id.et_pwd, "secret123");
        ((CheckBox) activity.findViewById(R.id.ck_box)).setChecked(true);
        click(R.id.tv_login);
        assertLoggedIn();
    }

    @Test
    public void weChatSignInEndsWithTheStandInsRefusal() throws Exception {
        click(R.id.iv_login_wx);
        // The WeChat tap logs under the tag "LoginActivity"; the page must stay open and no token
        // may be stored.
        waitFor(() -> !ShadowLog.getLogsForTag("LoginActivity").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("LoginActivity").get(0).msg.contains("not available"));
        assertFalse(activity.isFinishing());
        assertNull(SaveData.getToken());
    }

    @Test
    public void qqIsNotOpenYet() {
        click(R.id.iv_login_qq);
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachMissingInputIsNamed() {
        // Checks run in a fixed order: empty phone, then a 7-digit phone, then for login empty
        // phone, empty code and unchecked agreement, then in username mode empty name and empty
        // password.
        click(R.id.tv_authcode);
        assertEquals(activity.getString(R.string.toast_phone_null), ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "1380000");
        click(R.id.tv_authcode);
        assertEquals(activity.getString(R.string.toast_phone_num), ShadowToast.getTextOfLatestToast());

        type(R.id.et_phone, "");
        click(R.id.tv_login);
        assertEquals(activity.getString(R.string.toast_phone_null), ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "13800000000");
        click(R.id.tv_login);
        assertEquals(activity.getString(R.string.toast_auth_null), ShadowToast.getTextOfLatestToast());
        type(R.id.et_code, "123456");
        click(R.id.tv_login);
        assertEquals(activity.getString(R.string.toast_agreement_null), ShadowToast.getTextOfLatestToast());

        click(R.id.ll_login_change);
        click(R.id.tv_login);
        assertEquals(activity.getString(R.string.toast_username_null), ShadowToast.getTextOfLatestToast());
        type(R.id.et_username, "zhangsan");
        click(R.id.tv_login);
        assertEquals(activity.getString(R.string.toast_pwd_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServersRefusalIsShown() throws Exception {
        ((CheckBox) activity.findViewById(R.id.ck_box)).setChecked(true);
        type(R.id.et_phone, "13800000000");
        // The server rejects this code and its own message is toasted.
        type(R.id.et_code, "000000");
        click(R.id.tv_login);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        click(R.id.ll_login_change);
        type(R.id.et_username, "nobody");
        type(R.id.et_pwd, "secret123");
        // Clears the earlier toast so the wait below sees only the new one.
        ShadowToast.reset();
        click(R.id.tv_login);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bindPhoneAsksForTheCode() {
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // Binding with no code entered is refused with the same toast as login.
        bind.findViewById(R.id.tv_bind).performClick();
        assertEquals(bind.getString(R.string.toast_auth_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLinksOpenTheirWebPages() {
        // The two arrays are matched by index: each link id must open its page.
        String[] pages = {"register/student", "agreement", "changePassword"};
        int[] ids = {R.id.tv_register, R.id.tv_agreement, R.id.tv_forget_pwd};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertWebPage("https://www.campus-portal.example/student_my/" + pages[i]);
        }
    }

    @Test
    public void anUnboundWeChatAccountIsSentToRegistration() {
        // An empty ServerWxLogin makes checkResult return false, open the registration page with
        // the openId as an extra, and leave no token stored.
        assertFalse(LoginCheck.checkResult(new ServerWxLogin(), "wx-open-1"));
        Intent page = assertWebPage("https://www.campus-portal.example/student_my/register/student");
        assertEquals("wx-open-1", page.getStringExtra("openId"));
        assertNull(SaveData.getToken());
    }
}
