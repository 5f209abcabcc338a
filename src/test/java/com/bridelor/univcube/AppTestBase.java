package com.bridelor.univcube;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import com.bridelor.univcube.bean.DicDataBean;
import com.bridelor.univcube.bean.model.DicData;
import com.bridelor.univcube.dao.DbCore;
import com.bridelor.univcube.webview.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import stubserver.StubServer;

/**
 * Robolectric makes a new Application per test while ARouter's statics live on, so the router is
 * reset after each test. The app's backend settings point at the stand-in server, started once
 * on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final StubServer SERVER = StubServer.start(0);

    static {
        System.setProperty("univcube.host", SERVER.baseUrl());
        System.setProperty("univcube.update.host", SERVER.baseUrl());
    }

    @After
    public void resetRouter() {
        ARouter.getInstance().destroy();
    }

    /** A session token of the seed student, got from the stand-in the way an SMS login gets it. */
    protected static String loginToken() throws Exception {
        post("/api/basic/sendSmsCode", "{\"telephone\":\"13800000000\"}");
        String reply = post("/api/studentMobileLogin", "{\"telephone\":\"13800000000\",\"verificationCode\":\""
                + SERVER.lastSmsCode("13800000000") + "\"}");
        return new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * Fills the local dictionary table from the stand-in, as the main screen does at start, so
     * screens can show labels.
     */
    protected static void storeDictionaries() throws Exception {
        List<DicData> rows = new ArrayList<>();
        for (String type : new String[]{"evaluate_tag", "education_title", "consult_type", "tutor_type",
                "school_level", "education_domain", "order_status"}) {
            rows.addAll(new Gson().fromJson(post("/api/basic/getDicData", "{\"dictType\":\"" + type + "\"}"),
                    DicDataBean.class).getData());
        }
        String[][] sorts = {{"20481", "综合排序", "orderZh"}, {"20482", "入住时间", "orderCreateTime"}, {"20483", "咨询量", "orderTop"}};
        for (String[] sort : sorts) {
            rows.add(new DicData(Long.parseLong(sort[0]), null, "teacher_sort", sort[2], sort[1]));
        }
        DbCore.getDaoSession().getDicDataDao().insertOrReplaceInTx(rows);
    }

    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The activity started most recently (ARouter starts them from the application). */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Asserts that the activity started most recently is the web page for this address. */
    protected static Intent assertWebPage(String url) {
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("h5Url"));
        return page;
    }

    /** Runs main-looper work until the condition holds (network replies arrive from io threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met within 10 s");
    }

    /**
     * What the replies of the next second throw on the main thread: RxJava hands it to its error
     * handler (on a device: a crash).
     */
    protected static List<Throwable> crashesOfLateReplies() throws InterruptedException {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.reset();
        }
        return crashes;
    }
}
