/*
 * Counts whole day or month steps between two dates by walking a Calendar in the default time zone
 * forward one unit at a time until it passes the end date.
 */
package com.valneZa.epaper.misc.utils;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomDateUtils {

    @Inject
    public CustomDateUtils() {
    }

    /**
     * Jan 1 to Jan 3 at the same hour steps three times before passing the end, giving 2; an end
     * before the start gives -1.
     */
    private static int daysBetweenTwoDays(Date startDate, Date endDate) {
        Calendar start = Calendar.getInstance();

        start.setTime(startDate);
        int workingDays = 0;

        while (!start.getTime().after(endDate)) {
            start.add(Calendar.DATE, 1);
            workingDays++;
        }

        return workingDays - 1;
    }

    public int monthsBetween(Date startDate, Date endDate) {
        Date finalDate;

        Calendar start = Calendar.getInstance();

        if (startDate.before(endDate)) {
            start.setTime(startDate);
            finalDate = endDate;
        } else {
            start.setTime(endDate);
            finalDate = startDate;
        }

        int monthsBetween = 0;

        Calendar buf = Calendar.getInstance();

        while (!start.getTime().after(finalDate)) {
            buf.setTime(start.getTime());
            start.add(Calendar.MONTH, 1);
            monthsBetween++;
        }

        // Jan 15 to Mar 15 gives 2 and to Mar 14 gives 1; a start of Jan 31 is clamped to
        // February's last day and then keeps that day.
        return monthsBetween - 1;
    }
}
