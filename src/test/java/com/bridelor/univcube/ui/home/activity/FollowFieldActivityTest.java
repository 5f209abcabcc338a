/*
 * Tests FollowFieldActivity, whose list of five fields is ticked from the follows the server holds
 * and whose every tap follows or unfollows a field before the tick changes. Finishing the screen
 * returns RESULT_OK with the ticked fields under "REQUEST_DATA". The static toggle helper is also
 * used by HomeFragmentTest.
 */
package com.bridelor.univcube.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.R;
import com.bridelor.univcube.bean.FollowFieldInfo;
import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.ui.teacher.adapter.SetFollowFieldScopeAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FollowFieldActivityTest extends AppTestBase {

    private static SetFollowFieldScopeAdapter adapter(RecyclerView list) {
        return (SetFollowFieldScopeAdapter) list.getAdapter();
    }

    /** Taps a row and waits until the server's answer has ticked or unticked it. */
    public static void toggle(RecyclerView list, int row, boolean ticked) throws InterruptedException {
        // Waits for all five rows first so the row index exists before it is clicked.
        waitFor(() -> list.getChildCount() == 5);
        list.getChildAt(row).performClick();
        // Polls the adapter's data rather than the row view, because the tick only changes once
        // the server has answered.
        waitFor(() -> adapter(list).getData().get(row).getCheck() == ticked);
    }

    @Test
    public void theFollowedFieldsAreTickedAndEachTapFollowsOrUnfollows() throws Exception {
        SaveData.setToken(loginToken());
        storeDictionaries();
        FollowFieldActivity screen = Robolectric.buildActivity(FollowFieldActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvFollowField);
        // Five rows alone is not enough: row 0 is ticked only after the follows arrive from the
        // server.
        waitFor(() -> list.getChildCount() == 5 && adapter(list).getData().get(0).getCheck());
        assertEquals("升学规划", ((TextView) list.getChildAt(0).findViewById(R.id.tv_field_scope)).getText().toString());

        toggle(list, 2, true);
        // a new screen reads the follows back from the server
        RecyclerView again = Robolectric.buildActivity(FollowFieldActivity.class).setup().get().findViewById(R.id.rvFollowField);
        waitFor(() -> adapter(again).getData().get(0).getCheck() && adapter(again).getData().get(2).getCheck());
        // Row 1 stays unticked, so the earlier tap added only row 2.
        assertFalse(adapter(again).getData().get(1).getCheck());

        // Unfollowing row 2 again leaves one followed field for the result checked below.
        toggle(list, 2, false);
        screen.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<FollowFieldInfo> ticked = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("REQUEST_DATA");
        assertEquals(1, ticked.size());
        assertEquals("ED01", ticked.get(0).getData().getDictValue());
    }

    @Test
    public void withoutASessionTheServersRefusalIsShown() throws Exception {
        // No token is saved here, so the server refuses the follows request.
        storeDictionaries();
        RecyclerView list = Robolectric.buildActivity(FollowFieldActivity.class).setup().get().findViewById(R.id.rvFollowField);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录（token 缺失或无效）", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // After the refusal is shown, row 0 stays unticked.
        assertFalse(adapter(list).getData().get(0).getCheck());
    }
}
