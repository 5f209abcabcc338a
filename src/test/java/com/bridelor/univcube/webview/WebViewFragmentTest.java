package com.bridelor.univcube.webview;

import static com.bridelor.univcube.webview.WebViewActivityTest.js;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.MainActivity;
import com.bridelor.univcube.R;
import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The orders page of the main screen's third tab and its bridge. */
public class WebViewFragmentTest extends AppTestBase {

    private MainActivity main;
    private WebView page;

    private void openOrders() throws Exception {
        SaveData.setToken(loginToken());
        // the home tab asks for it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_q_ask).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page = main.findViewById(R.id.my_webView);
    }

    @Test
    public void theBridgeOpensScreensAndKeepsTheMainScreen() throws Exception {
        openOrders();
        js(page, js -> js.openPage("openLogin", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        js(page, js -> js.openPage("openOtherH5", "{\"url\":\"www.sample-app.example/student_my/consult\",\"title\":\"咨询档案\"}"));
        Intent other = nextStarted();
        assertEquals(WebViewActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("https://www.sample-app.example/student_my/consult", other.getStringExtra("h5Url"));
        js(page, js -> js.openPage("close", ""));
        js(page, js -> js.openPage("goBack", ""));
        assertFalse(main.isFinishing());
        assertNull(nextStarted());

        // the one-argument form acts on the host
        js(page, js -> js.openPage("openMain"));
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNumberIsDialledAndAMissingOneIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        openOrders();
        js(page, js -> js.openPage("openCall", null));
        assertEquals("手机号为空", ShadowToast.getTextOfLatestToast());

        js(page, js -> js.openPage("openCall", "{\"phoneNum\":\"4008001234\"}"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void anUnknownTypeFailsOnTheUiThread() throws Exception {
        openOrders();
        assertThrows(IllegalStateException.class, () -> js(page, js -> js.openPage("openCamera", "{}")));
    }
}
