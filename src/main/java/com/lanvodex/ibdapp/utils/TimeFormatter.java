/*
 * Parses and formats date-time strings written as "yyyy-MM-dd'T'HH:mm:ss" in US Eastern time, and
 * converts them to Pacific time with a numeric offset appended. The Eastern and Pacific formats
 * are built lazily and cached in static fields. parseEstTime2Date and convertEastern2PacificTime
 * reuse them, while unixTimeToEasternDateFormat builds a fresh Eastern format on each call.
 */
package com.lanvodex.ibdapp.utils;

import j$.util.DesugarTimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {


    private static SimpleDateFormat easternDateFormat;
    private static SimpleDateFormat pacificDateFormat;

    /**
     * time format of date time strings in Eastern time
     */

    public static SimpleDateFormat getEasternDateFormat() {
        if (easternDateFormat == null) {
            easternDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            easternDateFormat.setTimeZone(DesugarTimeZone.getTimeZone("America/New_York"));
        }
        return easternDateFormat;
    }

    public static SimpleDateFormat getPacificDateFormat() {
        if (pacificDateFormat == null) {
            // "ZZ" appends an RFC 822 offset, so 14:46:56 Eastern in summer becomes 11:46:56-0700.
            pacificDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.US);
            pacificDateFormat.setTimeZone(DesugarTimeZone.getTimeZone("America/Los_Angeles"));
        }
        return pacificDateFormat;
    }


    public static Date parseEstTime2Date(String date_str) {
        try {
            return getEasternDateFormat().parse(date_str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An unparseable string gives null rather than throwing.
        return null;
    }


    /**
     * Returns the part of timeString before the first "T", i.e. its yyyy-MM-dd prefix; an empty
     * string returns "".
     */
    public static String isToday(String timeString) {
        Date currentDate = new Date();

        String nowDate = getEasternDateFormat().format(currentDate);

        String[] spilt = timeString.split("T");
        String dateString = "";
        if (nowDate.equals(spilt[0])) {
            dateString = nowDate;
        } else {
            dateString = spilt[0];
        }

        return dateString;
    }

    public static String unixTimeToEasternDateFormat(Long unix) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(DesugarTimeZone.getTimeZone("America/New_York"));
        // Unix seconds are converted to the milliseconds that Date expects.
        return format.format(new Date(unix * 1000));
    }

    public static String convertEastern2PacificTime(String easternTime) {
        if (easternTime == null) {
            return null;
        }
        try {
            Date estDate = getEasternDateFormat().parse(easternTime);
            return getPacificDateFormat().format(estDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, the input is returned unchanged.
        return easternTime;
    }

    /**
     * Prints the Pacific form of a sample Eastern time.
     */
    public static void main(String[] args) {
        String easternTime = "2018-06-25T14:46:56";
        String pacificTime = convertEastern2PacificTime(easternTime);
        System.out.println(pacificTime);
    }
}
