/*
 * Tests of the orders page on the main screen's third tab, driven through its JavaScript bridge
 * with js. Each test first calls openOrders, which logs in, builds MainActivity and taps the tab,
 * so page is set before any bridge call. Results are read as the next activity in the
 * application's start queue, whether main is finishing, the latest toast and the page's reload
 * count. Each nextStarted call takes one entry off that queue, so reads must follow the order in
 * which activities were started.
 */
package com.bridelor.univcube.webview;

import static com.bridelor.univcube.webview.WebViewActivityTest.js;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.MainActivity;
import com.bridelor.univcube.R;
import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.bean.model.RefreshOrder;
import com.bridelor.univcube.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The orders page of the main screen's third tab and its bridge. */
public class WebViewFragmentTest extends AppTestBase {

    /**
     * Built by openOrders; tests check whether it is finishing and read its last permission
     * request.
     */
    private MainActivity main;
    /**
     * The WebView with id my_webView; it is looked up again after the fragment's view is rebuilt.
     */
    private WebView page;

    private void openOrders() throws Exception {
        // The token is stored before the activity is built, so the screen starts logged in.
        SaveData.setToken(loginToken());
        // the home tab asks for it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tap shows the orders tab, and idling runs the queued fragment work, so my_webView
        // exists before it is looked up.
        main.findViewById(R.id.rl_q_ask).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page = main.findViewById(R.id.my_webView);
    }

    @Test
    public void theBridgeOpensScreensAndKeepsTheMainScreen() throws Exception {
        openOrders();
        // Each assertion reads one started activity, so this one must come before the next bridge
        // call starts another.
        js(page, js -> js.openPage("openLogin", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        js(page, js -> js.openPage("openOtherH5", "{\"url\":\"www.sample-app.example/student_my/consult\",\"title\":\"咨询档案\"}"));
        Intent other = nextStarted();
        assertEquals(WebViewActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("https://www.sample-app.example/student_my/consult", other.getStringExtra("h5Url"));
        // Through the two-argument form, close and goBack leave main running and start nothing;
        // assertNull also shows both earlier starts were read.
        js(page, js -> js.openPage("close", ""));
        js(page, js -> js.openPage("goBack", ""));
        assertFalse(main.isFinishing());
        assertNull(nextStarted());

        // the one-argument form acts on the host
        js(page, js -> js.openPage("openMain"));
        // openMain through the one-argument form finishes the host and starts a new MainActivity.
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNumberIsDialledAndAMissingOneIsRefused() throws Exception {
        // Granting CALL_PHONE before the screen opens lets openCall dial at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        openOrders();
        // Null params give the empty-number toast and start nothing.
        js(page, js -> js.openPage("openCall", null));
        assertEquals("手机号为空", ShadowToast.getTextOfLatestToast());

        js(page, js -> js.openPage("openCall", "{\"phoneNum\":\"4008001234\"}"));
        Intent dial = nextStarted();
        // The expected intent is a dial, not a call, carrying the number as a tel: URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void theCallWaitsForThePermissionAnswer() throws Exception {
        openOrders();
        // Without the permission nothing is dialled yet; the request is answered below.
        js(page, js -> js.openPage("openCall", "{\"phoneNum\":\"4008001234\"}"));
        assertFalse(main.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The request's own code and permissions are handed back with a grant, so the dial starts
        // only after this answer.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:4008001234", nextStarted().getDataString());
    }

    @Test
    public void anUnknownTypeOrParamsThatAreNoJsonAreIgnored() throws Exception {
        openOrders();
        // An unknown type is expected to return the type string itself and to do nothing else.
        assertEquals("openCamera", js(page, js -> js.openPage("openCamera", "{}")));
        // Params that are not JSON start nothing, for openCall and openOtherH5 alike.
        js(page, js -> js.openPage("openCall", "4008001234"));
        js(page, js -> js.openPage("openOtherH5", "www.sample-app.example/student_my/consult"));
        assertNull(nextStarted());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aNewViewOfThePageStillReloadsOnARefresh() throws Exception {
        openOrders();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment orders = fm.getFragments().stream().filter(f -> f instanceof WebViewFragment).findFirst().get();
        // Detaching and attaching rebuilds the fragment's view, so page is fetched again and the
        // refresh below must reach the new WebView.
        fm.beginTransaction().detach(orders).commitNow();
        fm.beginTransaction().attach(orders).commitNow();
        page = main.findViewById(R.id.my_webView);
        EventBus.getDefault().post(new RefreshOrder(true));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers the posted RefreshOrder on the main thread; the new page is reloaded
        // exactly once.
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }
}
