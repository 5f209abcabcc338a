package com.bridelor.univcube;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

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

    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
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
}
