package app.core2;

import android.text.format.DateUtils;

import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * All methods that use the shared calendar field mutate and return that one instance, so a
 * Calendar returned by one call is overwritten by the next call, and concurrent callers race on
 * it.
 */
public class DateTimeUtils {
    /**
     * SimpleDateFormat instances are not thread-safe; these shared formats must not be used from
     * several threads at once.
     */
    public static final SimpleDateFormat DATE_MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_SECOND_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat SHORT_TIME_FORMAT = new SimpleDateFormat("HH:mm");

    private static final Calendar calendar = Calendar.getInstance();

    /**
     * Converts a time of day to milliseconds.
     * 
     * @param hour - The hour.
     * @param minute - The minute.
     * @param second - The second.
     * 
     * @return The milliseconds since the start of the day.
     */
    public static long toDayMillis(final int hour, final int minute, final int second) {
        // Computed in int before widening to long. The largest time of day, 86399 s, gives
        // 86,399,000 ms, well within range.
        return (hour * 60 * 60 + minute * 60 + second) * 1000;
    }

    /**
     * Uses the shared calendar, so it overwrites any Calendar previously returned from this class.
     */
    public static int getMillisOfDay(long timeMillins) {
        Calendar calendar = getCalendar(timeMillins);
        return (calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60
                + calendar.get(Calendar.MINUTE) * 60
                + calendar.get(Calendar.SECOND)) * 1000;
    }

    public static int getSecondsOfDay(long timeSecs) {
        Calendar calendar = DateTimeUtils.calendar;
        calendar.setTime(new Date(timeSecs * 1000));
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60
                + calendar.get(Calendar.MINUTE) * 60
                + calendar.get(Calendar.SECOND);
    }

    /**
     * Integer division truncates the offset to whole minutes. For example, -12,600,000 ms gives
     * -210 min, which is written as "-03:30" or "-0330".
     */
    public static String formatGmtOffset(boolean CAN_OMIT, boolean WITH_MINUTE, int gmtOffsetInMills)
    {
        char sign = '+';
        int aGmtOffset = gmtOffsetInMills / 1000 / 60;
        if (aGmtOffset < 0)
        {
            sign = '-';
            aGmtOffset = -aGmtOffset;
        }
        // Nine characters fit the longest form, "GMT+05:30".
        StringBuilder builder = new StringBuilder(9);
        if (CAN_OMIT)
        {
            builder.append("GMT");
        }
        builder.append(sign);
        appendPadded(builder, 2, aGmtOffset / 60);
        if (WITH_MINUTE)
        {
            builder.append(':');
        }
        appendPadded(builder, 2 , aGmtOffset % 60);
        return builder.toString();
    }

    private static void appendPadded(StringBuilder builder, int length, int n)
    {
        String s = Integer.toString(n);
        // Prepends zeros until the text reaches the given length. Longer numbers are left
        // untouched.
        for (int i = 0; i < length - s.length(); i++)
        {
            builder.append('0');
        }
        builder.append(s);
    }

    /**
     * Gets the current calendar.
     * 
     * @return The current calendar object.
     */
    private static Calendar getNowCalendar() {

        Calendar cal = calendar;
        cal.setTime(new Date());
        return cal;
    }

    /**
     * Gets the specific calendar.
     * 
     * @param timeMillins - The timestamp in milliseconds.
     * 
     * @return The specific calendar object.
     */
    public static Calendar getCalendar(long timeMillins) {
        Calendar cal = calendar;
        cal.setTime(new Date(timeMillins));
        return cal;
    }

    /**
     * Parses the calendar.
     * 
     * @param datetime- The datetime to be parsed.
     * 
     * @return The corresponding calendar object.
     */
    public static Calendar parseCalendar(String datetime) {
        return parseCalendarWithFormat(datetime,
                DateTimeUtils.DATE_MINUTE_FORMAT);
    }

    /**
     * Parses the calendar with the specific format.
     * 
     * @param datetime- The datetime with the dateFormat to be parsed.
     * @param dateFormat- The format.
     * 
     * @return The formatted calendar.
     */
    public static Calendar parseCalendarWithFormat(String datetime,
            SimpleDateFormat dateFormat) {
        // On a parse failure, returns the shared calendar still holding whatever time it held
        // before, not an error value.
        try {
            Calendar cal = calendar;
            cal.setTime(dateFormat.parse(datetime));
            return cal;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static String formatTime(long timeMillins, SimpleDateFormat timeFormat) {
        return timeFormat.format(timeMillins);
    }

    public static String nowString() {
        return formatNow(DATE_MINUTE_FORMAT);
    }

    public static String formatNow(SimpleDateFormat format) {
        return format.format(new Date());
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Gets the datetime of the day beginning.
     */
    public static String todayStartString() {
        Calendar cal = calendar;
        cal.setTime(new Date());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        return DATE_MINUTE_FORMAT.format(cal.getTime());
    }

    /**
     * Gets the milliseconds of the day beginning.
     */
    public static long todayStartMillis() {
        // Takes the current local date and clears the time of day, giving the local midnight
        // that starts today.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Gets the year of the given date(datetime description).
     * 
     * @param timeDes - The datetime description.
     * 
     * @return The year.
     */
    public static int getYear(String timeDes) {
        return parseCalendar(timeDes).get(Calendar.YEAR);
    }

    /**
     * Gets the current month.
     */
    public static int getCurrentMonth() {
        return getNowCalendar().get(Calendar.MONTH) + 1;
    }

    /**
     * Gets the max day of each month of the given date.
     */
    public static int getMaxDayOfMonth(int year, int month) {
        // Uses a fresh, cleared instance so the shared calendar is not disturbed. Setting day 1
        // keeps a day such as 31 from rolling into the next month before the maximum is read.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Gets the current year.
     */
    public static int getCurrentYear() {
        return getNowCalendar().get(Calendar.YEAR);
    }

    /**
     * Gets the month of the given time.
     */
    public static int getMonth(String timeDes) {
        return DateTimeUtils.parseCalendar(timeDes).get(Calendar.MONTH) + 1;
    }

    /**
     * Gets the current day .
     */
    public static int getCurrentDay() {
        return getNowCalendar().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Gets the current hour.
     */
    public static int getCurrentHour() {
        return getNowCalendar().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Gets the hour of the given date(datetime description).
     */
    public static int getHour(String datetime) {
        return parseCalendar(datetime).get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Gets the day of the given date(datetime description).
     */
    public static int getDay(String datetime) {
        return parseCalendar(datetime).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Gets the current minute.
     */
    public static int getCurrentMinute() {
        return getNowCalendar().get(Calendar.MINUTE);
    }

    /**
     * Gets the minute of the given date(datetime description).
     */
    public static int getMinute(String datetime) {
        return DateTimeUtils.parseCalendar(datetime).get(Calendar.MINUTE);
    }

    /**
     * Gets the max day of a month.
     */
    public static int getMaxDay(int year, int month) {
        // Sets day 1 so that a day such as 31 cannot roll into the following month.
        Calendar mycal = Calendar.getInstance();
        mycal.set(Calendar.DAY_OF_MONTH, 1);
        mycal.set(Calendar.YEAR, year);
        mycal.set(Calendar.MONTH, month - 1);
        return mycal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Gets the current second.
     */
    public static int getCurrentSecond() {
        return getNowCalendar().get(Calendar.SECOND);
    }

    /**
     * Gets the second of the given date(datetime description).
     */
    public static int getSecond(String datetime) {
        return parseCalendar(datetime).get(Calendar.SECOND);
    }

    /**
     * Compares the specified time in millisecond.
     */
    public static int compareTimes(String time1, String time2) {
        // Both strings are parsed as "yyyy-MM-dd HH:mm" into milliseconds. Unparseable input
        // counts as 0.
        long t1 = DateTimeUtils.parseMillis(time1, DateTimeUtils.DATE_MINUTE_FORMAT);
        long t2 = DateTimeUtils.parseMillis(time2, DateTimeUtils.DATE_MINUTE_FORMAT);

        // The order is reversed: a later time1 returns -1 and an earlier one returns 1.
        if (t1 > t2) {
            return -1;
        } else if (t1 < t2) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Formats seconds as hours and minutes.
     */
    public static String formatDuration(int sec) {
        // Seconds are dropped and hours are not capped at 24. For example, 90061 s gives "25:01".
        long h = sec / 3600;
        String hu = h < 10 ? "0" + h : String.valueOf(h);
        sec = sec % 3600;
        long m = sec / 60;
        String mu = m < 10 ? "0" + m : String.valueOf(m);
        return hu + ":" + mu;
    }

    /**
     * Gets the formatted datetime.
     */
    public static String formatDateWithSeparator(
        long timeSecond,
        String separator
    )
    {
        Calendar cal = calendar;
        cal.setTime(new Date(timeSecond * 1000L));
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1; // the GregorianCalendar month is zero based
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return year + separator + String.format("%02d", month) + separator
                + String.format("%02d", day);
    }

    /**
     * Gets the formatted time.
     */
    public static String formatTimeSeconds(long timeSecond,
            SimpleDateFormat format) {
        Date date = new Date(timeSecond * 1000L);
        return format.format(date);
    }

    /**
     * Gets the formatted datetime.
     */
    public static String formatDateTime(final long timeMillins) {
        return DATE_SECOND_FORMAT.format(new Date(timeMillins));
    }

    /**
     * Gets the formatted date.
     */
    public static String formatDate(Date date, SimpleDateFormat format) {
        return format.format(date);
    }
    public static String formatDefault(Date date)
    {
        return formatDate(date, DATE_MINUTE_FORMAT);
    }

    /**
     * Gets the formatted date.
     */
    public static String getTodayDate(String separator) {
        Calendar cal = calendar;
        cal.setTime(new Date());
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1; // the GregorianCalendar
                                                 // month is zero based
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return year + separator + String.format("%02d", month) + separator
                + String.format("%02d", day);
    }

    public static Date_Time toDateTime(TDateTime startTime) {
        Date_Time dateTime = new Date_Time();
        // The fields are narrowed by casts, so values beyond byte or short range wrap silently.
        dateTime.year = (short) startTime.iYear;
        dateTime.month = (short) startTime.iMonth;
        dateTime.day = (byte) startTime.iDay;
        dateTime.hour = (byte) startTime.iHour;
        dateTime.minute = (byte) startTime.iMinute;
        dateTime.second = (byte) startTime.iSecond;
        return dateTime;
    }

    /**
     * Gets the datetime after the given days of the given date.
     */
    public static String addDays(Date date, int days,
            SimpleDateFormat simpleDateFormat) {
        // 24L forces long arithmetic so that large day counts do not overflow int.
        return simpleDateFormat.format(new Date(date.getTime() + days * 24L * 60 * 60 * 1000));
    }

    public static String addDaysToString(String date, int days,
            SimpleDateFormat simpleDateFormat) {
        // If parsing fails, the result is "", as in reformatDate.
        Date time = null;
        try {
            time = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // Adds whole 24-hour days in milliseconds, so across a daylight-saving change the
        // wall-clock time shifts by an hour.
        return simpleDateFormat.format(new Date(time.getTime() + days * 24L * 60
                * 60 * 1000));
    }

    /**
     * Splits the given date into year, month, day, hour, minute and second.
     */
    public static int[] toFieldArray(Date date) {
        Calendar cal = calendar;
        cal.setTime(date);
        return new int[] { cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND) };
    }

    /**
     * Gets the milliseconds of the given date and time.
     */
    public static long toMillis(int year, int month, int date, int hrs,
            int min, int sec) {
        // The shared calendar is reused without clear(), and every field down to milliseconds is
        // set, so no earlier value leaks through.
        Calendar cal = calendar;
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, date);
        cal.set(Calendar.HOUR_OF_DAY, hrs);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, sec);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime().getTime();
    }

    /**
     * Parses to millis.
     * 
     * @param timestring The time string.
     * @param dateFormat   The date format.
     * 
     * @return The parsed millis.
     */
    public static long parseMillis(String timestring,
            SimpleDateFormat dateFormat) {
        try {
            Date date = dateFormat.parse(timestring);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // Returns 0, the epoch, for unparseable input, which callers cannot tell apart from a
            // real epoch time.
            return 0;
        }
    }

    /**
     * Gets the formatted date.
     * 
     * @param dateString -The original string.
     * @param dateFormat-The date format.
     * 
     * @return The formatted date.
     */
    public static String reformatDate(String dateString,
            SimpleDateFormat dateFormat) {
        try {
            return dateFormat.format(dateFormat.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Gets the normalized date.
     */
    public static String normalizeDate(String dateString) {
        return DateTimeUtils.reformatDate(dateString, DateTimeUtils.DATE_MINUTE_FORMAT);
    }

    /**
     * Changes the date format.
     * 
     * @param dateString -The original date format.
     * @param originFormat-The format of original date.
     * @param toFormat-The specified date format.
     * 
     * @return The changed date format.
     */
    public static String convertFormat(String dateString,
            SimpleDateFormat originFormat, SimpleDateFormat toFormat) {
        try {
            return toFormat.format(originFormat.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     *Gets the current date - time string.
     */
    public static String getNowDateTimeString() {
        return DATE_SECOND_FORMAT.format(new Date());
    }

    /**
     *Gets the current time zone.
     */
    public static String getCurrentTimezone() {
        return formatGmtOffset(true, true, TimeZone.getDefault().getRawOffset());
    }
}
