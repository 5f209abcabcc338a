package com.bridelor.univcube.ui.teacher;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.R;
import com.bridelor.univcube.factory.MyFragmentFactory;
import com.bridelor.univcube.ui.home.PlatformTeacherListFragment;
import com.bridelor.univcube.ui.home.activity.PlatformTeacherListActivity;
import com.bridelor.univcube.ui.teacher.activity.PlatformTeacherSearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PlatformTeacherListTest extends TeacherScreenTest {

    @Test
    public void listsThePlatformTeachersUntilTheTotal() throws Exception {
        // the teacher tab's route gives the same list screen
        assertTrue(MyFragmentFactory.getFragment("teacher") instanceof PlatformTeacherListFragment);

        PlatformTeacherListActivity activity = Robolectric.buildActivity(PlatformTeacherListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_find_teacher);
        SmartRefreshLayout layout = activity.findViewById(R.id.refresh_layout);
        waitForTeachers(list, "T0001", "T0002", "T0003");
        assertTrue(noMoreData(layout));
        text(list, "王建国");
        text(list, "魔方官方平台");

        // pull-to-refresh starts again at page one: the list is replaced, not extended
        refresh(layout);
        waitForTeachers(list, "T0001", "T0002", "T0003");
    }

    @Test
    public void searchesPlatformTeachersByName() throws Exception {
        PlatformTeacherSearchActivity activity = Robolectric.buildActivity(PlatformTeacherSearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_find_teacher);
        EditText box = activity.findViewById(R.id.et_search_teacher);

        box.setText("李");
        waitForTeachers(list, "T0002");
        // a new keyword starts again at page one
        box.setText("陈");
        waitForTeachers(list, "T0003");
        // an empty box asks for the name "null", which filters nothing
        box.setText(" ");
        waitForTeachers(list, "T0001", "T0002", "T0003");

        // a keyword typed before the last one was answered: only the new keyword's teachers
        box.setText("李");
        box.setText("陈");
        Thread.sleep(1000);
        waitForTeachers(list, "T0003");
    }
}
