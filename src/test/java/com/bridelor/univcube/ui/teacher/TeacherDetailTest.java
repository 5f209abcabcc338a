/*
 * Robolectric tests of the teacher detail screen and of the consult-type dialog, which both this
 * screen and the platform teacher list open. open starts the detail screen with a teacher id
 * extra. The tests wait for text under the decor view, then read the profile, the stats and the
 * star images. The dialog may sit in the activity's fragment manager or in a fragment's child
 * manager, so findDialog looks in both before the rows are read. One case dismisses the dialog
 * before its failing price request returns, and expects no crash and no toast.
 */
package com.bridelor.univcube.ui.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.R;
import com.bridelor.univcube.ui.home.activity.PlatformTeacherListActivity;
import com.bridelor.univcube.ui.teacher.activity.TeacherDetailActivity;
import com.bridelor.univcube.ui.teacher.fragment.ChooseConsultDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class TeacherDetailTest extends TeacherScreenTest {

    static TeacherDetailActivity open(String teacherId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailActivity.class)
                .putExtra(TeacherDetailActivity.EXTRA_TEACHER_ID, teacherId);
        return Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().get();
    }

    /** The consult-type dialog's list, once the dialog is shown. */
    static RecyclerView consultTypes(FragmentActivity activity) throws InterruptedException {
        ChooseConsultDialogFragment[] dialog = new ChooseConsultDialogFragment[1];
        // Waits until the dialog is attached and its view is created, since requireView would
        // throw before then.
        waitFor(() -> (dialog[0] = findDialog(activity)) != null && dialog[0].getView() != null);
        return dialog[0].requireView().findViewById(R.id.rv_choose_consult);
    }

    /**
     * Checks each top-level fragment and then one level of its children, returning the first
     * match, or null when no dialog is attached yet.
     */
    private static ChooseConsultDialogFragment findDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChooseConsultDialogFragment) {
                return (ChooseConsultDialogFragment) f;
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof ChooseConsultDialogFragment) {
                    return (ChooseConsultDialogFragment) child;
                }
            }
        }
        return null;
    }

    /**
     * Counts how many of the five star images have a drawable that Robolectric records as made
     * from the yellow star resource, giving a number from 0 to 5.
     */
    private static int yellowStars(TeacherDetailActivity activity) {
        int yellow = 0;
        for (int id : new int[]{R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4, R.id.iv_star5}) {
            ImageView star = activity.findViewById(id);
            if (shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.icon_star_yellow) {
                yellow++;
            }
        }
        return yellow;
    }

    @Test
    public void showsTheTeachersProfileSchoolStarsAndStats() throws Exception {
        TeacherDetailActivity activity = open("T0004");
        text(decor(activity), "刘洋");
        // The stats arrive with a later reply, so the test waits for the consult count before
        // reading the fields below.
        waitFor(() -> "270".contentEquals(((TextView) activity.findViewById(R.id.tv_overall_consulting_volume)).getText()));
        assertEquals("教授", ((TextView) activity.findViewById(R.id.tv_teacher_consult)).getText().toString());
        assertEquals("博士生导师", ((TextView) activity.findViewById(R.id.tv_tutor)).getText().toString());
        assertEquals("京华大学", ((TextView) activity.findViewById(R.id.tv_school_name)).getText().toString());
        // Each service area is written with a space in front of it, which explains the leading
        // space.
        assertEquals(" 升学规划 考研指导 学科竞赛",
                ((TextView) activity.findViewById(R.id.tv_service_area_content)).getText().toString());
        // A teacher of an ordinary school does not show the badge image; the platform teacher in
        // the next test does.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_school_level).getVisibility());
        assertEquals(5, yellowStars(activity));
    }

    @Test
    public void aPlatformTeacherHasTheOfficialBadgeAndAnUnratedOneNoStars() throws Exception {
        TeacherDetailActivity platform = open("T0001");
        text(decor(platform), "魔方官方平台");
        assertEquals(View.VISIBLE, platform.findViewById(R.id.iv_school_level).getVisibility());

        TeacherDetailActivity unrated = open("T0014");
        text(decor(unrated), "唐杰");
        // A teacher with a consult count of 0 shows no yellow star.
        waitFor(() -> "0".contentEquals(((TextView) unrated.findViewById(R.id.tv_overall_consulting_volume)).getText()));
        assertEquals(0, yellowStars(unrated));
    }

    @Test
    public void consultNowListsTheTeachersConsultTypesWithPrices() throws Exception {
        TeacherDetailActivity activity = open("T0004");
        activity.findViewById(R.id.tv_consult_now).performClick();
        RecyclerView types = consultTypes(activity);
        text(types, "图文咨询");
        text(types, "¥50.0/次");
        text(types, "语音咨询");
        text(types, "¥120.0/30分钟");
        // There are exactly two consult types, and each row shows its price with its unit.
        assertEquals(2, types.getAdapter().getItemCount());
    }

    @Test
    public void theChoiceClosedBeforeItsPricesFailIsLeftAlone() throws Exception {
        TeacherDetailActivity activity = open("T0004");
        FragmentManager fm = activity.getSupportFragmentManager();
        // a teacher the server no longer has: the price request fails
        ChooseConsultDialogFragment dialog = ChooseConsultDialogFragment.showDialog(fm, "TeacherDetail", "T0404");
        // Runs the show transaction now, so the dialog is attached before it is dismissed.
        fm.executePendingTransactions();
        dialog.dismiss();
        fm.executePendingTransactions();
        // Expects that no late reply handled after the dismiss threw an error.
        assertEquals(List.of(), crashesOfLateReplies());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aListsConsultButtonOpensTheSameChoice() throws Exception {
        PlatformTeacherListActivity activity = Robolectric.buildActivity(PlatformTeacherListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_find_teacher);
        waitForTeachers(list, "T0001", "T0002", "T0003");
        // The first laid-out row's consult button opens the same dialog for that teacher, whose
        // prices differ from T0004's.
        list.getChildAt(0).findViewById(R.id.tv_advisory).performClick();
        RecyclerView types = consultTypes(activity);
        text(types, "¥30.0/次");
        text(types, "¥80.0/30分钟");
    }
}
