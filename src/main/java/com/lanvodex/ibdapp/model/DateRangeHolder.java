/*
 * Holds a start and end date, normally one week apart, and formats them with one shared pattern of
 * weekday, full month name, day and year. fromDateString parses that same pattern, so text from
 * getValue can be turned back into a range.
 */
package com.lanvodex.ibdapp.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateRangeHolder {
    private static final String formatter = "EEE, MMMM dd, yyyy";
    private static SimpleDateFormat format = new SimpleDateFormat(formatter);
    public Date startDate;
    public Date endDate;

    public DateRangeHolder(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public DateRangeHolder(Date startDate) {
        this.startDate = startDate;
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        // Adding six days rolls over month and year ends, so a Monday start ends on the following
        // Sunday.
        c.add(Calendar.DAY_OF_WEEK, 6);
        this.endDate = c.getTime();
    }

    public String getValue() {
        return format.format(startDate);
    }

    @Override
    public String toString() {
        return format.format(startDate) + " - " + format.format(endDate);
    }

    public static DateRangeHolder fromDateString(String date) {
        try {
            Date start = format.parse(date);
            return new DateRangeHolder(start);
        } catch (Exception e) {
            return new DateRangeHolder(new Date());
        }
    }
}
