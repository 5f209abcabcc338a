package com.bridelor.univcube;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Robolectric makes a new Application per test while ARouter's statics live on, so the router is
 * reset after each test; the app's backend setting points at this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        // no backend listens here: requests fail at once
        System.setProperty("univcube.host", "http://127.0.0.1:9");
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
