package com.bridelor.univcube;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
