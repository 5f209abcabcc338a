/*
 * Books consultations end to end against the test server: a text consultation from the teacher
 * detail screen, and voice consultations through VoiceAppointmentActivity's calendar and its
 * morning, afternoon and night slot lists. chooseDay selects a day and opens the sections that
 * hold slots, slot finds a slot's text in the window, and openedOrderId reads the order detail
 * screen the app opens after ordering so Orders.onServer can load that order for the assertions.
 * The section test also books slots straight through ApiManager to fill a whole evening before
 * opening the screen.
 */
package com.bridelor.univcube.ui.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.R;
import com.bridelor.univcube.bean.BookingInfoByDate;
import com.bridelor.univcube.bean.CalendarBean;
import com.bridelor.univcube.bean.VoiceOrderParam;
import com.bridelor.univcube.bean.model.DetailOrder;
import com.bridelor.univcube.detail.order.OrderDetailActivity;
import com.bridelor.univcube.detail.order.Orders;
import com.bridelor.univcube.network.ApiManager;
import com.bridelor.univcube.ui.teacher.activity.TeacherDetailActivity;
import com.bridelor.univcube.ui.teacher.activity.VoiceAppointmentActivity;
import com.bridelor.univcube.util.CalendarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


public class ConsultOrderTest extends TeacherScreenTest {

    private static VoiceAppointmentActivity openVoice(String teacherId, String consultPriceConfId) {
        // A plain activity serves only as the context for the screen's static starter; the started
        // intent is then built into the real screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceAppointmentActivity.startActivity(host, teacherId, consultPriceConfId, "¥120.0/30分钟");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(VoiceAppointmentActivity.class, intent).setup().get();
    }

    /**
     * Taps the calendar day this many days from today, waits for its slots and opens each section
     * that has free slots (a section hidden for an earlier day stays hidden until its toggle).
     */
    @SuppressWarnings("unchecked")
    private static void chooseDay(VoiceAppointmentActivity activity, int index) throws InterruptedException {
        RecyclerView days = activity.findViewById(R.id.rv_calendar);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) days.getAdapter();
        // The adapter's click listener is called directly with the index, the same path a tap on
        // that day takes.
        adapter.getOnItemClickListener().onItemClick(adapter, days, index);
        String dayStr = CalendarUtils.getCalendarTo30Day().get(index).getDayStr();
        RecyclerView morning = activity.findViewById(R.id.rv_morning);
        BaseQuickAdapter<BookingInfoByDate, ?> slots = (BaseQuickAdapter<BookingInfoByDate, ?>) morning.getAdapter();
        // Waiting until the morning list's first slot belongs to the chosen day stops the checks
        // from reading slots left from the day shown before.
        waitFor(() -> !slots.getData().isEmpty()
                && dayStr.equals(slots.getData().get(0).getTeacherTimeSlice().getConsultAppointment().getDaySlice()));
        // Each row pairs a section's slot list with its view-all toggle.
        int[][] sections = {{R.id.rv_morning, R.id.tv_morning_view_all_time},
                {R.id.rv_afternoon, R.id.tv_afternoon_view_all_time}, {R.id.rv_night, R.id.tv_night_view_all_time}};
        for (int[] section : sections) {
            // A toggle is clicked only when its list is hidden and the toggle is showing, which is
            // when the section has slots to open.
            if (activity.findViewById(section[0]).getVisibility() != View.VISIBLE
                    && activity.findViewById(section[1]).getVisibility() == View.VISIBLE) {
                activity.findViewById(section[1]).performClick();
            }
        }
    }

    private static TextView slot(VoiceAppointmentActivity activity, String slot) throws InterruptedException {
        // Looks up the slot by its text anywhere in the activity's window.
        return text(decor(activity), slot);
    }

    @Test
    public void aTextConsultationCreatesAnUnpaidOrder() throws Exception {
        TeacherDetailActivity activity = TeacherDetailTest.open("T0005");
        activity.findViewById(R.id.tv_consult_now).performClick();
        // The consultation-type row is chosen by its label; this one creates the order with no
        // slot to pick.
        tapRow(TeacherDetailTest.consultTypes(activity), "图文咨询");

        DetailOrder order = Orders.onServer(openedOrderId());
        assertEquals("T0005", order.getTeacherId());
        assertEquals("CT01", order.getConsultTypeId());
        assertEquals("1051", order.getConsultPriceConfId());
        assertEquals("UNPAY", order.getState());
    }

    @Test
    public void aVoiceConsultationBooksTheChosenSlot() throws Exception {
        TeacherDetailActivity detail = TeacherDetailTest.open("T0004");
        detail.findViewById(R.id.tv_consult_now).performClick();
        tapRow(TeacherDetailTest.consultTypes(detail), "语音咨询");
        // This reads the voice screen's intent, so the later order lookup sees only the order
        // screen started after it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VoiceAppointmentActivity activity = Robolectric.buildActivity(VoiceAppointmentActivity.class, intent).setup().get();
        // The price passed by the detail screen is shown on the night section.
        assertEquals("¥120.0/30分钟", ((TextView) activity.findViewById(R.id.tv_night_consultation_price)).getText().toString());

        // Index 20 is the day twenty days from today in the thirty-day calendar.
        chooseDay(activity, 20);
        assertTrue(slot(activity, "16:00-16:30").isEnabled());
        slot(activity, "16:00-16:30").performClick();
        activity.findViewById(R.id.tv_appointment).performClick();

        DetailOrder order = Orders.onServer(openedOrderId());
        CalendarBean day = CalendarUtils.getCalendarTo30Day().get(20);
        assertEquals("T0004", order.getTeacherId());
        assertEquals("CT02", order.getConsultTypeId());
        assertEquals(day.getDayStr(), order.getAppointment().getDaySlice());
        assertEquals("16:00-16:30", order.getAppointment().getTimeSlice());
        // the day shown again has the slot booked
        chooseDay(activity, 20);
        waitFor(() -> !findText(decor(activity), "16:00-16:30").isEnabled());
    }

    @Test
    public void bookedAndClosedSlotsCannotBeChosen() throws Exception {
        VoiceAppointmentActivity activity = openVoice("T0004", "1042");
        // tomorrow: 09:00 is booked (order O0002), 08:00 is closed by the teacher
        chooseDay(activity, 1);
        assertFalse(slot(activity, "09:00-09:30").isEnabled());
        assertFalse(slot(activity, "08:00-08:30").isEnabled());
        assertTrue(slot(activity, "09:30-10:00").isEnabled());

        // No slot was chosen, so booking stops at the prompt toast.
        activity.findViewById(R.id.tv_appointment).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSectionWithNoOpenSlotIsNotOpenAndOneWithNoFreeSlotIsFull() throws Exception {
        // On day 2 this teacher opens no evening slot, so the night label shows the not-open text
        // and its list stays hidden.
        VoiceAppointmentActivity closed = openVoice("T0003", "1032");
        chooseDay(closed, 2);
        TextView night = closed.findViewById(R.id.tv_night_full_contract);
        waitFor(night::isShown);
        assertEquals("未开启", night.getText().toString());
        assertEquals(View.GONE, closed.findViewById(R.id.rv_night).getVisibility());
        // The morning section has open slots, so its full-or-closed label stays hidden.
        assertEquals(View.GONE, closed.findViewById(R.id.tv_morning_full_contract).getVisibility());

        // T0014 opens all six evening slots: book them all on the last day
        CalendarBean last = CalendarUtils.getCalendarTo30Day().get(29);
        for (String slot : new String[]{"18:00-18:30", "18:30-19:00", "19:00-19:30", "19:30-20:00", "20:00-20:30", "20:30-21:00"}) {
            VoiceOrderParam param = new VoiceOrderParam("1142", last.getDayStr(), "T0014", slot, last.getWeekNo());
            // A non-empty order id shows each of the six slots was booked.
            assertNotEquals("", ApiManager.getInstance().SeviceApi().generateVoiceOrder(param).blockingFirst().getData().getOrderId());
        }
        VoiceAppointmentActivity full = openVoice("T0014", "1142");
        chooseDay(full, 29);
        TextView fullNight = full.findViewById(R.id.tv_night_full_contract);
        waitFor(fullNight::isShown);
        // Every evening slot is taken, so the label shows the full text instead of the not-open
        // one.
        assertEquals("约满", fullNight.getText().toString());
        assertEquals(View.GONE, full.findViewById(R.id.rv_night).getVisibility());
    }

    /** The order page the app opened next: its order id. */
    private static String openedOrderId() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it took, since
        // getNextStartedActivity removes each intent it returns.
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(OrderDetailActivity.class.getName(), opened[0].getComponent().getClassName());
        return opened[0].getStringExtra("orderId");
    }
}
