/*
 * Drives the main screen under Robolectric against the stub server. Each test stores a token from
 * loginToken, builds MainActivity through its full lifecycle, then clicks bottom-bar items and
 * idles the main looper so that posted work runs before anything is asserted. Tabs are looked up
 * by their fragment tag, and assertTab checks the icon's drawable resource together with the
 * label's colour. Effects that depend on network replies, such as the dictionary sync and the
 * update dialog, are awaited with waitFor, because replies arrive on io threads. Dialog contents
 * are located by their exact text through a recursive walk of the dialog's view tree.
 */
package com.bridelor.univcube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.ui.home.HomeFragment;
import com.bridelor.univcube.ui.home.PlatformTeacherListFragment;
import com.bridelor.univcube.ui.home.activity.RegionActivity;
import com.bridelor.univcube.ui.mine.MineFragment;
import com.bridelor.univcube.util.MfDicHelper;
import com.bridelor.univcube.webview.WebViewFragment;
import com.telvalio.appupdate.service.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

/**
 * The main screen: its four tabs, the dictionary sync and the update check at start.
 */
public class MainActivityTest extends AppTestBase {

    /**
     * The same seven types that storeDictionaries requests. After start, each of them must have at
     * least one row in the local table.
     */
    private static final String[] DICTIONARY_TYPES = {"evaluate_tag", "education_title", "consult_type",
            "tutor_type", "school_level", "education_domain", "order_status"};

    /**
     * The controller is kept so that tests can recreate the activity. After recreate, the activity
     * field must be read from it again, because the old instance is gone.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * The token is stored before the activity is built, so that whatever the activity reads while
     * it is created already sees a logged-in session.
     */
    private void start() throws Exception {
        SaveData.setToken(loginToken());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * The idle call runs whatever the click posted to the main looper, such as fragment commits,
     * so that the caller's assertions see the finished state.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null for a tab that has never been opened. For example, index 2 looks up the tag
     * "2_fragmentTag".
     */
    private Fragment tab(int index) {
        return activity.getSupportFragmentManager().findFragmentByTag(index + "_fragmentTag");
    }

    /**
     * The icon is checked through the resource id its drawable was created from. The label is
     * compared as a resolved ARGB int, so the colour resource is resolved through getColor first.
     */
    private void assertTab(int icon, int drawable, int text, int color) {
        assertEquals(drawable, shadowOf(((ImageView) activity.findViewById(icon)).getDrawable()).getCreatedFromResId());
        assertEquals(activity.getColor(color), ((TextView) activity.findViewById(text)).getCurrentTextColor());
    }

    /**
     * Home is open at start. Tabs 1 and 3 are then opened in turn, while tab 2 is never touched.
     * The recreation checks that the restored fragments keep their hidden state and that the bar
     * still marks the mine tab as chosen.
     */
    @Test
    public void eachTabShowsItsPageAloneAndTheChosenTabSurvivesRecreation() throws Exception {
        start();
        assertTrue(tab(0) instanceof HomeFragment);
        assertFalse(tab(0).isHidden());
        assertTab(R.id.nav_iv_home, R.drawable.nav_home_s, R.id.nav_tv_home, R.color.color2A364D);

        click(R.id.rl_ask_teacher);
        assertTrue(tab(1) instanceof PlatformTeacherListFragment);
        assertFalse(tab(1).isHidden());
        assertTrue(tab(0).isHidden());
        assertTab(R.id.nav_iv_cart, R.drawable.nav_ask_s, R.id.nav_tv_cart, R.color.color2A364D);

        click(R.id.rl_mine);
        assertTrue(tab(3) instanceof MineFragment);
        assertTrue(tab(1).isHidden());
        assertFalse(tab(3).isHidden());
        assertTrue(tab(0).isHidden());
        assertTab(R.id.nav_iv_mine, R.drawable.nav_mine_s, R.id.nav_tv_mine, R.color.color2A364D);
        assertTab(R.id.nav_iv_home, R.drawable.nav_home, R.id.nav_tv_home, R.color.color7C8CAC);

        // Recreation destroys the old instance and restores its fragments by tag, so the activity
        // is re-read and the looper idled before the bar is inspected.
        controller.recreate();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(R.id.nav_iv_mine, R.drawable.nav_mine_s, R.id.nav_tv_mine, R.color.color2A364D);
        assertTab(R.id.nav_iv_home, R.drawable.nav_home, R.id.nav_tv_home, R.color.color7C8CAC);
        assertFalse(tab(3).isHidden());
        assertTrue(tab(0).isHidden());
    }

    /**
     * Recreating first means the home fragment being tested is the restored one, which must still
     * get the region result delivered through its activity.
     */
    @Test
    public void aRegionChosenAfterRecreationIsShownByTheHomeTab() throws Exception {
        start();
        controller.recreate();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView region = tab(0).requireView().findViewById(R.id.tv_home_region);
        region.performClick();
        // nextStarted returns the region screen's intent that the click started, and receiveResult
        // routes the reply to whoever asked for that intent.
        shadowOf(activity).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra(RegionActivity.RESULT_DATA, "北京市"));
        assertEquals("北京市", region.getText().toString());
    }

    @Test
    public void theOrdersTabLoadsItsPageWithTheTokenAndReloadsWhenATabIsChosenAgain() throws Exception {
        start();
        click(R.id.rl_q_ask);
        assertTrue(tab(2) instanceof WebViewFragment);
        assertTrue(tab(0).isHidden());
        assertTab(R.id.nav_iv_order, R.drawable.nav_order_s, R.id.nav_tv_order, R.color.color2A364D);
        // The page address is fixed and does not come from the server's base URL.
        String url = "https://www.sample-app.example/student_order/orderlist";
        ShadowWebView page = shadowOf((WebView) tab(2).requireView().findViewById(R.id.my_webView));
        assertEquals(url, page.getLastLoadedUrl());
        // The session must reach the page as a cookie for that address, in the form token=<current
        // token>.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("token=" + SaveData.getToken()));

        // the first visit of a tab posts nothing; a return to an opened one posts RefreshOrder
        click(R.id.rl_mine);
        // Mine is visited for the first time here, so the count stays at 0 even though the orders
        // page is open.
        assertEquals(0, page.getReloadInvocations());
        click(R.id.rl_q_ask);
        assertEquals(1, page.getReloadInvocations());
        // Home was opened at start, so coming back to it counts as a return and adds a second
        // reload (2).
        click(R.id.rl_home);
        assertEquals(2, page.getReloadInvocations());
        assertFalse(tab(0).isHidden());
        assertTrue(tab(2).isHidden());
    }

    @Test
    public void theDictionariesAreStoredAtStart() throws Exception {
        start();
        // Waits until the three teacher_sort rows are present. The server-backed types are checked
        // only after that point.
        waitFor(() -> MfDicHelper.getInstance().getDicDataList("teacher_sort").size() == 3);
        for (String type : DICTIONARY_TYPES) {
            assertFalse(type, MfDicHelper.getInstance().getDicDataList(type).isEmpty());
        }
        // Rows are looked up by type and value. For example, education_domain with value ED01 must
        // carry the label the server sent.
        assertEquals("升学规划", MfDicHelper.getInstance().getDicData("education_domain", "ED01").getDictLabel());
        assertEquals("咨询量", MfDicHelper.getInstance().getDicData("teacher_sort", "orderTop").getDictLabel());
    }

    @Test
    public void aDictionaryTypeAnsweredWithAnErrorIsLeftOutAndLosesItsOldRows() throws Exception {
        // The rows are seeded first, so that tutor_type has old rows that the failed request must
        // remove.
        storeDictionaries();
        SERVER.failDictionary("tutor_type");
        try {
            start();
            waitFor(() -> MfDicHelper.getInstance().getDicDataList("tutor_type").isEmpty());
        } finally {
            // SERVER is static and shared by every test, so the failure is switched off again in
            // finally, even when the test fails.
            SERVER.failDictionary(null);
        }
        // The other server types are still stored, and the three locally built teacher_sort rows
        // are unaffected.
        assertFalse(MfDicHelper.getInstance().getDicDataList("education_domain").isEmpty());
        assertEquals(3, MfDicHelper.getInstance().getDicDataList("teacher_sort").size());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedAfterTheMobileDataWarning() throws Exception {
        start();
        // The update dialog shows up only after the update check's reply, hence the wait inside
        // shownDialog.
        Dialog update = shownDialog();
        assertNotNull(findText(update, "发现新版本 1.0.35"));
        assertNotNull(findText(update, "1. 新增语音咨询预约提醒\n2. 优化导师搜索\n3. 修复已知问题"));

        findText(update, "升级").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without Wi-Fi, tapping the upgrade button opens a second dialog, the mobile-data
        // warning, instead of downloading straight away.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotSame(update, warning);
        assertNotNull(findText(warning, activity.getString(R.string.text_network_environment)));
        // A null result means no service has been started before the warning is confirmed.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        findText(warning, "继续更新").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // The download address is built on the server's base URL, and the saved file name is
        // fixed.
        assertEquals(SERVER.baseUrl() + "/files/app-1.0.35.apk", download.getStringExtra(DownloadService.EXTRA_URL));
        assertEquals("mofang.apk", download.getStringExtra(DownloadService.EXTRA_NAME));
    }

    @Test
    public void onWifiTheDownloadStartsWithoutTheWarning() throws Exception {
        // The active network is made a connected Wi-Fi network before start, so the update flow
        // takes its Wi-Fi branch.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        start();
        Dialog update = shownDialog();
        findText(update, "升级").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No warning dialog was added, since the latest dialog is still the update dialog, and the
        // download service has started.
        assertSame(update, ShadowDialog.getLatestDialog());
        assertEquals(DownloadService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Polls until the latest dialog exists and is showing, then returns that dialog.
     */
    private static Dialog shownDialog() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The view in the dialog showing exactly this text. */
    public static View findText(Dialog dialog, String text) {
        return findText(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals the
     * given text exactly. It returns null when no view matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
