package com.allador.android.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.allador.android.R;
import com.allador.android.AlladorApplication;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeUtil {

    private static final String ABBR_MINUTE = "m";
    private static final String ABBR_HOUR = "h";
    private static final String ABBR_DAY = "d";
    private static final String ABBR_WEEK = "w";
    private static final String ABBR_YEAR = "y";

    /**
     * The long literal is needed because 2,592,000,000 ms exceeds int range. A "month" here is
     * always exactly 30 days.
     */
    public static final long MONTH_IN_MILLIS = 30 * 24 * 60 * 60 * 1000l;

    /**
     * Converts a date to its timestamp in milliseconds, or 0 if the date is null.
     */
    public static long dateToTimestamp(Date date) {
        // A null date maps to 0, the epoch, so it compares as earlier than any real time.
        return date != null ? date.getTime() : 0;
    }

    /**
     * Returns the device's timezone offset from Greenwich Mean Time (GMT) in hours.
     */
    public static double getTimezoneOffset () {
        Calendar mCalendar = new GregorianCalendar();
        TimeZone mTimeZone = mCalendar.getTimeZone();
        // The DST saving is added only while DST is currently in effect, so the result can change
        // across the year.
        int milliseconds = mTimeZone.getRawOffset() + (mTimeZone.inDaylightTime(new Date()) ? mTimeZone.getDSTSavings() : 0);
        long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
        // toHours truncates toward zero, so the sign carries through. +5:30 gives 5.5 and -3:30
        // gives -3 + -0.5 = -3.5.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds - TimeUnit.HOURS.toMillis(hours));
        float mMinutes = (minutes / (float) 60);
        double mTimeZoneOffsetCalc = hours + mMinutes; //Calculate and convert TimeZone

        return mTimeZoneOffsetCalc;
    }

    /**
     * Returns the current time in the local device's timestamp.  Remember that Instances with
     * expiry dates may be compared to this time, but that would only be correct if the device's
     * clock was the correct time.
     */
    public static long getNowTimestamp() {
        return new Date().getTime();
    }

    /**
     * Time since the sort date of the instance, displayed while browsing.
     */
    public static long getInstanceMillisSinceDate(Date date) {
        // This throws on a null date. It is negative when the date is in the future.
        return getNowTimestamp() - date.getTime();
    }

    /**
     * Timestamp used to sort and present the browse list; currently the device's current time.
     */
    public static long getActiveInstanceTimestamp() {
        return getNowTimestamp();
    }

    /**
     * Gets a string description of the span of time between the given date and the current time.
     * If the given time is not in the past, the "just now" text is returned instead.
     */
    public static String getTimeSpanClampFuture(Context context, Date time) {
        long then = time.getTime();
        long now = getNowTimestamp();

        // A time exactly equal to now also counts as future and shows "just now".
        boolean isInFuture = then >= now;
        return isInFuture ? context.getString(R.string.just_now) : DateUtils.getRelativeTimeSpanString(then, now, 0).toString();
    }

    public static String getRelativeTime(long then, long now) {
        // Uses a minimum resolution of one day.
        return (String) DateUtils.getRelativeTimeSpanString(then, now, DateUtils.DAY_IN_MILLIS);
    }

    public static String getLocaleFormattedDate(Date date) {
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(AlladorApplication.getContext());
        String formattedCurrentDate = dateFormat.format(date);

        return formattedCurrentDate;

    }

    public static String getLocaleFormattedTime(Date date) {
        String formattedCurrentDate = DateUtils.formatDateTime(AlladorApplication.getContext(), date.getTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE);
        return formattedCurrentDate;
    }

    public static String getRelativeLocaleFormattedTime(Date date) {

        // For today it shows a relative span in minutes. Otherwise it shows date and time with an
        // abbreviated weekday.
        if(DateUtils.isToday(date.getTime())) {
            return (String) DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
        } else {
            return (String)DateUtils.getRelativeDateTimeString(AlladorApplication.getContext(), date.getTime(), DateUtils.MINUTE_IN_MILLIS, DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_WEEKDAY);
        }
    }

    /**
     * Get the time passed since the given time as an abbreviated string to be displayed.
     */
    public static String getAbbreviatedTimeSpan(final long timeMillis) {
        final Context c = AlladorApplication.getContext();
        // Future times are clamped to 0, which yields "0" with the singular minute label.
        final long span = Math.max(System.currentTimeMillis() - timeMillis, 0);
        String string;
        is: {
            // Checks run from the largest unit down, and the first match wins.
            // DateUtils.YEAR_IN_MILLIS is 52 weeks, so 364 days gives "1 year" and 360 days gives
            // "12 months".
            if (span >= DateUtils.YEAR_IN_MILLIS) {
                int value = (int) (span / DateUtils.YEAR_IN_MILLIS);
                // The plural label is used only above 1. Both 0 and 1 take the singular.
                if (value > 1) {
                    string = value + " " + AlladorUtil.getString(R.string.date_years);
                    break is;
                } else {
                    string = value + " " + AlladorUtil.getString(R.string.date_year);
                    break is;
                }
            }
            else if (span >= MONTH_IN_MILLIS) {
                // Uses the fixed 30-day month, so 45 days gives 1 month and 60 days gives 2
                // months.
                int value = (int) (span / MONTH_IN_MILLIS);
                if (value > 1) {
                    string = value + " " + AlladorUtil.getString(R.string.date_months);
                    break is;
                } else {
                    string = value + " " + AlladorUtil.getString(R.string.date_month);
                    break is;
                }
            } else if (span >= DateUtils.WEEK_IN_MILLIS) {
                int value = (int) (span / DateUtils.WEEK_IN_MILLIS);
                if (value > 1) {
                    string = value + " " + AlladorUtil.getString(R.string.date_weeks);
                    break is;
                } else {
                    string = value + " " + AlladorUtil.getString(R.string.date_week);
                    break is;
                }
            }
            else if (span >= DateUtils.DAY_IN_MILLIS) {
                int value = (int) (span / DateUtils.DAY_IN_MILLIS);
                if (value > 1) {
                    string = value + " " + AlladorUtil.getString(R.string.date_days);
                    break is;
                } else {
                    string = value + " " + AlladorUtil.getString(R.string.date_day);
                    break is;
                }
            } else if (span >= DateUtils.HOUR_IN_MILLIS) {
                int value = (int) (span / DateUtils.HOUR_IN_MILLIS);
                if (value > 1) {
                    string = value + " " + AlladorUtil.getString(R.string.date_hours);
                    break is;
                } else {
                    string = value + " " + AlladorUtil.getString(R.string.date_hour);
                    break is;
                }
            } else {
                // Anything under an hour is shown in whole minutes, truncated, so 119 s gives 1
                // minute.
                int value = (int) (span / DateUtils.MINUTE_IN_MILLIS);
                if (value > 1) {
                    string = value + " " + AlladorUtil.getString(R.string.date_minutes);
                    break is;
                } else {
                    string = value + " " + AlladorUtil.getString(R.string.date_minute);
                    break is;
                }
            }
        }

        return string;
    }
}
