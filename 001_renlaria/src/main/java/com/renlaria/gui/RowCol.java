package com.renlaria.gui;

/**
 * <p><code>RowCol</code> instances represent (integer) coordinates
 * of grid-like structures such as calendar displays.</p>
 *
 */
class RowCol
{
    public int row;

    public int col;

    private static final int NUMROWS = 7;

    private static final int NUMCOLS = 7;

    private static RowCol [] rowColData;

    /**
     * The invalid value is created before the static block runs, so it exists before the table is
     * filled.
     */
    public static final RowCol INVALID_VALUE = new RowCol(-1, -1);

    static
    {
        initData();
    }

    public RowCol(int row_,
                  int col_)
    {
        row = row_;
        col = col_;
    }

    /**
     * <p>Returns the RowCol object that represents the n-th
     * row and col of a calendar display from upper left-hand
     * corner.</p>
     *
     * @param n   The n-th row col from upper left-hand corner.
     * @return The RowCol object that represents the coordinate
     * of this n-th row col.
     */
    public static RowCol getRowCol(int n)
    {
        // Indexes run from 0 to 48 for the 7x7 grid; any other index returns INVALID_VALUE instead
        // of throwing.
        if ((n < 0) ||
            (n >= (NUMROWS * NUMCOLS)))
        {
            return INVALID_VALUE;
        }

        return rowColData[n];
    }

    /**
     * <p>Returns the RowCol object that represents the specified
     * coordinates.</p>
     *
     * @param r The row.
     * @param c  The coloumn.
     * @return The RowCol object that represents the specified
     * coordinates.
     */
    public static RowCol getRowCol(int r,
                                   int c)
    {
        // The index is r * 7 + c, so row 2, column 3 maps to 17. An out-of-range column can wrap
        // into the next row, for example (0, 8) returns (1, 1).
        return getRowCol(r * NUMROWS + c);
    }

    /**
     * Equality compares coordinates only, but hashCode is not overridden, so equal instances may
     * hash differently.
     */
    public boolean equals(Object obj)
    {
        boolean isEqual;

        if (obj == null)
        {
            isEqual = false;
        }
        else if (getClass() != obj.getClass())
        {
            isEqual = false;
        }
        else
        {
            RowCol rc;

            rc = (RowCol) obj;

            isEqual = ((row == rc.row) &&
                (col == rc.col));
        }

        return (isEqual);
    }

    public String toString()
    {
        return (super.toString() +
            ": row == " + row +
            ", col == " + col);
    }

    private static void initData()
    {
        rowColData = new RowCol[NUMROWS * NUMCOLS];

        for (int row=0; row<NUMROWS; row++)
        {
            for (int col=0; col<NUMCOLS; col++)
            {
                // Each cell is created once and shared, so callers get the same instance for the
                // same coordinates.
                rowColData[(row * NUMROWS) + col] = new RowCol(row, col);
            }
        }
    }

}
