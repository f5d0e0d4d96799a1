/*
 * Flyweight cell coordinates for a month grid of 6 rows by 7 columns. All 42 instances are built
 * once, and the factory hands out the shared one. Out-of-range requests get INVALID_VALUE, which
 * is (-1, -1).
 */
package com.renlaria.gui.date;

public class CalendarRowColumn
{
    public final int row;
    public final int col;
    
    private static CalendarRowColumn[] rowColCache = new CalendarRowColumn[6*7];
    private static final int NUM_ROWS = 6;
    private static final int NUM_COLS = 7;
    
    public static final CalendarRowColumn INVALID_VALUE = new CalendarRowColumn(-1, -1);
    
    static
    {
        for (int row = 0; row < NUM_ROWS; row++)
        {
            for (int col = 0; col < NUM_COLS; col++)
            {
                rowColCache[row * NUM_COLS + col] = new CalendarRowColumn(row, col);
            }
        }
    }
    
    private CalendarRowColumn(int row, int col)
    {
        this.row = row;
        this.col = col;
    }
    
    public static CalendarRowColumn getCalendarRowColumn(int r, int c)
    {
        if ((r < 0) || (c < 0) || (r >= NUM_ROWS) || (c >= NUM_COLS))
        {
            return INVALID_VALUE;
        }
        // Row-major index: row 2, column 3 maps to 2 * 7 + 3 = 17.
        return rowColCache[r * NUM_COLS + c];
    }
    
    public boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if ((obj == null) || !(obj instanceof CalendarRowColumn)) { return false; }
        
        CalendarRowColumn rc = (CalendarRowColumn)obj;
        return (row == rc.row) && (col == rc.col);
    }
    
    public int hashCode()
    {
        // The hash is built only from row and col, so equal instances hash alike.
        return 13 * row * 21 * col;
    }
    
    public String toString()
    {
        // Prints two lines, row first and then column.
        return "Row: " + row + '\n' + "Col: " + col;
    }
}
