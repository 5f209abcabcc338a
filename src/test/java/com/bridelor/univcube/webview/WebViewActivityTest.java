/*
 * Robolectric tests of the in-app web page screen. open builds the activity from an intent whose
 * extras carry the page address and options, and it keeps the controller so a test can end the
 * lifecycle. The js helpers fetch the bridge object the screen registers on its WebView and call
 * it from a second thread. They then idle the main looper, so anything the bridge posted has run
 * before the asserts. The tests cover the loaded address and cookies, each openPage type, the call
 * permission flow, and the picture upload, including a reply that arrives after the screen is
 * destroyed.
 */
package com.bridelor.univcube.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.MainActivity;
import com.bridelor.univcube.R;
import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.detail.imageselector.HFMultiImageSelectorActivity;
import com.bridelor.univcube.detail.order.OrderDetailActivity;
import com.bridelor.univcube.login.LoginActivity;
import com.bridelor.univcube.vip.VipPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class WebViewActivityTest extends AppTestBase {

    private static final String PAGE = "https://www.campus-app.example/student_my/feedback";

    /**
     * Both are set by open and replaced on each call, so after a second open they point at the
     * newest screen.
     */
    private WebViewActivity activity;
    private ActivityController<WebViewActivity> controller;

    private WebViewActivity open(Intent extras) {
        controller = Robolectric.buildActivity(WebViewActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), WebViewActivity.class)).setup();
        activity = controller.get();
        return activity;
    }

    private WebViewActivity open() {
        return open(new Intent().putExtra("h5Url", PAGE));
    }

    private ShadowWebView web() {
        return shadowOf((WebView) activity.findViewById(R.id.my_web));
    }

    /** Calls the page's bridge object the way a page does: from another thread than the UI one. */
    static String js(WebView web, java.util.function.Function<IWebViewJSFunction, String> call) throws InterruptedException {
        // The screen registers its bridge under the name APP_NATIVE, and Robolectric's shadow
        // returns that object.
        IWebViewJSFunction bridge = (IWebViewJSFunction) shadowOf(web).getJavascriptInterface("APP_NATIVE");
        AtomicReference<String> result = new AtomicReference<>();
        Thread page = new Thread(() -> result.set(call.apply(bridge)));
        page.start();
        // join waits for the call to return, and the idle then runs any work the bridge posted to
        // the UI thread, so callers can assert right away.
        page.join();
        shadowOf(Looper.getMainLooper()).idle();
        return result.get();
    }

    private String js(java.util.function.Function<IWebViewJSFunction, String> call) throws InterruptedException {
        return js(activity.findViewById(R.id.my_web), call);
    }

    @Test
    public void thePageOpensWithTheSessionCookiesAndTheTitle() throws Exception {
        SaveData.setToken(loginToken());
        String detail = "https://www.campus-app.example/student_order/OrderDetail/";
        open(new Intent().putExtra("h5Url", detail).putExtra("orderId", "O0003").putExtra("ext", "?tab=2")
                .putExtra("title", "订单详情").putExtra("openId", "wx-open-1"));
        // The loaded address is h5Url, followed by orderId and then ext.
        assertEquals(detail + "O0003?tab=2", web().getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(detail);
        // Both the session token and the open id are set as cookies for the page's address; the
        // cookie string serves as the failure message.
        assertTrue(cookies, cookies.contains("token=" + SaveData.getToken()));
        assertTrue(cookies, cookies.contains("openId=wx-open-1"));
        assertEquals("订单详情", ((TextView) activity.findViewById(R.id.tv_web_middle)).getText().toString());

        // back leaves the page once it has no history
        activity.findViewById(R.id.iv_web_back).performClick();
        // The shadow WebView reports no history by default, so back finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBridgeOpensTheAppsScreensAndClosesThePage() throws Exception {
        open();
        // openPage returns the type it was given; for openLogin the screen starts login and
        // finishes the page.
        assertEquals("openLogin", js(js -> js.openPage("openLogin", "")));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        open();
        js(js -> js.openPage("openMain"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        open();
        // The url field of the JSON params is passed on as the pay screen's url extra.
        js(js -> js.openPage("openPay", "{\"url\":\"/createVipOrderForApp\"}"));
        Intent pay = nextStarted();
        assertEquals(VipPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("/createVipOrderForApp", pay.getStringExtra("url"));
        assertTrue(activity.isFinishing());

        open();
        js(js -> js.openPage("openOrderDetail", "{\"id\":\"O0003\"}"));
        Intent order = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The id from the params becomes the orderId extra.
        assertEquals("O0003", order.getStringExtra("orderId"));

        open();
        // Null params are accepted for close.
        js(js -> js.openPage("close", null));
        assertTrue(activity.isFinishing());

        open();
        // With history, goBack steps the WebView back once and the screen stays; without history,
        // goBack finishes the screen.
        web().setCanGoBack(true);
        js(js -> js.openPage("goBack"));
        assertEquals(1, web().getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web().setCanGoBack(false);
        js(js -> js.openPage("goBack", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherPagesOpenInANewWebPage() throws Exception {
        open();
        js(js -> js.openPage("openOtherH5", "{\"url\":\"www.campus-app.example/student_my/about\",\"title\":\"关于我们\",\"closeAuto\":false}"));
        Intent other = nextStarted();
        assertEquals(WebViewActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("https://www.campus-app.example/student_my/about", other.getStringExtra("h5Url"));
        assertEquals("关于我们", other.getStringExtra("title"));
        assertFalse(activity.isFinishing());
        // a page with no title still stays open when it asks to
        js(js -> js.openPage("openOtherH5", "{\"url\":\"https://www.campus-app.example/student_my/issue\",\"closeAuto\":false}"));
        // A missing title is passed on as an empty string.
        assertEquals("", nextStarted().getStringExtra("title"));
        assertFalse(activity.isFinishing());

        // closeAuto is true unless the page says otherwise
        js(js -> js.openPage("openOtherH5", "{\"url\":\"https://www.campus-app.example/student_my/privacy\"}"));
        assertEquals("https://www.campus-app.example/student_my/privacy", nextStarted().getStringExtra("h5Url"));
        // When closeAuto is left out, the screen finishes after starting the new page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePageSetsTheTitle() throws Exception {
        open();
        TextView title = activity.findViewById(R.id.tv_web_middle);
        js(js -> {
            js.setTitle("意见反馈");
            return null;
        });
        assertEquals("意见反馈", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        js(js -> {
            // A null title shows as empty text.
            js.setTitle(null);
            return null;
        });
        assertEquals("", title.getText().toString());
    }

    @Test
    public void aNumberIsCalledAndAMissingOneIsRefused() throws Exception {
        // The permission is granted first, so the call goes straight through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        open();
        js(js -> js.openPage("openCall", ""));
        // Empty params are refused with a toast, and the page stays.
        assertEquals("手机号为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        js(js -> js.openPage("openCall", "{\"phoneNum\":\"4008001234\"}"));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The phone number becomes a tel: address on an ACTION_CALL intent.
        assertEquals("tel:4008001234", call.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePageStaysWhileTheCallPermissionIsAsked() throws Exception {
        open();
        js(js -> js.openPage("openCall", "{\"phoneNum\":\"4008001234\"}"));
        // Without the permission, the screen requests it and stays open instead of calling.
        assertFalse(activity.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Delivers a granted result with the request's own code and permissions; the screen then
        // places the call and finishes.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:4008001234", nextStarted().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownTypeOrParamsThatAreNoJsonAreIgnored() throws Exception {
        open();
        // An unknown type still returns its type but starts nothing, with or without params.
        assertEquals("openCamera", js(js -> js.openPage("openCamera", "{}")));
        assertEquals("openCamera", js(js -> js.openPage("openCamera")));
        // When the params are not JSON, these known types do nothing.
        js(js -> js.openPage("openCall", "4008001234"));
        js(js -> js.openPage("openOtherH5", "www.campus-app.example/student_my/about"));
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPickedPictureIsUploadedAndItsAddressHandedToThePage() throws Exception {
        SaveData.setToken(loginToken());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        js(js -> js.openPage("selectImage", ""));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HFMultiImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker is started for a result with this request code.
        assertEquals(2099, picker.requestCode);

        File picture = File.createTempFile("picked", ".jpg");
        // A small fixed byte sequence, so the picked path names a real, non-empty file.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0x10});
        ArrayList<String> paths = new ArrayList<>(List.of(picture.getPath()));
        // Hands the picker's result back with the list of picked paths, which starts the upload.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(HFMultiImageSelectorActivity.EXTRA_ONLY_PATH_LIST, paths));
        // The screen passes the uploaded file addresses to the page as a JSON array string inside
        // a javascript: call, and each address sits under the test server's files path.
        String prefix = "javascript:selectImagesFromNative('[\"" + SERVER.baseUrl() + "/files/";
        // The upload is asynchronous, so the last loaded URL is polled until the call appears.
        waitFor(() -> web().getLastLoadedUrl().startsWith(prefix));
        assertTrue(web().getLastLoadedUrl().endsWith(".jpg\"]')"));
    }

    @Test
    public void leavingWhileAPictureUploadsDropsTheReply() throws Exception {
        SaveData.setToken(loginToken());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the upload runs at once; its reply waits on the UI thread
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // an error handed to RxJava's handler crashes the app on a device
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // Any such error is stored here instead, so the assert below can see it.
        RxJavaPlugins.setErrorHandler(crash::set);
        try {
            open();
            js(js -> js.openPage("selectImage", ""));
            File picture = File.createTempFile("picked", ".jpg");
            Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0x10});
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(HFMultiImageSelectorActivity.EXTRA_ONLY_PATH_LIST, new ArrayList<>(List.of(picture.getPath()))));
            // The screen is destroyed while the reply is still waiting on the main looper.
            controller.pause().stop().destroy();
            // Runs the queued reply after the destroy; it must be dropped without any error
            // reaching RxJava.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(crash.get());
        } finally {
            // Restores RxJava's default schedulers and error handler, so later tests are
            // unaffected.
            RxJavaPlugins.reset();
        }
    }
}
