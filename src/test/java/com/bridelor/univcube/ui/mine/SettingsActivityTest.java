/*
 * Tests SettingsActivity: its rows that open web pages, the image cache size shown and cleared,
 * logging out, and the update check. A new activity is built for each test through the field, and
 * the update test briefly points the update host property at a second StubServer whose seed
 * reports a version that is not newer.
 */
package com.bridelor.univcube.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.MainActivity;
import com.bridelor.univcube.MainActivityTest;
import com.bridelor.univcube.R;
import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.bean.model.UserInfo;
import com.bridelor.univcube.dao.DbCore;
import com.bridelor.univcube.login.LoginActivity;
import com.bridelor.univcube.widget.SimpleItemView;
import com.bumptech.glide.Glide;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubserver.StubServer;

public class SettingsActivityTest extends AppTestBase {

    /**
     * JUnit creates a new test instance for each test, so each test gets a fresh settings screen.
     */
    private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOpens(int id, String url) {
        click(id);
        assertWebPage(url);
    }

    @Test
    public void theRowsOpenTheirPages() {
        assertOpens(R.id.siv_modify_pwd, "https://www.campus-app.example/student_my/changePassword");
        assertOpens(R.id.siv_privacy_protection, "https://www.campus-app.example/student_my/privacy");
        assertOpens(R.id.siv_about_us, "https://www.campus-app.example/student_my/about");
        assertOpens(R.id.siv_feedback, "https://www.campus-app.example/student_my/feedback");
    }

    @Test
    public void theImageCacheIsMeasuredAndCleared() throws Exception {
        // Glide outlives the test's application; start it again on this one's cache
        Glide.tearDown();
        // The file is written into Glide's photo cache directory for this activity, the directory
        // the row measures.
        File cache = Glide.getPhotoCacheDir(activity);
        File picture = new File(cache, "picture.0");
        // 2048 bytes are 2048 / 1024 = 2 KB, shown with two decimals as 2.00KB.
        Files.write(picture.toPath(), new byte[2048]);
        // measured on resume
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SimpleItemView row = settings.findViewById(R.id.siv_clear_cache);
        assertEquals("2.00KB", row.getRightEditText().getText().toString());

        row.performClick();
        // Clearing runs off the main thread, so the test polls until the row reads 0B.
        waitFor(() -> row.getRightEditText().getText().toString().equals("0B"));
        assertFalse(picture.exists());
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensLogin() throws Exception {
        SaveData.setToken(loginToken());
        UserInfo user = new UserInfo();
        user.setStudentId("S0001");
        DbCore.getDaoSession().getUserInfoDao().insert(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Discards what MainActivity started so the check at the end sees only what logging out
        // started.
        nextStarted();

        click(R.id.iv_logout);
        // Logging out finishes the main screen as well as settings, clears the token and empties
        // the user table.
        assertTrue(main.isFinishing());
        assertTrue(activity.isFinishing());
        assertNull(SaveData.getToken());
        assertEquals(0, DbCore.getDaoSession().getUserInfoDao().count());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theUpdateCheckOffersANewerVersionOnly() throws Exception {
        // a stand-in whose newest version is the installed one
        Path seed = Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        Path current = Files.createTempFile("seed", ".json");
        Files.writeString(current, Files.readString(seed, StandardCharsets.UTF_8)
                .replace("\"versionCode\": 35", "\"versionCode\": 34"), StandardCharsets.UTF_8);
        StubServer upToDate = StubServer.start(0, current);
        try {
            // The first check asks the altered server, which offers nothing newer; the second asks
            // the shared server, whose version 35 is newer.
            System.setProperty("univcube.update.host", upToDate.baseUrl());
            click(R.id.siv_update);
            System.setProperty("univcube.update.host", SERVER.baseUrl());
            click(R.id.siv_update);
            // Only the latest dialog is polled; the count then shows the first check opened none.
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            // only the second answer offers an update
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            assertNotNull(MainActivityTest.findText(ShadowDialog.getLatestDialog(), "发现新版本 1.0.35"));
        } finally {
            // Restored in finally so later tests use the shared server even after a failure here.
            System.setProperty("univcube.update.host", SERVER.baseUrl());
            upToDate.stop();
            Files.delete(current);
        }
    }
}
