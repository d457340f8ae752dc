package com.midero.phucxuyen.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Stateless holder used through INSTANCE; every formatter except dateFormat is created anew on
 * each call.
 */
public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    private static String dateFormatPattern = "dd/MM/yyyy hh:mm a";

    /**
     * Built once from the pattern at class load. setDateFormatPattern later changes only the
     * string returned by getDateFormatPattern, not this formatter.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);

    private DateUtils() {
    }

    public final String getDateFormatPattern() {
        return dateFormatPattern;
    }

    /**
     * convert timestamp long to formatted date/time with default date/time pattern
     *
     * @param inputMilisecond time in milliseconds
     * @return format like "dd/MM/yyyy hh:mm a"
     */
    public final String formatTimestamp(long inputMilisecond) {
        // The result is in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(inputMilisecond);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * convert timestamp string to formatted date pattern
     *
     * @param dateStr format 2017-03-02
     * @return format: 02/03/2017
     */
    public final String convertDateFormat(String dateStr) {
        // Null or unparseable input returns an empty string.
        if (dateStr != null) {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // The input is read as midnight GMT, and the output formatter uses GMT as well.
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                Date date = format.parse(dateStr);
                format.applyPattern("dd/MM/yyyy");
                return format.format(date);
            } catch (ParseException e) {
                String message = e.getMessage();
                if (message != null) {
                    DebugLog.INSTANCE.debug(message);
                }
                e.printStackTrace();
            }

        }
        return "";
    }

    /**
     * convert timestamp string to formatted date pattern
     *
     * @param dateStr format 2017-03-02 00:00:00
     * @return format: 02/03/2017 00:00:00
     */
    public final String convertDateTimeFormat(String dateStr) {
        if (dateStr != null) {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
            try {
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                Date date = format.parse(dateStr);
                format.setTimeZone(cal.getTimeZone());
                return new SimpleDateFormat("dd/MM/yyyy' 'HH:mm:ss").format(date);
            } catch (ParseException e) {
                String message = e.getMessage();
                if (message != null) {
                    DebugLog.INSTANCE.debug(message);
                }
                e.printStackTrace();
            }

        }
        return "";
    }

    /**
     * set date time standard format
     * @param newFormat
     */
    public final void setDateFormatPattern(String newFormat) {
        dateFormatPattern = newFormat;
    }

    /**
     * days between the given yyyy-MM-dd date (GMT) and now; 0 if it cannot be parsed
     */
    public final float daysFromNow(String creationDateText) {
        // Stays 0 when parsing fails, so an unreadable date reads as "today".
        long difference = 0;
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date1 = format.parse(creationDateText);
            long time1 = date1.getTime();
            long time2 = cal.getTime().getTime();
            // The parsed date minus now, so past dates give a negative result and future ones a
            // positive result.
            difference = time1 - time2;
        } catch (ParseException e) {
            String message = e.getMessage();
            if (message != null) {
                DebugLog.INSTANCE.debug(message);
            }
            e.printStackTrace();
            difference = 0L;
        }

        // One day is 86,400,000 ms, so -172,800,000 ms gives -2.0. Fractions remain because "now"
        // carries its time of day.
        return (float) difference / (1000 * 60 * 60 * 24);
    }
}
