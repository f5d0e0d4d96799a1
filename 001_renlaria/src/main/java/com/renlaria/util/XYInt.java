/*
 * Holds an x and y value that callers read and replace one at a time; Serializable lets a whole
 * instance be written out.
 */
package com.renlaria.util;

import java.io.Serializable;

/**
 * A mutable pair of ints.
 */
public class XYInt
	implements
		Serializable
{
	private int x;
	private int y;

	/**
	 * Any int is kept as given, including negative values.
	 */
	public XYInt( int x, int y )
	{
		this.x = x;
		this.y = y;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public void setX( int x )
	{
		this.x = x;
	}

	public void setY( int y )
	{
		this.y = y;
	}
}
