/*
 * Robolectric tests of the order detail page against the test server from AppTestBase. logIn
 * stores a token and dictionaries before every test. launch navigates by the ARouter route and
 * builds the activity from the intent the application recorded; open then waits until a fragment
 * fills fl_content. Orders creates and reads orders through the app's API client, so tests can
 * check server state after UI actions. chooseField drives the field picker that the first pay tap
 * opens and hands its result back to the order page.
 */
package com.bridelor.univcube.detail.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.R;
import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.bean.model.DetailOrder;
import com.bridelor.univcube.dao.DbCore;
import com.bridelor.univcube.detail.order.fragment.CommitOrderFragment;
import com.bridelor.univcube.detail.order.fragment.OrderEndFragment;
import com.bridelor.univcube.ui.home.activity.ChangeTeacherFieldActivity;
import com.bridelor.univcube.util.MfDicHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class OrderDetailActivityTest extends AppTestBase {

    @Before
    public void logIn() throws Exception {
        // Every test starts logged in; aFieldListThatFailsShowsWhy later replaces this token after
        // the page has loaded.
        SaveData.setToken(loginToken());
        storeDictionaries();
    }

    /** Opens the order page the way every caller does, through its route. */
    private static ActivityController<OrderDetailActivity> launch(String orderId) {
        // navigation() without a context starts from the application, so the intent is read from
        // the application's shadow rather than an activity's.
        ARouter.getInstance().build("/detail/OrderDetailActivity").withString("orderId", orderId).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
    }

    private OrderDetailActivity open(String orderId) throws Exception {
        OrderDetailActivity activity = launch(orderId).get();
        // The page fragment is not there right after setup, so poll until fl_content holds one.
        waitFor(() -> page(activity) != null);
        return activity;
    }

    private static Fragment page(OrderDetailActivity activity) {
        // Null until the page has chosen its fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets work posted by the click handler run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first pay tap asks for the consult field; picks the teacher's second one (ED02). */
    private static void chooseField(OrderDetailActivity activity) throws Exception {
        click(activity, R.id.tv_pay);
        // A one-element array lets the lambda store what it polled, since lambdas may only read
        // effectively final locals.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Each getNextStartedActivityForResult call consumes one recorded start, so polling skips
        // any other request until the field picker's request code appears.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && started[0].requestCode == ChangeTeacherFieldActivity.REQUEST_CODE);
        ShadowActivity.IntentForResult asked = started[0];
        ChangeTeacherFieldActivity fields = Robolectric.buildActivity(ChangeTeacherFieldActivity.class, asked.intent).setup().get();
        RecyclerView list = fields.findViewById(R.id.rvFollowField);
        // Lays out the list so view holders exist for the position lookup below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount()); // T0004 serves ED01, ED02, ED05
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(fields.isFinishing());
        // Feeds the field page's result code and intent back to the order page, as the framework
        // would on return.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(fields).getResultCode(), shadowOf(fields).getResultIntent());
    }

    @Test
    public void anUnpaidOrderOpensThePayPageAPaidOneTheResultPage() throws Exception {
        OrderDetailActivity unpaid = open(Orders.newTextOrder());
        assertTrue(page(unpaid) instanceof CommitOrderFragment);
        // A freshly made text order is unpaid at 50 per session, with a pending notice followed by
        // a countdown.
        assertEquals("¥50.0", text(unpaid, R.id.tv_pay_num));
        assertEquals("图文咨询", text(unpaid, R.id.tv_voice));
        waitFor(() -> text(unpaid, R.id.tv_voice_prize).equals("¥50.0/次"));
        waitFor(() -> text(unpaid, R.id.tv_order_notice).startsWith("待支付：请"));

        // O0002 is already paid on the server, so the result page is chosen instead of the pay
        // page.
        OrderDetailActivity paid = open("O0002");
        assertTrue(page(paid) instanceof OrderEndFragment);
    }

    @Test
    public void payingFirstAsksForTheConsultField() throws Exception {
        OrderDetailActivity activity = open(Orders.newTextOrder());
        chooseField(activity);
        assertEquals("考研指导", text(activity, R.id.tv_ask_student_field_name));
    }

    @Test
    public void payingByAlipayOrWeChatLeavesTheOrderUnpaid() throws Exception {
        String orderId = Orders.newTextOrder();
        OrderDetailActivity activity = open(orderId);
        chooseField(activity);

        // The payment choice and field are sent before paying, so the server records ALIPAY and
        // ED02 while the state stays UNPAY.
        click(activity, R.id.rl_pay_ali);
        click(activity, R.id.tv_pay);
        // without the Alipay app the SDK answers that nothing was paid
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        DetailOrder order = Orders.onServer(orderId);
        assertEquals("ALIPAY", order.getPayment());
        assertEquals("ED02", order.getDomainId());
        assertEquals("UNPAY", order.getState());

        click(activity, R.id.rl_pay_wx);
        click(activity, R.id.tv_pay);
        // WeChat is not installed: the pay request goes nowhere and the page stays
        waitFor(() -> "WXPAY".equals(Orders.onServer(orderId).getPayment()));
        assertEquals("UNPAY", Orders.onServer(orderId).getState());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFieldListThatFailsShowsWhy() throws Exception {
        OrderDetailActivity activity = open(Orders.newTextOrder());
        // A token the server rejects, set after the page loaded, makes the pay tap's field-list
        // request fail and its error message appear as a toast.
        SaveData.setToken("ended"); // the session ended on the server meanwhile
        click(activity, R.id.tv_pay);
        waitFor(() -> "请先登录（token 缺失或无效）".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTitleMissingFromTheDictionaryLeavesTheSchoolAlone() throws Exception {
        // deleteInTx removes every dictionary row of type education_title before either page
        // opens, so no title can be looked up.
        DbCore.getDaoSession().getDicDataDao().deleteInTx(MfDicHelper.getInstance().getDicDataList("education_title"));
        OrderDetailActivity unpaid = open(Orders.newTextOrder());
        waitFor(() -> text(unpaid, R.id.tv_teacher_school).startsWith("京华大学"));
        // trim drops the padding left where the title would follow; both the unpaid and the paid
        // page must show only the school.
        assertEquals("京华大学", text(unpaid, R.id.tv_teacher_school).trim());
        OrderDetailActivity paid = open("O0002");
        waitFor(() -> text(paid, R.id.tv_teacher_school).startsWith("京华大学"));
        assertEquals("京华大学", text(paid, R.id.tv_teacher_school).trim());
    }

    @Test
    public void aRecreatedPageShowsItsOrderOnce() throws Exception {
        // launch rather than open, to keep the controller needed for recreate.
        ActivityController<OrderDetailActivity> controller = launch("O0002");
        waitFor(() -> page(controller.get()) != null);
        controller.recreate();
        OrderDetailActivity activity = controller.get();
        // Waits until the recreated page's fragment shows the paid notice.
        waitFor(() -> page(activity).getView() != null && activity.getString(R.string.endpay_notice).equals(
                ((TextView) page(activity).getView().findViewById(R.id.tv_order_notice)).getText().toString()));
        // Exactly one child means the restored fragment and any newly added one do not stack.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_content)).getChildCount());
    }

    @Test
    public void eachStateShowsItsNoticePaymentAndTimes() throws Exception {
        // The seeded orders O0002 to O0005 cover paid, completed, cancelled and closed states.
        OrderDetailActivity paid = open("O0002");
        assertEquals(paid.getString(R.string.endpay_notice), text(paid, R.id.tv_order_notice));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.tv_consult).getVisibility());
        assertEquals("支付宝", text(paid, R.id.tv_pay_type));
        // Pay time must have the shape of a yyyy-MM-dd HH:mm:ss timestamp.
        assertTrue(text(paid, R.id.tv_pay_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("语音咨询", text(paid, R.id.tv_voice));

        OrderDetailActivity ended = open("O0003");
        assertEquals("已完成咨询，待进行评价", text(ended, R.id.tv_order_notice));
        assertEquals(View.VISIBLE, ended.findViewById(R.id.rl_detail_end).getVisibility());
        assertEquals(View.GONE, ended.findViewById(R.id.tv_consult).getVisibility());
        assertEquals("微信", text(ended, R.id.tv_pay_type));
        // The evaluation tap finishes the page and starts a web page carrying the orderId and the
        // ext path.
        click(ended, R.id.tv_evaluation);
        assertTrue(ended.isFinishing());
        // the evaluation page
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("O0003", web.getStringExtra("orderId"));
        assertEquals("/evalute", web.getStringExtra("ext"));

        assertEquals("订单已取消", text(open("O0004"), R.id.tv_order_notice));
        assertEquals("订单已关闭", text(open("O0005"), R.id.tv_order_notice));
    }

    @Test
    public void theCountdownRunsFromTheServerTimeAndEndsInTimeout() throws Exception {
        String orderId = Orders.newTextOrder();
        // Advancing the server clock by 14 minutes 50 seconds leaves less than a minute to pay,
        // shown as 00:, and idling 11 seconds of main-looper time runs the countdown out.
        Duration late = Duration.ofMinutes(14).plusSeconds(50);
        // The finally reverses the shift so later tests see the server's normal clock.
        SERVER.advanceClock(late);
        try {
            OrderDetailActivity activity = open(orderId);
            waitFor(() -> text(activity, R.id.tv_order_notice).startsWith("待支付：请00:"));
            // idleFor advances the looper clock, firing each scheduled countdown tick.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            assertEquals("支付超时", text(activity, R.id.tv_order_notice));
            click(activity, R.id.tv_pay);
            // Once timed out, the pay tap only shows the timeout toast.
            assertEquals(activity.getString(R.string.order_timeout), ShadowToast.getTextOfLatestToast());
        } finally {
            SERVER.advanceClock(late.negated());
        }
    }
}
