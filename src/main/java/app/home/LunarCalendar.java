/*
 * The Chinese lunar calendar of the years 1901 to 2100, for the lunar date under the home clock.
 * yearInfo holds one word a lunar year (index 0 is the one that begins in 1901): the number of its
 * leap month in the low four bits (0 = none) and, from bit 4 up, one bit a month in calendar order
 * (the leap month right after the month it repeats), set for 30 days and clear for 29. newYear
 * gives the day a lunar year begins. The table is worked out once from ICU's Chinese calendar.
 * tens, digits and months are the words a lunar date is written with.
 */
package app.home;

import android.icu.util.ChineseCalendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;

import j$.time.LocalDate;

public final class LunarCalendar {
    public static final int[] yearInfo = new int[200];
    private static final long[] newYearDays = new long[200];
    /** 初, 十, 廿, 三十: the first word of a day 1-9, 11-19, 21-29. */
    public static final String[] tens = {"\u521d", "\u5341", "\u5eff", "\u4e09\u5341"};
    /** 一 to 九. */
    public static final String[] digits = {"\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03",
            "\u516b", "\u4e5d"};
    /** 正, 二 ... 十, 冬, 腊. */
    public static final String[] months = {"\u6b63", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03",
            "\u516b", "\u4e5d", "\u5341", "\u51ac", "\u814a"};

    static {
        ChineseCalendar calendar = new ChineseCalendar(TimeZone.GMT_ZONE, ULocale.ROOT);
        for (int index = 0; index < 200; index++) {
            int year = 1901 + index + 2637;
            calendar.clear();
            calendar.set(ChineseCalendar.EXTENDED_YEAR, year);
            calendar.set(ChineseCalendar.MONTH, 0);
            calendar.set(ChineseCalendar.IS_LEAP_MONTH, 0);
            calendar.set(ChineseCalendar.DAY_OF_MONTH, 1);
            newYearDays[index] = Math.floorDiv(calendar.getTimeInMillis(), 86400000L);
            int info = 0;
            for (int month = 0; calendar.get(ChineseCalendar.EXTENDED_YEAR) == year && month < 13; month++) {
                if (calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                    info |= calendar.get(ChineseCalendar.MONTH) + 1;
                }
                if (calendar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH) == 30) {
                    info |= 1 << month + 4;
                }
                calendar.add(ChineseCalendar.MONTH, 1);
            }
            yearInfo[index] = info;
        }
    }

    private LunarCalendar() {
    }

    /** The first day of the lunar year at index (0 = the year that begins in 1901). */
    public static LocalDate newYear(int index) {
        return new LocalDate(java.time.LocalDate.ofEpochDay(newYearDays[index]));
    }
}
