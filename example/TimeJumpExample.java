/*
 * Checks the date given as the first argument with TimeJump and stops if it is invalid. Otherwise
 * it prints the date one day, month and year later, whether its year is a leap year, and the
 * inclusive day count to today.
 */
import com.ralvarix.timejump.TimeJump;

// Prints what TimeJump says of the date given on the command line, e.g. 29/02/2024.
public class TimeJumpExample {

	public static void main(String[] args) {
		String date = args[0];
		boolean valid = TimeJump.isValidDate(date);
		System.out.println(date + " is a valid date: " + valid);
		if (!valid) {
			return;
		}
		System.out.println("One day later: " + TimeJump.datePlusN(date, 1));
		System.out.println("One month later: " + TimeJump.monthPlusN(date, 1));
		System.out.println("One year later: " + TimeJump.yearPlusN(date, 1));
		// The year is the text after the last slash, which a valid date always ends with as four
		// digits.
		int year = Integer.parseInt(date.substring(date.lastIndexOf('/') + 1));
		System.out.println(year + " is a leap year: " + TimeJump.isLeapYear(year));
		// Both ends count, so today's date gives 1.
		System.out.println("Days to today, both counted: " + TimeJump.getDays(date, TimeJump.todayDate()));
	}
}
