package com.renlaria.gui;

import com.renlaria.util.BiHashtable;
import com.renlaria.util.UIStrings;

import java.util.Calendar;
import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

/**
 * Table model laying out the days of a month in week rows.
 * Assumes that Sunday is the first column, or day zero-offset.
 */
class DayOfMonthCalendarModel extends AbstractTableModel {
   BiHashtable bhCellsDays = new BiHashtable();
   String[] dayOfWeekHeadings;
   Calendar calendar = Calendar.getInstance();
   
   /**
    * this model uses a maximum of six rows; true if the current month
    * needs the sixth row.
    */
   private boolean usingLastCalendarRow;
   
   
   /**
    * create model for current year and month.
    */
   public DayOfMonthCalendarModel() {
      this(Calendar.getInstance().get(Calendar.YEAR),
           Calendar.getInstance().get(Calendar.MONTH) + 1);
   }
   
   /**
    * Create model for input year/month.
    */
   public DayOfMonthCalendarModel(int year, int month) {
      init(year, month);
   }
   
   public int getRowCount() {
     // A month needs six rows only when it spills past cell 34, e.g. a 31-day month that starts on
     // Friday.
     return usingLastCalendarRow ? 6 : 5;
   }
   
   public int getColumnCount() {
     return 7;
   }
   
   public String getColumnName(int col) {
      return dayOfWeekHeadings[col];
   }

   public boolean isCellEditable(int row, int col) {
      return false;
   }
   
   public Object getValueAt(int row, int col) {
      RowCol rowCol = RowCol.getRowCol(row, col);
      // Cells outside the month hold -1, not null, because every one of the 42 cells is filled.
      return (Integer) bhCellsDays.getRightVal(rowCol);
   }
   
   public int getDayAt(int row, int col) {
      Object o = getValueAt(row, col);
      // Only a cell missing from the table, such as one out of range, gives null here; unused
      // cells already return -1.
      int day = o != null
         ? ((Integer) o).intValue()
         : -1;
      return day;
   }
   
   public RowCol getRowCol(int day) {
      Object o = bhCellsDays.getLeftVal(new Integer(day));
      return (RowCol) o;
   }
   
   protected void init(int year, int month) {
      setupColumnHeadings ();
      setMonth(year, month);
   }
   
   /**
    * Reset date to input date.
    * @param year starting from 1
    * @param month starting from 1
    */
   protected void setMonth(int year, int month) {
      calendar.set(Calendar.YEAR, year);
      calendar.set(Calendar.MONTH, month - 1);
      // The day is set to 1 after year and month so the weekday read below is that of the first of
      // the month.
      calendar.set(Calendar.DAY_OF_MONTH, 1);
      //sunday=1, saturday=7 if we subtract one, we get array offset (sunday=0)
      int dayOfWeekOfFirstDayOfMonth = calendar.get(Calendar.DAY_OF_WEEK) - 1;
      int numDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
      int cellBegin = dayOfWeekOfFirstDayOfMonth;
      // Example: a month starting on Wednesday (offset 3) with 30 days fills cells 3 to 32.
      int cellEnd = cellBegin + numDaysInMonth - 1;
      final int numberOfWeekRows = 6;
      final int numberOfDaysPerWeek = 7;
      // Clearing first drops entries from the previous month before all 42 cells are refilled.
      bhCellsDays.clear();
      for (int i = 0; i < numberOfWeekRows * numberOfDaysPerWeek; i++) {
         boolean cellIsUnused = i < cellBegin || i > cellEnd;
         int dayNumber = cellIsUnused ? -1
            : i - dayOfWeekOfFirstDayOfMonth + 1;
         RowCol rowCol = RowCol.getRowCol(i);
         bhCellsDays.put(rowCol, new Integer(dayNumber));
         
         // track use of six-row table.  The sixth row is in use iff
         // its first cell holds a day.
         if (i == 5 * numberOfDaysPerWeek) {
            usingLastCalendarRow = !cellIsUnused;
         }
      }
      // The row count may have changed, so listeners must reload the whole table.
      fireTableDataChanged(); // notify listeners
   }
   
   protected void setupColumnHeadings() {
      ResourceBundle bundle = UIStrings.getBundle();
      dayOfWeekHeadings = new String[] {
         bundle.getString("DAY_OF_WEEK_ABBREV_SUNDAY"),
         bundle.getString("DAY_OF_WEEK_ABBREV_MONDAY"),
         bundle.getString("DAY_OF_WEEK_ABBREV_TUESDAY"),
         bundle.getString("DAY_OF_WEEK_ABBREV_WEDNESDAY"),
         bundle.getString("DAY_OF_WEEK_ABBREV_THURSDAY"),
         bundle.getString("DAY_OF_WEEK_ABBREV_FRIDAY"),
         bundle.getString("DAY_OF_WEEK_ABBREV_SATURDAY")
      };
   }
}
