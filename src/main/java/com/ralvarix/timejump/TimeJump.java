package com.ralvarix.timejump;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers for dd/MM/yyyy dates and HH:mm:ss times.
 */
public class TimeJump {

	private static final String DATE_FORMAT = "dd/MM/yyyy";

	private static final String TIME_FORMAT = "HH:mm:ss";

	// Day and month take one or two digits, the year exactly four, so years stop at 9999.
	public static boolean isValidDate(String date) {
		// The full-string match guarantees three numeric parts, so split and parseInt below cannot
		// fail.
		if (!date.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) {
			return false;
		}
		String[] parts = date.split("/");
		int day = Integer.parseInt(parts[0]);
		int month = Integer.parseInt(parts[1]);
		int year = Integer.parseInt(parts[2]);
		int[] monthDays = { 31, isLeapYear(year) ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		// Month is range-checked before monthDays[month - 1] is read, so 0 or 13 returns false
		// instead of throwing ArrayIndexOutOfBoundsException.
		return year >= 1900 && month >= 1 && month <= 12 && day >= 1 && day <= monthDays[month - 1];
	}

	// Local midnight of the day, or null when the text is not a valid date.
	public static Date stringToDate(String date) {
		// SimpleDateFormat is lenient by default, so checking first keeps 31/02/2023 from rolling
		// into March.
		return isValidDate(date) ? parse(date, new SimpleDateFormat(DATE_FORMAT)) : null;
	}

	public static String dateToString(Date date) {
		return new SimpleDateFormat(DATE_FORMAT).format(date);
	}

	public static String todayDate() {
		return dateToString(new Date());
	}

	public static String timeNow() {
		return new SimpleDateFormat(TIME_FORMAT).format(new Date());
	}

	public static String dateTimeNow() {
		return new SimpleDateFormat(DATE_FORMAT + " " + TIME_FORMAT).format(new Date());
	}

	public static String datePlusN(String date, int n) {
		return plusN(date, Calendar.DAY_OF_MONTH, n);
	}

	public static String monthPlusN(String date, int n) {
		return plusN(date, Calendar.MONTH, n);
	}

	public static String yearPlusN(String date, int n) {
		return plusN(date, Calendar.YEAR, n);
	}

	// -1, 0 or 1 as the first date is before, the same as or after the second.
	public static int compareDates(Date d1, Date d2) {
		return Integer.signum(d1.compareTo(d2));
	}

	public static int compareStringDates(String d1, String d2) {
		return compareDates(stringToDate(d1), stringToDate(d2));
	}

	// Both ends are counted. Dates are read in UTC, which has no daylight saving, so every day
	// between them is 24 hours long.
	public static long getDays(String from, String to) {
		SimpleDateFormat utc = new SimpleDateFormat(DATE_FORMAT);
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Text that fails to parse gives null here and getTime throws. Worked: 01/01/2023 to
		// 31/01/2023 is 30 × 86400000 ms, 30 days, plus one gives 31.
		return TimeUnit.MILLISECONDS.toDays(parse(to, utc).getTime() - parse(from, utc).getTime()) + 1;
	}

	public static boolean isLeapYear(int year) {
		return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
	}

	// That time of day, or null when the text is not a valid time.
	public static Date stringToTime(String time) {
		return isValidTime(time) ? parse(time, new SimpleDateFormat(TIME_FORMAT)) : null;
	}

	public static int compareStringTime(String t1, String t2) {
		return compareDates(stringToTime(t1), stringToTime(t2));
	}

	// Hours 00 to 23, minutes and seconds 00 to 59.
	public static boolean isValidTime(String time) {
		return time.matches("([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d");
	}

	// Calendar fields keep a jump right across daylight-saving changes.
	private static String plusN(String date, int field, int n) {
		Calendar calendar = Calendar.getInstance();
		// An invalid date reaches setTime as null.
		calendar.setTime(stringToDate(date));
		// Calendar.add clamps the day, so 31/01/2023 plus one month gives 28/02/2023.
		calendar.add(field, n);
		return dateToString(calendar.getTime());
	}

	private static Date parse(String text, SimpleDateFormat format) {
		try {
			return format.parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
}
