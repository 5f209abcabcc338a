/*
 * Drives SplashActivity under Robolectric through its three start paths, chosen by the stored
 * "KEY_APP_GUIDE_VERSION" preference and by whether a login token is saved. On a first start the
 * guide pager is shown and version 1 is recorded. With that version already stored, the guide is
 * skipped and the session check decides between the login screen and the main screen. A resumed
 * session also leaves the student's row in the local database.
 */
package com.bridelor.univcube.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.MainActivity;
import com.bridelor.univcube.R;
import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.bean.model.UserInfo;
import com.bridelor.univcube.dao.DbCore;
import com.bridelor.univcube.login.LoginActivity;
import com.bridelor.univcube.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstStartShowsThreeGuidePagesWithTheButtonOnTheLastOnly() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        // Advancing the main looper's clock by a second runs work the splash posts with a delay
        // before the views are inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        ViewPager pager = activity.findViewById(R.id.vp_splash);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_splash).getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        // The guide writes its version as it is shown, so the next start finds 1 and skips the
        // pager.
        assertEquals(1, PreferenceUtils.getPrefInt(activity, "KEY_APP_GUIDE_VERSION", 0));

        View lastButton = null;
        // Only guide fragments are checked; the assertNull makes sure at most one of them shows
        // the jump button.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (!(page instanceof SplashGuideFragment)) {
                continue;
            }
            View button = page.requireView().findViewById(R.id.rl_splash_guide_jump);
            if (button.getVisibility() == View.VISIBLE) {
                assertNull(lastButton);
                lastButton = button;
                // The visible button must sit on the page built from guide_3, the last of the
                // three images.
                assertEquals(R.drawable.guide_3, page.requireArguments().getInt("res"));
            }
        }
        // the last page's button leaves the guide for the login screen
        lastButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterStartSkipsTheGuideAndChecksTheSession() throws Exception {
        // Storing the same version the first start writes makes this start behave like a later
        // launch.
        PreferenceUtils.setPrefInt(RuntimeEnvironment.getApplication(), "KEY_APP_GUIDE_VERSION", 1);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertEquals(View.GONE, activity.findViewById(R.id.vp_splash).getVisibility());
        // with no stored token the session check fails, so the splash gives way to the login screen
        waitFor(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aStoredSessionIsResumed() throws Exception {
        SaveData.setToken(loginToken());
        PreferenceUtils.setPrefInt(RuntimeEnvironment.getApplication(), "KEY_APP_GUIDE_VERSION", 1);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        waitFor(activity::isFinishing);
        // The query expects one row; the assertions below show the server's student and the saved
        // token were written into it.
        UserInfo user = DbCore.getDaoSession().getUserInfoDao().queryBuilder().build().unique();
        assertEquals("S0001", user.getStudentId());
        assertEquals(SaveData.getToken(), user.getToken());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

}
