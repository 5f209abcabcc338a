/*
 * Tests the mine tab of MainActivity, reached through openMine by tapping its tab button, which
 * sets the activity every helper below reads. The header shows the student from the server, or the
 * stored student when the server refuses, and a refusal arriving after the fragment's view is gone
 * must not crash. Every row opens either a web page, checked with the URL overload of assertOpens,
 * or a screen, checked with the class overload, and the customer-service row shows a dialog.
 */
package com.bridelor.univcube.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.MainActivity;
import com.bridelor.univcube.R;
import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.bean.model.UserInfo;
import com.bridelor.univcube.dao.DbCore;
import com.bridelor.univcube.ui.home.activity.PlatformTeacherListActivity;
import com.bridelor.univcube.ui.teacher.activity.FindTeacherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The mine tab of the main screen. */
public class MineFragmentTest extends AppTestBase {

    private MainActivity activity;

    private void openMine() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the tab is a click, so the helper's looper idle lets the fragment appear
        // before the test reads it.
        click(R.id.rl_mine);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertOpens(int id, String url) {
        click(id);
        assertWebPage(url);
    }

    /**
     * Compares the class name of the next started intent with the screen's class.
     */
    private void assertOpens(int id, Class<?> screen) {
        click(id);
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theHeaderShowsTheStudentFromTheServer() throws Exception {
        SaveData.setToken(loginToken());
        openMine();
        // The phone is polled because the header fills only after the server replies; the name is
        // then already set.
        waitFor(() -> text(R.id.tv_phone).equals("13800000000"));
        assertEquals("张三", text(R.id.tv_name));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_vip_label).getVisibility());
    }

    @Test
    public void theStoredStudentStaysWhenTheServerRefuses() throws Exception {
        UserInfo stored = new UserInfo();
        stored.setStudentId("S0001");
        stored.setFullName("李四");
        stored.setPhone("13912345678");
        DbCore.getDaoSession().getUserInfoDao().insert(stored);
        openMine();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录（token 缺失或无效）", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", text(R.id.tv_name));
        // The stored phone is shown masked: 13912345678 keeps its first three and last four
        // digits, giving 139****5678.
        assertEquals("139****5678", text(R.id.tv_phone));
    }

    @Test
    public void aRefusalArrivingAfterTheViewIsGoneIsDropped() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        MineFragment mine = new MineFragment();
        // Adding then removing at once destroys the fragment's view before its request can be
        // answered.
        fm.beginTransaction().add(R.id.fragment_content, mine).commitNow();
        fm.beginTransaction().remove(mine).commitNow();
        assertEquals(List.of(), crashesOfLateReplies());
    }

    @Test
    public void eachRowOpensItsPageOrScreen() throws Exception {
        SaveData.setToken(loginToken());
        openMine();
        // The order rows share one page and differ only by the status query.
        String orders = "https://www.school-portal.example/student_order/orderlist";
        assertOpens(R.id.ll_all_order, orders);
        assertOpens(R.id.ll_to_be_paid, orders + "?status=UNPAY");
        assertOpens(R.id.ll_in_progress, orders + "?status=PAYED");
        assertOpens(R.id.ll_completed, orders + "?status=END");
        assertOpens(R.id.ll_cancel, orders + "?status=CANSEL");
        assertOpens(R.id.iv_membership, "https://www.school-portal.example/student_my/vip");
        assertOpens(R.id.ll_consultation_file, "https://www.school-portal.example/student_my/consult");
        // Both rows lead to the same page.
        assertOpens(R.id.ll_certification_information, "https://www.school-portal.example/student_my/consult");
        assertOpens(R.id.ll_top_questions, "https://www.school-portal.example/student_my/issue");
        assertOpens(R.id.card1, FindTeacherActivity.class);
        assertOpens(R.id.card2, PlatformTeacherListActivity.class);
        assertOpens(R.id.iv_settings, SettingsActivity.class);

        click(R.id.ll_contact_customer_service);
        // The mine tab is the fourth tab, tagged with index 3.
        Fragment mine = activity.getSupportFragmentManager().findFragmentByTag("3_fragmentTag");
        // The dialog is added to the mine fragment's child manager under this tag, not to the
        // activity's manager.
        Fragment service = mine.getChildFragmentManager().findFragmentByTag("ContaceService");
        assertTrue(service instanceof ContactServiceDialogFragment);
        assertTrue(((ContactServiceDialogFragment) service).getDialog().isShowing());
    }
}
