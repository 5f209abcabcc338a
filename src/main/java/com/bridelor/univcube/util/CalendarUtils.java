/*
 * Lists calendar days from today. One Calendar is moved forward a day per loop, so month and year
 * rollovers come from Calendar itself.
 */
package com.bridelor.univcube.util;

import com.bridelor.univcube.bean.CalendarBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarUtils {

    /**
     * Indexed by DAY_OF_WEEK minus 1, because Calendar numbers Sunday 1 through Saturday 7.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Today and the 29 days after it. dayStr is "yyyy-MM-dd"; weekNo counts Monday as 1 and Sunday
     * as 7.
     */
    public static List<CalendarBean> getCalendarTo30Day() {
        List<CalendarBean> days = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 30; i++) {
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // Monday (2) gives label index 1 and weekNo 1, and Sunday (1) gives index 0 and weekNo
            // 7. MONTH is zero-based, hence the +1.
            days.add(new CalendarBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH), WEEK[dayOfWeek - 1],
                    dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1, format.format(calendar.getTime())));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
