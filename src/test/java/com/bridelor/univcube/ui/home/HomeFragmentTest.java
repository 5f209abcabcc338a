/*
 * Exercises the home tab of MainActivity against the test server: server-fed banners, hot topics
 * and news that open web pages, the region label fed by location, a stored choice or
 * RegionActivity, and the followed-field label kept in step with FollowFieldActivity. Each test
 * calls start first, which saves a login token, grants fine location and builds the activity that
 * every helper reads. The location city is passed in through a system property that is cleared
 * after every test.
 */
package com.bridelor.univcube.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.MainActivity;
import com.bridelor.univcube.R;
import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.ui.home.activity.FollowFieldActivity;
import com.bridelor.univcube.ui.home.activity.FollowFieldActivityTest;
import com.bridelor.univcube.ui.home.activity.RegionActivity;
import com.bridelor.univcube.ui.home.adapter.RegionParentAdapter;
import com.bridelor.univcube.util.PreferenceUtils;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The home tab of the main screen. */
public class HomeFragmentTest extends AppTestBase {

    /**
     * Set only by start, so text, click and home need start to have run first.
     */
    private MainActivity activity;

    private void start() throws Exception {
        SaveData.setToken(loginToken());
        // Granted before the activity is built so the home tab can ask for a location at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void noLocation() {
        // Cleared after each test so a city set for one test does not reach the next.
        System.clearProperty("univcube.location.city");
    }

    private HomeFragment home() {
        // The tag joins the tab index to a fixed suffix; index 0 is the home tab.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("0_fragmentTag");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the click's posted work before the next assertion reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannersHotTopicsAndNewsComeFromTheServerAndOpenTheirPages() throws Exception {
        start();
        Banner<?, ?> banner = activity.findViewById(R.id.banner_home);
        RecyclerView topics = activity.findViewById(R.id.rv_news_top);
        RecyclerView news = activity.findViewById(R.id.rv_edu_news);
        // The three lists fill from separate replies, so the test waits for all counts together:
        // three banners, three topics and ten news rows.
        waitFor(() -> banner.getRealCount() == 3 && topics.getChildCount() == 3 && news.getChildCount() == 10);
        assertEquals("新高考选科怎么选？", ((TextView) topics.getChildAt(0).findViewById(R.id.tv_news)).getText().toString());

        // The banner's first ViewPager2 child is the RecyclerView holding its pages, so the
        // current page is clicked through its view holder.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        assertWebPage("https://www.campus-app.example/student_my/informationDetail/1");
        topics.getChildAt(0).performClick();
        assertWebPage("https://www.campus-app.example/student_my/issueDetail/1");
        news.getChildAt(1).performClick();
        assertWebPage("https://www.campus-app.example/student_my/informationDetail/2");
        click(R.id.tv_hot_topic_more);
        assertWebPage("https://www.campus-app.example/student_my/issue");
        click(R.id.tv_edu_news_more);
        assertWebPage("https://www.campus-app.example/student_my/information");
    }

    @Test
    public void bannersArrivingAfterTheViewIsGoneAreDropped() throws Exception {
        start();
        FragmentManager fm = activity.getSupportFragmentManager();
        HomeFragment home = new HomeFragment();
        // Adding then removing with commitNow destroys the view at once, so any server reply lands
        // after it is gone.
        fm.beginTransaction().add(R.id.fragment_content, home).commitNow();
        fm.beginTransaction().remove(home).commitNow();
        assertEquals(List.of(), crashesOfLateReplies());
    }

    @Test
    public void theRegionIsTheLocatedCityUntilOneIsChosen() throws Exception {
        // Set before start because the city is read while the tab starts.
        System.setProperty("univcube.location.city", "北京市");
        start();
        waitFor(() -> text(R.id.tv_home_region).equals("北京市"));

        click(R.id.tv_home_region);
        Intent open = nextStarted();
        assertEquals(RegionActivity.class.getName(), open.getComponent().getClassName());
        RegionActivity region = Robolectric.buildActivity(RegionActivity.class, open).setup().get();
        RecyclerView provinces = region.findViewById(R.id.rv_region);
        waitFor(() -> provinces.getChildCount() == 3);
        // Row 1 of the provinces holds its own list of cities; its row 1 is the one chosen here.
        RecyclerView jiangsu = provinces.getChildAt(1).findViewById(R.id.rv_region_child);
        jiangsu.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(region).getResultCode());
        // MainActivity hands the result to its tabs
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, shadowOf(region).getResultIntent());
        assertEquals("苏州市", text(R.id.tv_home_region));
        assertEquals("苏州市", PreferenceUtils.getPrefString(activity, "region", ""));

        // the next visit marks the chosen district
        RegionActivity again = Robolectric.buildActivity(RegionActivity.class).setup().get();
        RegionParentAdapter adapter = (RegionParentAdapter) ((RecyclerView) again.findViewById(R.id.rv_region)).getAdapter();
        assertEquals(1, adapter.getPositionParent());
        assertEquals(1, adapter.getPositionChild());
    }

    @Test
    public void aStoredRegionWinsOverTheLocation() throws Exception {
        System.setProperty("univcube.location.city", "北京市");
        // With both a located city and a stored region, the label must show the stored one.
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "region", "武汉市");
        start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("武汉市", text(R.id.tv_home_region));
    }

    @Test
    public void theFirstFollowedFieldIsShownAndFollowsTheFieldScreen() throws Exception {
        // Dictionaries are stored before start so the first followed field can be shown by name.
        storeDictionaries();
        start();
        waitFor(() -> text(R.id.tv_field).equals("升学规划"));

        click(R.id.tv_field);
        Intent open = nextStarted();
        FollowFieldActivity fields = Robolectric.buildActivity(FollowFieldActivity.class, open).setup().get();
        RecyclerView list = fields.findViewById(R.id.rvFollowField);
        // Ticking row 1 before unticking row 0 leaves row 1's field as the first followed, which
        // the label then shows.
        FollowFieldActivityTest.toggle(list, 1, true);
        FollowFieldActivityTest.toggle(list, 0, false);
        fields.finish();
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, shadowOf(fields).getResultIntent());
        assertEquals("考研指导", text(R.id.tv_field));

        // back to the seed's ED01 only
        FollowFieldActivityTest.toggle(list, 0, true);
        FollowFieldActivityTest.toggle(list, 1, false);
        // No screen is opened by these toggles.
        assertNull(nextStarted());
    }
}
