package com.renlaria.util;

import java.io.Serializable;

/**
   Coordinates within a table.
   The row is the y value, the column is the x value.
*/

public class TableCoordinates
	extends
		XYInt
	implements
		Serializable
{
	/**
	 * INVALID_VALUE is a compile-time constant, so it is already -1 here even though it is
	 * declared below.
	 */
	public static final TableCoordinates INVALID_TABLE_COORDINATES 
		= new TableCoordinates( TableCoordinates.INVALID_VALUE, TableCoordinates.INVALID_VALUE );
	public static final int INVALID_VALUE = -1;
	
	/**
	 * Constructs coordinates to (0,0).
	 */
	public TableCoordinates( )
	{
		super( 0, 0 );
	}

	/**
	 * Creates coords with the specified row and column.
	 */
	public TableCoordinates( int row, int col )
	{
		// XYInt takes x first, so row and column are passed in swapped order as (col, row).
		super( col, row );
	}
	
	/**
	 * Returns the row component of this table coordinate (y).
	 */
	public int getRow()
	{
		return getY();
	}
	
	/**
	 * Returns the column component of this table coordinate (x).
	 */
	public int getCol()
	{
		return getX();
	}
	
	/**
	 * Changes the row component of this table coordinate (y).
	 */
	public void setRow( int row )
	{
		setY( row );
	}
	
	/**
	 * Changes the column component of this table coordinate (x).
	 */
	public void setCol( int col )
	{
		setX( col );
	}
	
	/**
	 * Sets this to the previous coords.  This simulates a top-down nesting
	 * of for-loops:
<pre>
for( int row = 0; row < rows; row++ )
	{
	for( int col = 0; col < cols; col++ )
		{
		...
		}
	}
</pre>
	* The normal backward linear step is done as col - 1 unless wrapping is
	* needed.  If the current row and col are already at (0,0), then the resulting
	* value will be INVALID_TABLE_COORDINATES.
	 */
	public void fillWithPreviousCellCoords( int cols, int rows )
	{
		// Same functionality as next.
		fillWithNextOrPreviousCellCoords( cols, rows, false );
	}

	/**
	 * Sets this to the next coords. This simulates a top-down nesting
	 * of for-loops:
<pre>
for( int row = 0; row < rows; row++ )
	{
	for( int col = 0; col < cols; col++ )
		{
		...
		}
	}
</pre>
	* The normal forward linear step is done as col + 1 unless wrapping is
	* needed.  If the current row and col are already at the last cell
	* (bottom row, right-most column), then the resulting
	* value will be INVALID_TABLE_COORDINATES.
	 */
	public void fillWithNextCellCoords( int cols, int rows )
	{
		// Same functionality as prev.
		fillWithNextOrPreviousCellCoords( cols, rows, true );
	}
	
	/**
	 * Does the meat for fillWithNextCellCoords() and fillWithPreviousCellCoords().
	 * @param cols the number of columns in the table.
	 * @param rows the number of rows in the table.
	 * @param directionIsForward if <code>true</code>, iterates up to but not including
	 * rows and cols.  otherwise iterates down to and including zero for both.
	 */
	public void fillWithNextOrPreviousCellCoords( int cols, int rows, boolean directionIsForward )
	{
		// With cols=3 and rows=2, forward from (0,2) wraps to (1,0), and forward from (1,2) gives
		// (-1,-1). Backward from (1,0) wraps to (0,2), and backward from (0,0) gives (-1,-1).
		final int directionIncrement = directionIsForward ? 1 : -1;
		setCol( getCol() + directionIncrement );
		// Flag for valid coords.
		boolean newPositionIsValid = true;
		// Check for wrapping
		if( directionIsForward && getCol() >= cols )
		{
			setRow( getRow() + 1 );
			setCol( 0 );
			// Check again.
			if( getRow() >= rows )
			{
				newPositionIsValid = false;
			}
		}
		// Check for wrapping
		else if( !directionIsForward && getCol() < 0 )
		{
			setRow( getRow() - 1 );
			// rows is only checked going forward; going backward, only a row below zero ends the
			// walk.
			setCol( cols - 1 );
			// Check again.
			if( getRow() < 0 )
			{
				newPositionIsValid = false;
			}
		}

		// Did we go too much?
		if( !newPositionIsValid )
		{
			setToInvalidValue();
		}
	}

	/**
	 * Sets the value to be <code>INVALID_VALUE</code>.
	 */
	public void setToInvalidValue()
	{
		setRow( INVALID_VALUE );
		setCol( INVALID_VALUE );
	}
	
	/**
	 * Are these at invalid coords of <code>INVALID_VALUE</code>?
	 */
	public boolean isInvalid()
	{
		// Both parts must be -1; a coordinate with only one part at -1 is not treated as invalid.
		return getRow() == TableCoordinates.INVALID_VALUE
			&& getCol() == TableCoordinates.INVALID_VALUE;
	}
	
	public String toString()
	{
		return ( new StringBuffer() )
			.append( getClass().getName() )
			.append( ":  row = " )
			.append( getRow() )
			.append( ", col = " )
			.append( getCol() )
			.toString();			
	}
}
