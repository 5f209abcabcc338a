/*
 * Robolectric tests of a school's teacher list and the name search it links to. open starts the
 * list with a school id extra. On this screen the field-scope tab acts as the sort menu, and the
 * academic-subjects tab opens a drawer whose title and tutor-type choices apply only when its
 * confirm button is clicked. Each check waits until the adapter holds exactly the given ids in
 * order, and two cases check that a reply overtaken by a newer request is dropped.
 */
package com.bridelor.univcube.ui.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.R;
import com.bridelor.univcube.ui.teacher.activity.SchoolTeacherListActivity;
import com.bridelor.univcube.ui.teacher.activity.TeacherSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SchoolTeacherListTest extends TeacherScreenTest {

    private SchoolTeacherListActivity open(String schoolId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolTeacherListActivity.class)
                .putExtra(SchoolTeacherListActivity.EXTRA_SCHOOL_ID, schoolId);
        return Robolectric.buildActivity(SchoolTeacherListActivity.class, intent).setup().get();
    }

    /**
     * Opens the sort menu and taps the row with this label in its list.
     */
    private static void sort(SchoolTeacherListActivity activity, String label) throws InterruptedException {
        activity.findViewById(R.id.tv_field_scope).performClick();
        tapRow(activity.findViewById(R.id.rv_field_scope), label);
    }

    @Test
    public void listsASchoolsTeachersAndFiltersThemInTheDrawer() throws Exception {
        SchoolTeacherListActivity activity = open("SC01");
        RecyclerView list = activity.findViewById(R.id.rv_find_teacher);
        waitForTeachers(list, "T0004", "T0005");

        activity.findViewById(R.id.tv_academic_subjects).performClick();
        tapRow(activity.findViewById(R.id.rv_school_teacher_filter), "副教授");
        tapRow(activity.findViewById(R.id.rv_type_mentor), "硕士生导师");
        // Confirming applies both choices at once and closes the drawer, which is why its tutor
        // list is gone afterwards.
        activity.findViewById(R.id.tv_determine).performClick();
        waitForTeachers(list, "T0005");
        assertNull(activity.findViewById(R.id.rv_type_mentor));

        // a title and tutor type no teacher of the school has
        activity.findViewById(R.id.tv_academic_subjects).performClick();
        tapRow(activity.findViewById(R.id.rv_school_teacher_filter), "高级教师");
        activity.findViewById(R.id.tv_determine).performClick();
        // Passing no ids means waiting for an empty list.
        waitForTeachers(list);

        // reset clears both filters and closes the drawer
        activity.findViewById(R.id.tv_academic_subjects).performClick();
        activity.findViewById(R.id.tv_reset).performClick();
        waitForTeachers(list, "T0004", "T0005");
        assertNull(activity.findViewById(R.id.rv_type_mentor));
    }

    @Test
    public void eachSortOrdersTheTeachers() throws Exception {
        SchoolTeacherListActivity activity = open("SC02");
        RecyclerView list = activity.findViewById(R.id.rv_find_teacher);
        // The default order for SC02 is T0007 then T0006; sorting by the consult-count row
        // reverses it.
        waitForTeachers(list, "T0007", "T0006");
        sort(activity, "咨询量");
        waitForTeachers(list, "T0006", "T0007");
        sort(activity, "综合排序");
        waitForTeachers(list, "T0007", "T0006");

        // a refresh while the new sort's first page is still loading: only one first page is shown
        sort(activity, "咨询量");
        refresh(activity.findViewById(R.id.refresh_layout));
        // Leaves time for a duplicate first page to arrive, so a second copy would break the
        // exact-match wait below.
        Thread.sleep(1000);
        waitForTeachers(list, "T0006", "T0007");

        activity = open("SC05");
        RecyclerView list5 = activity.findViewById(R.id.rv_find_teacher);
        // SC05 has three teachers; the sort by the check-in-time row below reverses their default
        // order.
        waitForTeachers(list5, "T0012", "T0013", "T0014");
        sort(activity, "入住时间");
        waitForTeachers(list5, "T0014", "T0013", "T0012");
    }

    @Test
    public void searchesTeachersByNameStartingEachKeywordAtPageOne() throws Exception {
        SchoolTeacherListActivity school = open("SC01");
        school.findViewById(R.id.iv_search).performClick();
        assertEquals(TeacherSearchActivity.class.getName(),
                shadowOf(school).getNextStartedActivity().getComponent().getClassName());

        // Robolectric records the next activity but does not start it, so the search screen is
        // built separately.
        TeacherSearchActivity activity = Robolectric.buildActivity(TeacherSearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_find_teacher);
        EditText box = activity.findViewById(R.id.et_search_teacher);
        box.setText("王");
        waitForTeachers(list, "T0001");
        box.setText("李");
        waitForTeachers(list, "T0002");
        // An empty box brings back every teacher.
        box.setText("");
        waitForTeachers(list, "T0001", "T0002", "T0003");

        // a keyword typed before the last one was answered: only the new keyword's teachers
        box.setText("王");
        box.setText("李");
        // Leaves time for the first keyword's reply to arrive, so a reply that was applied by
        // mistake would show up in the wait below.
        Thread.sleep(1000);
        waitForTeachers(list, "T0002");
    }
}
