package com.renlaria.util;

import java.util.Enumeration;

/**
 * This class is similar to the HashMap interface, but
 * allows for retrieving values using the value, as
 * well as using the key.
 *
 */
public interface BiMap
{

	/**
	 * Associate the left and right values.
	 */
	public void put(Object oLeft, Object oRight);

	/**
	 * Associate each item of the arrayLeft Object[] with
	 * the corresponding arrayRight item.
	 */
	public void put(Object[] arrayLeft, Object[] arrayRight);

  /**
	 * Remove a left value.
	 */
  public Object removeLeft(Object val);

	/**
	 * Remove a right value.
	 */
	public Object removeRight(Object val);

  /**
	 * Given a right value find the left value for it.
	 */
  public Object getLeftVal(Object rightKey);

	/**
	 * Given a left value find the right value for it.
	 */
	public Object getRightVal(Object leftKey);

	/**
	 * Get the left value enumeration.
	 */
	public Enumeration getLeftValEnum();

	/**
	 * Get the right value enumeration.
	 */
	public Enumeration getRightValEnum();

	/**
	 * If the specified value is a left value, return true, otherwise false.
	 */
  public boolean leftContains(Object val);

	/**
	 * If the specified value is a right value, return true, otherwise false.
	 */
  public boolean rightContains(Object val);

  public boolean isEmpty();

  public int size();

  public void clear();

  public boolean equals(Object o);

  public int hashCode();

  public Object[] getLeftValArray();

  public Object[] getRightValArray();

	/**
	 * Return array of values corresponding to those in keys.
	 */
	public Object[] getLeftValArray(Object[] keys);

	/**
	 * Return array of values corresponding to those in keys.
	 */
	public Object[] getRightValArray(Object[] keys);
}
