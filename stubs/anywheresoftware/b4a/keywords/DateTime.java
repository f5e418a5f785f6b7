// Stand-in for the B4A runtime's DateTime keywords: ticks (ms since epoch) <-> text with settable date/time patterns, device time zone.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTime {
	private static volatile String dateFormat = "MM/dd/yyyy";
	private static volatile String timeFormat = "HH:mm:ss";

	public static void setDateFormat(String pattern) {
		dateFormat = pattern;
	}

	public static void setTimeFormat(String pattern) {
		timeFormat = pattern;
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	/** The date part of ticks, in the current DateFormat. */
	public static String Date(long ticks) {
		return format(dateFormat).format(new Date(ticks));
	}

	/** The time part of ticks, in the current TimeFormat. */
	public static String Time(long ticks) {
		return format(timeFormat).format(new Date(ticks));
	}

	/** Parses a date in the current DateFormat; throws ParseException when it does not match. */
	public static long DateParse(String date) throws ParseException {
		return format(dateFormat).parse(date).getTime();
	}

	/** Today's date at the time given in the current TimeFormat. */
	public static long TimeParse(String time) throws ParseException {
		return atTime(getNow(), time);
	}

	/** The date (current DateFormat) at the time (current TimeFormat). */
	public static long DateTimeParse(String date, String time) throws ParseException {
		return atTime(DateParse(date), time);
	}

	/** The day of dayTicks at the time of day parsed from time. */
	private static long atTime(long dayTicks, String time) throws ParseException {
		Calendar t = calendar(format(timeFormat).parse(time).getTime());
		Calendar d = calendar(dayTicks);
		for (int field : new int[] { Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND })
			d.set(field, t.get(field));
		return d.getTimeInMillis();
	}

	public static int GetDayOfMonth(long ticks) {
		return calendar(ticks).get(Calendar.DAY_OF_MONTH);
	}

	/** 1 to 12. */
	public static int GetMonth(long ticks) {
		return calendar(ticks).get(Calendar.MONTH) + 1;
	}

	public static int GetYear(long ticks) {
		return calendar(ticks).get(Calendar.YEAR);
	}

	private static SimpleDateFormat format(String pattern) {
		SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.getDefault());
		f.setTimeZone(TimeZone.getDefault());
		return f;
	}

	private static Calendar calendar(long ticks) {
		Calendar c = Calendar.getInstance(TimeZone.getDefault());
		c.setTimeInMillis(ticks);
		return c;
	}
}
