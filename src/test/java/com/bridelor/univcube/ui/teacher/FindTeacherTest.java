/*
 * Robolectric tests of the find-teacher screen, which has a teacher tab and a school tab, each
 * narrowed by dropdown filters. Each test builds a fresh FindTeacherActivity and waits for a tab's
 * view to be shown. It opens a filter by clicking it, taps rows in the popup found under the decor
 * view, and then waits until the adapter holds exactly the expected ids. The paging tests call the
 * SmartRefreshLayout listeners through the base class, and check that a refresh started during a
 * pending load leaves a single first page.
 */
package com.bridelor.univcube.ui.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.R;
import com.bridelor.univcube.bean.FindSchoolBean;
import com.bridelor.univcube.ui.teacher.activity.FindTeacherActivity;
import com.bridelor.univcube.ui.teacher.activity.SchoolTeacherListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class FindTeacherTest extends TeacherScreenTest {

    /**
     * Rebuilt before every test by open, so no filter choice carries over from one test to the
     * next.
     */
    private FindTeacherActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(FindTeacherActivity.class).setup().get();
    }

    /**
     * Waits until the view with this id exists and is shown, meaning it and every ancestor are
     * visible, so clicks land on a tab that is on screen; the one-slot array lets the lambda keep
     * the view it found.
     */
    private View tab(int id) throws InterruptedException {
        View[] view = new View[1];
        waitFor(() -> (view[0] = activity.findViewById(id)) != null && view[0].isShown());
        return view[0];
    }

    @Test
    public void findsTeachersByFieldAndSubject() throws Exception {
        RecyclerView list = (RecyclerView) tab(R.id.rv_find_teacher);
        // The unfiltered first page holds 10 teachers.
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        tab(R.id.tv_field_scope).performClick();
        tapRow(decor(activity), "留学申请");
        // Picking the field leaves four teachers, in the order the server returns them.
        waitForTeachers(list, "T0013", "T0002", "T0011", "T0007");

        // the academic subject narrows the field's teachers further
        tab(R.id.tv_academic_subjects).performClick();
        // The subject picker has two levels: a discipline row first, then a subject row under it.
        tapRow(decor(activity), "工学");
        tapRow(decor(activity), "计算机科学与技术（0812）");
        waitForTeachers(list, "T0007");
    }

    @Test
    public void findsTeachersByProfessionalSubject() throws Exception {
        RecyclerView list = (RecyclerView) tab(R.id.rv_find_teacher);
        tab(R.id.tv_professional_subject).performClick();
        tapRow(decor(activity), "数学类");
        tapRow(decor(activity), "信息与计算科学（070102）");
        waitForTeachers(list, "T0011", "T0010");
    }

    @Test
    public void loadsPageAfterPageUntilTheTotal() throws Exception {
        RecyclerView list = (RecyclerView) tab(R.id.rv_find_teacher);
        SmartRefreshLayout layout = (SmartRefreshLayout) tab(R.id.refresh_layout);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertFalse(noMoreData(layout));

        loadMore(layout);
        // The second page adds 4, giving 14, the total, so load-more is then marked as finished.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertTrue(noMoreData(layout));

        refresh(layout);
        // A refresh replaces the list with page one again rather than appending to it.
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // a refresh while the next page is still loading: that page's late reply is dropped
        loadMore(layout);
        refresh(layout);
        // Gives the late page reply time to come back, and the idle below runs whatever it posted
        // to the main thread, so a page applied by mistake would show as more than 10 items.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void findsSchoolsByRegionLevelAndTypeAndOpensTheirTeachers() throws Exception {
        tab(R.id.tv_school).performClick();
        RecyclerView list = (RecyclerView) tab(R.id.rv_find_school);
        // The school tab starts with 5 schools.
        waitFor(() -> schoolIds(list).size() == 5);

        tab(R.id.tv_region).performClick();
        tapRow(decor(activity), "江苏省");
        tapRow(decor(activity), "苏州市");
        waitFor(() -> schoolIds(list).equals(List.of("SC04")));

        tab(R.id.tv_school_level).performClick();
        tapRow(decor(activity), "985");
        // Filters combine: this level together with that city leaves no school.
        waitFor(() -> schoolIds(list).isEmpty());

        tab(R.id.tv_region).performClick();
        tapRow(decor(activity), "湖北省");
        tapRow(decor(activity), "武汉市");
        // The new province and city replace the old region; the list is then SC05 alone.
        waitFor(() -> schoolIds(list).equals(List.of("SC05")));

        tab(R.id.tv_school_type).performClick();
        tapRow(decor(activity), "理工类");
        waitFor(() -> schoolIds(list).isEmpty());
        tab(R.id.tv_school_type).performClick();
        tapRow(decor(activity), "综合类");
        // refreshed while the type's first page is still loading: one first page is shown
        refresh((SmartRefreshLayout) list.getParent());
        waitFor(() -> schoolIds(list).equals(List.of("SC05")));
        // After the first page appears, waiting and idling lets any second reply land; the list
        // must still hold SC05 once, not twice.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("SC05"), schoolIds(list));

        tapRow(list, "江城大学");
        // Tapping a school row starts the school's teacher list with the school id as an extra;
        // the intent is read from the shadow, because Robolectric records the start but does not
        // launch the activity.
        assertEquals("SC05", shadowOf(activity).getNextStartedActivity()
                .getStringExtra(SchoolTeacherListActivity.EXTRA_SCHOOL_ID));
    }

    @SuppressWarnings("unchecked")
    private static List<String> schoolIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (FindSchoolBean s : ((BaseQuickAdapter<FindSchoolBean, ?>) list.getAdapter()).getData()) {
            ids.add(s.getSchoolId());
        }
        return ids;
    }
}
