package com.renlaria.gui.date;

import com.renlaria.gui.I18N2;

import java.util.Calendar;

import javax.swing.table.AbstractTableModel;

/**
 * <p>
 * Description: Simple table model for adjusting a normal calendar
 * </p>
 */
public class MonthCalendarModel extends AbstractTableModel {
	/**
	 * Shared by updateModel, which clears and refills it each call, so the model is tied to the
	 * default time zone and locale.
	 */
	private Calendar calendar = Calendar.getInstance();

	private int[][] dates;

	private String[] dayNames;

	private static final int WEEKS = 6;

	private static final int DAYS_IN_WK = 7;

	/**
	 * Static, so every instance overwrites these in its constructor; the last model built sets the
	 * offset all models use.
	 */
	private static int firstDayOfWeek;

	private static int localeOffset;

	/**
	 * Constructor
	 */
	public MonthCalendarModel(int year, int month) {
		super();
		dates = new int[WEEKS][DAYS_IN_WK];
		firstDayOfWeek = calendar.getFirstDayOfWeek();
		dayNames = new String[DAYS_IN_WK];
		String[] tempDayNames = { // day names starting on Sunday
				I18N2.text("DAY_OF_WEEK_ABBREV_SUNDAY"),
				I18N2.text("DAY_OF_WEEK_ABBREV_MONDAY"),
				I18N2.text("DAY_OF_WEEK_ABBREV_TUESDAY"),
				I18N2.text("DAY_OF_WEEK_ABBREV_WEDNESDAY"),
				I18N2.text("DAY_OF_WEEK_ABBREV_THURSDAY"),
				I18N2.text("DAY_OF_WEEK_ABBREV_FRIDAY"),
				I18N2.text("DAY_OF_WEEK_ABBREV_SATURDAY") };

		// Offset of the locale's first weekday from Sunday; rotates the header names and shifts
		// the first-day column to match.
		localeOffset = 0;
		switch (firstDayOfWeek) {
		case Calendar.SUNDAY:
			localeOffset = 0;
			break;
		case Calendar.MONDAY:
			localeOffset = 1;
			break;
		case Calendar.TUESDAY:
			localeOffset = 2;
			break;
		case Calendar.WEDNESDAY:
			localeOffset = 3;
			break;
		case Calendar.THURSDAY:
			localeOffset = 4;
			break;
		case Calendar.FRIDAY:
			localeOffset = 5;
			break;
		case Calendar.SATURDAY:
			localeOffset = 6;
			break;
		default:
			localeOffset = 0;
			break;
		}

		for (int i = 0; i < DAYS_IN_WK; i++) {
			// Rotate the Sunday-based names so column 0 is the locale's first day, e.g. offset 1
			// gives Mon..Sun.
			dayNames[i] = tempDayNames[(i + localeOffset) % DAYS_IN_WK];
		}
		// Must run after localeOffset is set, since the grid column of day 1 depends on it.
		updateModel(year, month);// do initialization stuff
	}

	/**
	 * getColumnCount - Returns the number of columns in the table model
	 * 
	 * @return int
	 */
	public int getColumnCount() {
		return DAYS_IN_WK; // weekdays in a week
	}

	/**
	 * getColumnName - Returns the names for each of the columns in
	 * the table model
	 * 
	 * @return String
	 */
	public String getColumnName(int col) {
		return this.dayNames[col];
	}

	/**
	 * getRowCount - Returns the number of rows in the table model
	 * 
	 * @return int
	 */
	public int getRowCount() {
		// Rows 0 to 3 always hold dates, so counting starts at the fourth row; a row whose first
		// cell is -1 ends the count, giving 4 to 6 rows.
		int week = 3; // min is 4 weeks
		for (; week < WEEKS && dates[week][0] != -1; week++) {
			;
		}
		return week;
	}

	/**
	 * getValueAt - Returns the value of each cell in the table model
	 * 
	 * @return Integer
	 */
	public Object getValueAt(int row, int col) {
		// Out-of-range cells yield -1, the same marker as empty grid cells, so callers need no
		// bounds check.
		int date = -1;
		try {
			date = dates[row][col];
		} catch (ArrayIndexOutOfBoundsException aioobe) {
			date = -1;
		}
		return new Integer(date);
	}

	/**
	 * Get the date number ( day of month ) for a row and column in
	 * the calendar
	 * 
	 * @param row
	 *            int
	 * @param col
	 *            int
	 * @return int
	 */
	public int getDateAtPosition(int row, int col) {
		return getDateAtPosition(CalendarRowColumn.getCalendarRowColumn(row,
				col));
	}

	/**
	 * Same as other getDateAtPosition but uses CalendarRowColumn as
	 * the param to return data with
	 * 
	 * @param position
	 *            CalendarRowColumn
	 * @return int
	 */
	public int getDateAtPosition(CalendarRowColumn position) {
		int date = -1;
		try {
			date = dates[position.row][position.col];
		} catch (ArrayIndexOutOfBoundsException aioobe) {
			date = -1;
		}
		return date;
	}

	/**
	 * Get the row and column position of a given date.
	 * 
	 * @param date
	 *            int
	 * @return CalendarRowColumn
	 */
	public CalendarRowColumn getPositionOfDate(int date) {
		// Values above 31 can never match; note 0 passes this check but is never stored, so it
		// falls through to INVALID_VALUE.
		if (date < 0 || date > 31) {
			return CalendarRowColumn.INVALID_VALUE; // date exceeds possible max
		}
		for (int r = 0; r < WEEKS; r++) {
			for (int c = 0; c < DAYS_IN_WK; c++) {
				if (dates[r][c] == date) {
					return CalendarRowColumn.getCalendarRowColumn(r, c);
				}
			}
		}
		return CalendarRowColumn.INVALID_VALUE; // could not find the specified
										// position
	}

	/**
	 * updateModel - Fills the model with the dates of the given month
	 * and sends another table changed event
	 * 
	 * @param year
	 *            int
	 * @param month
	 *            int
	 */
	public void updateModel(int year, int month) {
		// Clear before setting so leftover hour or minute fields cannot affect date rolling.
		calendar.clear();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DATE, 1);
		int firstDayOfMonth = 0;
		// Column of day 1 relative to the locale's first weekday; e.g. a Wednesday first with a
		// Monday week start gives (10 - 1) % 7 = 2.
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			firstDayOfMonth = (7 - localeOffset) % 7;
			break;
		case Calendar.MONDAY:
			firstDayOfMonth = (8 - localeOffset) % 7;
			break;
		case Calendar.TUESDAY:
			firstDayOfMonth = (9 - localeOffset) % 7;
			break;
		case Calendar.WEDNESDAY:
			firstDayOfMonth = (10 - localeOffset) % 7;
			break;
		case Calendar.THURSDAY:
			firstDayOfMonth = (11 - localeOffset) % 7;
			break;
		case Calendar.FRIDAY:
			firstDayOfMonth = (12 - localeOffset) % 7;
			break;
		case Calendar.SATURDAY:
			firstDayOfMonth = (13 - localeOffset) % 7;
			break;
		default:
			firstDayOfMonth = 0;
			break;
		}
		boolean monthEnded = false;
		int today = 0;
		int tomorrow = 0;
		for (int row = 0; row < WEEKS; row++) {
			for (int col = 0; col < DAYS_IN_WK; col++) {
				// Cells before day 1 in the first week stay blank.
				if (row == 0 && col < firstDayOfMonth) {
					dates[row][col] = -1;
				} else if (monthEnded == false) {
					today = calendar.get(Calendar.DATE);
					// The month ends when adding a day makes the date number drop, e.g. 31 then 1;
					// the last day is still written before the flag stops further fills.
					calendar.add(Calendar.DATE, 1);
					tomorrow = calendar.get(Calendar.DATE);
					if (today > tomorrow) {
						monthEnded = true;
					}
					dates[row][col] = today;
				} else {
					dates[row][col] = -1;
				}
			}
		}
		fireTableDataChanged();
	}
}
