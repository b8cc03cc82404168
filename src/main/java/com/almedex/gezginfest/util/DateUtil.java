/*
 * Formats and parses date strings with SimpleDateFormat in the default locale, using either the
 * DatePatternEnums patterns or any pattern string. The private parse helper is shared by
 * getFormattedDate and stringToCalendar, and it turns null input or a ParseException into null.
 * The day comparisons look only at era, year and day of year.
 */
package com.almedex.gezginfest.util;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date conversions in the device locale. A date that cannot be parsed gives "" (or a null
 * Calendar) instead of an exception.
 */
public class DateUtil {

    /**
     * Callers pass getPattern() to the methods below; for example, dd_MM_yyyy__HH_mm formats 5
     * March 2020 14:07 as "05.03.2020 14:07".
     */
    public enum DatePatternEnums {
        generalDateFormat("yyyy-MM-dd HH:mm:ss"),
        yyyy_MM_dd("yyyy-MM-dd"),
        dd("dd"),
        EEE("EEE"),
        EEEE("EEEE"),
        dd_MMM("dd MMM"),
        dd_MMMM("dd MMMM"),
        dd_MMMM_yyyy("dd MMMM yyyy"),
        dd_MMMM_kk_mm("dd MMMM kk:mm"),
        dd_MM_yyyy__HH_mm("dd.MM.yyyy HH:mm");

        private final String pattern;

        DatePatternEnums(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    /**
     * Rewrites a date from one pattern to another, e.g. "2020-03-05" from yyyy_MM_dd to dd_MMMM
     * gives "05 March".
     */
    public static String getFormattedDate(String fromPattern, String toPattern, String date) {
        Date parsed = parse(fromPattern, date);
        return parsed == null ? "" : new SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed);
    }

    /**
     * calendar must not be null, so a result from stringToCalendar has to be checked first.
     */
    public static String getFormattedDate(String pattern, Calendar calendar) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    public static Calendar stringToCalendar(String pattern, String date) {
        Date parsed = parse(pattern, date);
        if (parsed == null) {
            return null;
        }
        // Calendar.getInstance uses the default time zone, the same one in which SimpleDateFormat
        // parsed the date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar;
    }

    /**
     * Example: 2020-03-05 23:59 and 2020-03-05 00:00 give true, while 2020-03-05 and 2021-03-05
     * share day of year 65 but differ in year and give false.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when cal1 falls on an earlier day than cal2; the time of day is ignored.
     */
    public static boolean isBeforeDay(Calendar cal1, Calendar cal2) {
        if (cal1.get(Calendar.ERA) != cal2.get(Calendar.ERA)) {
            return cal1.get(Calendar.ERA) < cal2.get(Calendar.ERA);
        }
        if (cal1.get(Calendar.YEAR) != cal2.get(Calendar.YEAR)) {
            return cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR);
        }
        // Example: 31 Dec 2019 against 1 Jan 2020 is settled by year (2019 < 2020), even though
        // its day of year, 365, is larger than 1.
        return cal1.get(Calendar.DAY_OF_YEAR) < cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The twelve month names, January first.
     */
    public static List<String> getMonthNameByLocale(Locale locale) {
        String[] months = new DateFormatSymbols(locale).getMonths();
        // For the Gregorian calendar getMonths has thirteen entries, so subList(0, 12) keeps the
        // real months; copying into an ArrayList makes the list modifiable.
        return new ArrayList<>(Arrays.asList(months).subList(0, 12));
    }

    private static Date parse(String pattern, String date) {
        if (date == null) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so "2020-13-05" with yyyy-MM-dd rolls over
            // to January 2021 instead of failing.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
