package com.ralvarix.timejump;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TimeJumpTest {

	@BeforeAll
	static void setUpBeforeClass() throws Exception {
	}

	@AfterAll
	static void tearDownAfterClass() throws Exception {
	}

	@BeforeEach
	void setUp() throws Exception {
	}

	@AfterEach
	void tearDown() throws Exception {
	}

	@Test
	void testIsValidDate() {

		assertTrue(TimeJump.isValidDate("01/01/2023")); // correct date, format should be true

		assertTrue(TimeJump.isValidDate("31/01/2023")); // correct date, format should be true

		assertTrue(TimeJump.isValidDate("01/01/1900")); // minimum date, should be true

		assertTrue(TimeJump.isValidDate("01/01/9999")); // maximum date, should be true

		assertTrue(TimeJump.isValidDate("31/12/1900")); // correct min date, should be true

		assertTrue(TimeJump.isValidDate("31/12/9999")); // correct max date, should be true

		assertFalse(TimeJump.isValidDate("32/01/2023")); // incorrect date, format should be false

		assertFalse(TimeJump.isValidDate("00/00/0000")); // incorrect date, format should be false

		assertFalse(TimeJump.isValidDate("99/99/9999")); // incorrect date, format should be false

		// A six-digit year is rejected, so the upper bound of 9999 is also enforced.
		assertFalse(TimeJump.isValidDate("32/01/999999")); // incorrect date, format should be false

		assertFalse(TimeJump.isValidDate("1/1/23")); // short year should be false

		assertFalse(TimeJump.isValidDate("99/99/9999")); // incorrect date, format should be false

		assertTrue(TimeJump.isValidDate("28/02/2023")); // correct date, format should be true

		// February 29 must be checked against the leap rule; 2023 is not divisible by 4, so it
		// fails while 2004 to 2096 pass.
		assertFalse(TimeJump.isValidDate("29/02/2023")); // incorrect date, should be false because 2023 is not a
															// leap year

		assertTrue(TimeJump.isValidDate("29/02/2004")); // correct date, format should be true, 2004 is a leap
														// year

		assertTrue(TimeJump.isValidDate("29/02/2008")); // correct date, format should be true, 2008 is a leap
														// year

		assertTrue(TimeJump.isValidDate("29/02/2012")); // correct date, format should be true, 2012 is a leap
														// year

		assertTrue(TimeJump.isValidDate("29/02/2016")); // correct date, format should be true, 2016 is a leap
														// year

		assertTrue(TimeJump.isValidDate("29/02/2020")); // correct date, format should be true, 2020 is a leap
														// year

		assertTrue(TimeJump.isValidDate("29/02/2024")); // correct date, format should be true, 2024 is a leap
														// year

		assertTrue(TimeJump.isValidDate("29/02/2028")); // correct date, format should be true, 2028 is a leap
														// year

		assertTrue(TimeJump.isValidDate("29/02/2032")); // correct date, format should be true, 2032 is a leap
														// year

		assertTrue(TimeJump.isValidDate("29/02/2036")); // correct date, format should be true, 2036 is a leap
														// year

		assertTrue(TimeJump.isValidDate("29/02/2040")); // correct date, format should be true, 2040 is a leap
														// year

		assertTrue(TimeJump.isValidDate("29/02/2048")); // correct date, format should be true, 2048 is a leap
														// year

		assertTrue(TimeJump.isValidDate("29/02/2052")); // correct date, format should be true, 2052 is a leap
														// year

		assertTrue(TimeJump.isValidDate("29/02/2096")); // correct date, format should be true, 2096 is a leap
														// year

		assertFalse(TimeJump.isValidDate("-1/02/2096")); // incorrect date, format should be false, values must be > 0

		// Single-digit day and month are accepted even though the minimum and maximum cases use
		// two digits, so the parser must not demand zero padding.
		assertTrue(TimeJump.isValidDate("1/02/2033")); // correct date, format should be true, single digit doesn't
														// cause an issue

		assertTrue(TimeJump.isValidDate("8/2/2030")); // correct date, format should be true, single digits doesn't
														// cause an issue

		assertTrue(TimeJump.isValidDate("9/9/2030")); // correct date, format should be true, single digits doesn't
														// cause an issue

		assertFalse(TimeJump.isValidDate("9/9/1800")); // incorrect date, format should be false

		// Years before 1900 are rejected; 1900 itself is accepted, so the lower bound is
		// inclusive.
		assertFalse(TimeJump.isValidDate("9/9/1899")); // incorrect date, format should be false

	}

	@Test
	void testIsValidDate2() {
		// correct date, should be true
		assertTrue(TimeJump.isValidDate("01/01/2023"));

		// incorrect format, should be false
		assertFalse(TimeJump.isValidDate("32/01/2023"));

		// incorrect format, should be false
		assertFalse(TimeJump.isValidDate("15/13/2023"));

	}

	@Test
	void testStringToDate() {

		// string to date
		Date d = TimeJump.stringToDate("15/08/2023");
		assertNotNull(d);

		// get today's date
		Date dateToday = new Date();
		System.out.println(dateToday.getTime());

		// convert string to Date
		String dateStr = "02/02/2025 00:00:00";
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

		Date date = null;
		try {
			date = sdf.parse(dateStr);

			System.out.println(date);

			// The expected value is parsed at midnight in the default time zone, so this only
			// passes if stringToDate also yields midnight local time for a date-only string. A
			// ParseException is printed, not rethrown, so a bad pattern would let the test pass
			// silently.
			assertEquals(TimeJump.stringToDate("02/02/2025"), date);

		} catch (ParseException e) {
			System.out.println("Error converting to Date");
		}

	}

	@Test
	void testDateToString() {

		// pass date to string
		Date date = TimeJump.stringToDate("01/01/2022");
		// Formatting must give two-digit day and month so the round trip returns the same string.
		assertEquals("01/01/2022", TimeJump.dateToString(date)); // test string is equal to given date string

	}

	@Test
	void testTodayDate() {
		// test returns today's date
		String td = TimeJump.todayDate();
		System.out.println(td);
		assertNotNull(td);

		// test every part of the date is as expected

		assertTrue(td.contains("/"));

		// These offsets assume todayDate always returns zero-padded dd/MM/yyyy, e.g. "05/03/2024"
		// gives day "05", month "03", year "2024". A single-digit day without padding would shift
		// every slice or throw StringIndexOutOfBoundsException.
		String day = td.substring(0, 2);
		String month = td.substring(3, 5);
		String year = td.substring(6, 10);

		// test contains "/"
		assertTrue(td.contains("/"));

		// test every part is digit
		assertTrue(day.contains("0") || day.contains("1") || day.contains("2") || day.contains("3") || day.contains("4")
				|| day.contains("5") || day.contains("6") || day.contains("7") || day.contains("8")
				|| day.contains("9"));
		// Each check passes if the part holds at least one digit, not only digits, so "0/" would
		// still be accepted as a day.
		assertTrue(month.contains("0") || month.contains("1") || month.contains("2") || month.contains("3")
				|| month.contains("4") || month.contains("5") || month.contains("6") || month.contains("7")
				|| month.contains("8") || month.contains("9"));
		assertTrue(year.contains("0") || year.contains("1") || year.contains("2") || year.contains("3")
				|| year.contains("4") || year.contains("5") || year.contains("6") || year.contains("7")
				|| year.contains("8") || year.contains("9"));
	}

	@Test
	void testDatePlusN() {
		// plus 4 days
		assertEquals("05/05/2023", TimeJump.datePlusN("01/05/2023", 4));

		// go from one year to the next
		assertEquals("01/01/2024", TimeJump.datePlusN("31/12/2023", 1));

		// minus 1 day
		assertEquals("28/02/2024", TimeJump.datePlusN("29/02/2024", -1));

	}

	// By adding or subtracting months being previous/next month.
	@Test
	void testMonthPlusN() {

		// plus 2 months
		assertEquals("01/07/2023", TimeJump.monthPlusN("01/05/2023", 2));

		// plus 1 month, next year
		assertEquals("01/01/2024", TimeJump.monthPlusN("01/12/2023", 1));

		// minus 1 month, previous year
		assertEquals("01/12/2022", TimeJump.monthPlusN("01/01/2023", -1));

	}

	// By adding or subtracting the year being previous/next year. Looks for the
	// same month.
	@Test
	void testYearPlusN() {
		// plus 2 years
		assertEquals("01/01/2025", TimeJump.yearPlusN("01/01/2023", 2));

		// minus 23 years
		assertEquals("01/01/2000", TimeJump.yearPlusN("01/01/2023", -23));

	}

	@Test
	void testCompareDates() {
		Date d1 = TimeJump.stringToDate("01/01/2020");
		Date d2 = TimeJump.stringToDate("01/01/2021");
		// compareDates must return exactly -1, 0 or 1, not just any negative or positive number,
		// since assertEquals checks the value itself.
		assertEquals(-1, TimeJump.compareDates(d1, d2));
		assertEquals(1, TimeJump.compareDates(d2, d1));
		assertEquals(0, TimeJump.compareDates(d1, d1));

	}

	@Test
	void testCompareStringDates() {

		// Same fixed -1/0/1 contract as compareDates, applied after parsing the strings.
		assertEquals(-1, TimeJump.compareStringDates("01/01/2020", "01/01/2021"));
		assertEquals(1, TimeJump.compareStringDates("01/01/2022", "01/01/2021"));
		assertEquals(0, TimeJump.compareStringDates("01/01/2021", "01/01/2021"));

	}

	// Both the first and the last day are counted, so the same day gives 1.
	@Test
	void testGetDays() {

		// Both ends are counted: 01/01 to 31/01 is 30 days apart plus one, giving 31, and a full
		// non-leap year gives 365.
		assertEquals(1L, TimeJump.getDays("01/01/2023", "01/01/2023"));
		assertEquals(31L, TimeJump.getDays("01/01/2023", "31/01/2023"));
		assertEquals(365L, TimeJump.getDays("01/01/2023", "31/12/2023"));

	}

	@Test
	void testIsLeapYear() {
		assertTrue(TimeJump.isLeapYear(2024));
		assertFalse(TimeJump.isLeapYear(2023));
		// 2000 is divisible by 400, so it stays a leap year even though it is a century year.
		assertTrue(TimeJump.isLeapYear(2000));
		assertFalse(TimeJump.isLeapYear(1900));
	}

	@Test
	void testTimeNow() {
		assertNotNull(TimeJump.timeNow());

	}

	@Test
	void testDateTimeNow() {
		assertNotNull(TimeJump.dateTimeNow());

	}

	@Test
	void testStringToTime() {
		assertNotNull(TimeJump.stringToTime("12:30:45"));

	}

	@Test
	void testCompareStringTime() {
		// Times compare by hour first; the last case differs only in the minutes and seconds.
		assertEquals(-1, TimeJump.compareStringTime("12:00:00", "13:00:00"));
		assertEquals(1, TimeJump.compareStringTime("14:00:00", "13:00:00"));
		assertEquals(0, TimeJump.compareStringTime("15:00:00", "15:00:00"));
		assertEquals(-1, TimeJump.compareStringTime("12:00:59", "12:01:00"));

	}

	@Test
	void testIsValidTime() {
		assertTrue(TimeJump.isValidTime("12:00:00"));
		// Hours run 0 to 23 and minutes 0 to 59; 25 and 61 fall outside and must be rejected
		// rather than rolled over.
		assertFalse(TimeJump.isValidTime("25:00:00"));
		assertFalse(TimeJump.isValidTime("12:61:00"));

	}

	// Madrid moves its clocks on 26/03/2023 and 29/10/2023, so those days are not 24 hours long.
	@Test
	void testDaysAcrossDaylightSaving() {
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
		try {
			assertEquals(31L, TimeJump.getDays("01/03/2023", "31/03/2023"));
			assertEquals("30/10/2023", TimeJump.datePlusN("29/10/2023", 1));
			assertEquals("26/03/2023", TimeJump.datePlusN("27/03/2023", -1));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	void testTextThatIsNoDateOrTime() {
		assertNull(TimeJump.stringToDate("31/02/2023"));
		assertNull(TimeJump.stringToTime("12:30"));
		assertFalse(TimeJump.isValidDate(""));
		assertFalse(TimeJump.isValidDate("01/01/2023x"));
		assertFalse(TimeJump.isValidTime(""));
	}

	@Test
	void testNowShapes() {
		assertTrue(TimeJump.isValidTime(TimeJump.timeNow()));
		String[] parts = TimeJump.dateTimeNow().split(" ");
		assertEquals(2, parts.length);
		assertTrue(TimeJump.isValidDate(parts[0]));
		assertTrue(TimeJump.isValidTime(parts[1]));
	}

}
