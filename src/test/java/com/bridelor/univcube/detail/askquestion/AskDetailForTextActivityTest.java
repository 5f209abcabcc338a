/*
 * Tests the text-question screen for order O0002: reaching it from the order detail screen,
 * attaching pictures through the picker, the minimum length of the text and removing a picture in
 * the preview. Before each test a token is stored, the dictionaries are stored and the storage
 * permission is granted. Pictures are attached by answering the picker's intent with a path list,
 * and grid cells are tapped through the GridView, whose last cell is always the add cell.
 */
package com.bridelor.univcube.detail.askquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.R;
import com.bridelor.univcube.webview.WebViewActivity;
import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.detail.Pictures;
import com.bridelor.univcube.detail.imagepicker.HFImagePagerActivity;
import com.bridelor.univcube.detail.imageselector.HFMultiImageSelectorActivity;
import com.bridelor.univcube.detail.imageselector.bean.PhotoSelectImage;
import com.bridelor.univcube.detail.order.OrderDetailActivity;
import com.bridelor.univcube.detail.order.Orders;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class AskDetailForTextActivityTest extends AppTestBase {

    @Before
    public void logIn() throws Exception {
        SaveData.setToken(loginToken());
        storeDictionaries();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * setup runs the whole lifecycle, create through resume, before the activity is returned.
     */
    private static AskDetailForTextActivity open(Intent intent) {
        return Robolectric.buildActivity(AskDetailForTextActivity.class, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same extras that the order detail screen passes in the first test.
     */
    private static Intent forO0002() {
        return new Intent(RuntimeEnvironment.getApplication(), AskDetailForTextActivity.class)
                .putExtra("orderId", "O0002").putExtra("consultType", "CT02").putExtra("domainId", "ED01").putExtra("teacherId", "T0004");
    }

    /** Taps the grid's cell at position; the last one is the add cell. */
    private static void tapCell(AskDetailForTextActivity ask, int position) {
        ((GridView) ask.findViewById(R.id.img_grid)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picker that was opened hands back these paths. */
    private static void picked(AskDetailForTextActivity ask, String... paths) {
        // Answers the latest intent started for a result with result code 1 and the list of paths.
        // Taking that intent also consumes it from the shadow's queue.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, 1, new Intent()
                .putStringArrayListExtra(HFMultiImageSelectorActivity.EXTRA_ONLY_PATH_LIST, new ArrayList<>(Arrays.asList(paths))));
    }

    @Test
    public void aPaidOrdersQuestionGoesOutWithTwoPictures() throws Exception {
        // ARouter starts the screen from the application, so the intent is taken from the
        // application shadow and then built into a real activity.
        ARouter.getInstance().build("/detail/OrderDetailActivity").withString("orderId", "O0002").navigation();
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The consult button is shown only once the order has been loaded from the server, hence
        // the wait for it to exist and be visible.
        waitFor(() -> order.findViewById(R.id.tv_consult) != null
                && order.findViewById(R.id.tv_consult).getVisibility() == View.VISIBLE);
        assertEquals("开始咨询", ((TextView) order.findViewById(R.id.tv_consult)).getText().toString());
        click(order.findViewById(R.id.tv_consult));
        assertTrue(order.isFinishing());
        Intent toAsk = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AskDetailForTextActivity.class.getName(), toAsk.getComponent().getClassName());
        assertEquals("CT02", toAsk.getStringExtra("consultType"));
        assertEquals("ED01", toAsk.getStringExtra("domainId"));
        assertEquals("T0004", toAsk.getStringExtra("teacherId"));

        AskDetailForTextActivity ask = open(toAsk);
        click(ask.findViewById(R.id.iv_update));
        ShadowActivity.IntentForResult picker = shadowOf(ask).getNextStartedActivityForResult();
        assertEquals(HFMultiImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // With no pictures chosen yet, the picker may select the full five.
        assertEquals(5, picker.intent.getIntExtra(HFMultiImageSelectorActivity.EXTRA_SELECT_COUNT, 0));
        // Two real files of different sizes, so the grid holds actual images and not missing
        // paths.
        String first = Pictures.png(40, 30).getPath(), second = Pictures.png(30, 40).getPath();
        shadowOf(ask).receiveResult(picker.intent, 1, new Intent().putStringArrayListExtra(
                HFMultiImageSelectorActivity.EXTRA_ONLY_PATH_LIST, new ArrayList<>(Arrays.asList(first, second))));

        GridView grid = ask.findViewById(R.id.img_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, grid.getCount()); // the two pictures, then the add cell
        assertEquals(first, ((PhotoSelectImage) grid.getItemAtPosition(0)).getPath());
        // The add cell has no item behind it, so position 2 returns null.
        assertNull(grid.getItemAtPosition(2));

        ((EditText) ask.findViewById(R.id.et_detail_text)).setText("请问跨专业考研需要提前准备哪些课程？");
        click(ask.findViewById(R.id.iv_title_commit));
        waitFor(ask::isFinishing);
        assertEquals(ask.getString(R.string.commit_success), ShadowToast.getTextOfLatestToast());
        // The question is checked on the server side: the order there must now hold a question
        // with an id.
        assertNotNull(Orders.onServer("O0002").getQuestion().getQuestionId());
        // then the consult page (the most recent start)
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("O0002", web.getStringExtra("orderId"));
        assertEquals("/ConsultDetail", web.getStringExtra("ext"));
    }

    @Test
    public void aQuestionUnderFifteenCharactersIsNotSent() {
        AskDetailForTextActivity ask = open(new Intent(RuntimeEnvironment.getApplication(), AskDetailForTextActivity.class)
                .putExtra("orderId", "O0002").putExtra("consultType", "CT02").putExtra("domainId", "ED01").putExtra("teacherId", "T0004"));
        ((EditText) ask.findViewById(R.id.et_detail_text)).setText("十四个字的问题描述还差一个字");
        // The title counts characters out of 500. At 14 characters the commit is refused with a
        // toast, and the screen stays open.
        assertEquals("提问详情(14/500)", ((TextView) ask.findViewById(R.id.tv_title_middle)).getText().toString());
        click(ask.findViewById(R.id.iv_title_commit));
        assertEquals(ask.getString(R.string.ask_text_notice), ShadowToast.getTextOfLatestToast());
        assertTrue(!ask.isFinishing());
    }

    @Test
    public void theAddCellPicksOnlyWhatIsLeftOfFivePictures() throws Exception {
        AskDetailForTextActivity ask = open(forO0002());
        click(ask.findViewById(R.id.iv_update));
        // Three pictures give four cells, namely three pictures followed by the add cell at
        // position 3.
        picked(ask, Pictures.png(40, 30).getPath(), Pictures.png(30, 40).getPath(), Pictures.png(20, 20).getPath());
        assertEquals(4, ((GridView) ask.findViewById(R.id.img_grid)).getCount());

        tapCell(ask, 3);
        ShadowActivity.IntentForResult picker = shadowOf(ask).getNextStartedActivityForResult();
        // Tapping the add cell asks for only the remaining slots: 5 - 3 = 2.
        assertEquals(2, picker.intent.getIntExtra(HFMultiImageSelectorActivity.EXTRA_SELECT_COUNT, 0));
    }

    @Test
    public void aPictureDeletedInThePreviewLeavesTheQuestion() throws Exception {
        AskDetailForTextActivity ask = open(forO0002());
        String first = Pictures.png(40, 30).getPath(), second = Pictures.png(30, 40).getPath();
        click(ask.findViewById(R.id.iv_update));
        picked(ask, first, second);
        // the picker opened once more and left with its back button
        tapCell(ask, 2);
        ActivityController<HFMultiImageSelectorActivity> again = Robolectric.buildActivity(HFMultiImageSelectorActivity.class,
                shadowOf(ask).getNextStartedActivityForResult().intent).setup();
        click(again.get().findViewById(R.id.rl_photo_back));
        again.pause().stop().destroy();

        // Tapping a picture cell opens the preview as a plain start, not one for a result, so it
        // is taken from getNextStartedActivity.
        tapCell(ask, 0);
        HFImagePagerActivity preview = Robolectric.buildActivity(HFImagePagerActivity.class,
                shadowOf(ask).getNextStartedActivity()).setup().get();
        assertEquals("删除", ((TextView) preview.findViewById(R.id.tv_photo_select)).getText().toString());
        click(preview.findViewById(R.id.rl_viewpager_photo_select_upload));
        GridView grid = ask.findViewById(R.id.img_grid);
        // Deleting the first picture leaves one picture plus the add cell, 2 cells in all, and the
        // second picture moves to position 0.
        assertEquals(2, grid.getCount());
        assertEquals(second, ((PhotoSelectImage) grid.getItemAtPosition(0)).getPath());
    }
}
