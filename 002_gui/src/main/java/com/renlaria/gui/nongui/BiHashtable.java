package com.renlaria.gui.nongui;

import com.renlaria.util.BiMap;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class offers a means to look up values
 * in either direction.  However, there must be a unique 1:1
 * mapping between values in both directions.
 *
 */
public class BiHashtable implements BiMap, Cloneable, Serializable
{
  /**
   * The two tables are kept as mirror images of each other. Every put and remove must update both
   * so that lookups work in either direction.
   */
  private Hashtable hLeft; // hLeft maps Left values to Right values
  private Hashtable hRight; // hRight maps Right values to Left values
  
  protected Hashtable getLeftHashtable()
  {
    return hLeft;
  }
  
  protected Hashtable getRightHashtable()
  {
    return hRight;
  }

  public BiHashtable()
  {
    hLeft = new Hashtable();
    hRight = new Hashtable();
  }
	
	/**
	 * Copy constructor
	 */
	public BiHashtable(BiHashtable bih)
	{
		// This is a shallow copy: the tables are new, but the keys and values are shared with bih.
		hLeft = (Hashtable) ((bih.hLeft).clone());
		hRight = (Hashtable) ((bih.hRight).clone());
	}
	
	/**
	 * Constructor that takes left and right arrays, which it treats
	 * as parallel arrays
	 */
	public BiHashtable(Object[] arrayLeft, Object[] arrayRight)
	{
		this();
		put(arrayLeft, arrayRight);
	}
	
	public Object clone() { return new BiHashtable(this); }

	public void put(Object oLeft, Object oRight)
	{
		// If oLeft or oRight was already mapped, its old partner's entry is removed, so the
		// mapping stays 1:1. Null values throw NullPointerException.
		Object oldRight = getLeftHashtable().put(oLeft, oRight);
		if (oldRight != null)
		{
			getRightHashtable().remove(oldRight);
		}
		Object oldLeft = getRightHashtable().put(oRight, oLeft);
		if (oldLeft != null && !oldLeft.equals(oLeft))
		{
			getLeftHashtable().remove(oldLeft);
		}
	}

	public void put(Object[] arrayLeft, Object[] arrayRight)
	{
		// arrayRight must be at least as long as arrayLeft, or ArrayIndexOutOfBoundsException is
		// thrown partway through, after the earlier pairs have been stored.
		for (int i = 0; i < arrayLeft.length; i++)
		{
			put(arrayLeft[i], arrayRight[i]);
		}
	}

  /**
	 * Remove a left value.
	 */
  public Object removeLeft(Object val)
  {
    Object ret = getLeftHashtable().get(val);
    getLeftHashtable().remove(val);   
    // Finding the reverse entry is a linear scan of the right table.
    removeEntryWithVal(getRightHashtable(), val);
    return ret;
  }

	/**
	 * Remove a right value.
	 */
	public Object removeRight(Object val)
	{
		Object ret = getRightHashtable().get(val);
		getRightHashtable().remove(val);
		removeEntryWithVal(getLeftHashtable(), val);
		return ret;
	}

  /**
	 * Given a right value find the left value for it.
	 */
  public Object getLeftVal(Object rightKey)
  {
    return getRightHashtable().get(rightKey);
  }

	/**
	 * Given a left value find the right value for it.
	 */
	public Object getRightVal(Object leftKey)
	{
		return getLeftHashtable().get(leftKey);
	}

  public boolean isEmpty() { return getLeftHashtable().isEmpty(); }

  public int size() { return getLeftHashtable().size(); }

  public void clear()
  {
    getLeftHashtable().clear();
    getRightHashtable().clear();
  }

  public boolean leftContains(Object val) { return getLeftHashtable().containsKey(val); }

  public boolean rightContains(Object val) { return getRightHashtable().containsKey(val); }
  
  public boolean equals(Object o)
	{
		// A null o throws NullPointerException instead of returning false.
		return (
			(getClass() == o.getClass()) &&
			(getLeftHashtable().equals(((BiHashtable) o).getLeftHashtable())) &&
			(getRightHashtable().equals(((BiHashtable) o).getRightHashtable())));
	}

  public int hashCode()
  {
    // Subtracting keeps the result consistent with equals, since equal objects have equal tables
    // and so produce the same difference.
    return getLeftHashtable().hashCode() - getRightHashtable().hashCode();
  }

  public Enumeration getLeftValEnum() { return getLeftHashtable().keys(); }

	public Enumeration getRightValEnum() { return getRightHashtable().keys(); }

  /**
   * The left values are read from the right table. The order comes from Hashtable and may not
   * match getRightValArray.
   */
  public Object[] getLeftValArray() { return getRightHashtable().values().toArray(); }
  
  public Object[] getRightValArray() { return getLeftHashtable().values().toArray(); }
  
  /**
	 * Find entry with given value and remove it from Hashtable.  Removes only the first entry it finds
	 * with the given value.  This hash table should only have a single value in it, so we shouldn't
	 * have to worry about multiple copies of the value. Used by removeLeft()/removeRight().
	 */
	protected void removeEntryWithVal(Hashtable hashtable, Object val)
	{
		Object key = findKeyForVal(hashtable, val);
		if (key != null)
		{
			hashtable.remove(key);
		}
	}
	
	/**
	 * Find key for value.  Returns the first key it finds with the given value.  Returns null if no key
	 * is found with the given value.
	 */
	protected Object findKeyForVal(Hashtable hashtable, Object val)
	{
		Object key;
		Object keyFound = null;
		Enumeration e = hashtable.keys();
		while (e.hasMoreElements() && keyFound == null)
		{
			key = e.nextElement();
			// This relies on the table holding no null values, which Hashtable guarantees.
			if (hashtable.get(key).equals(val))
			{ keyFound = key; }
		}
		return keyFound;
	}

  public String toString()
  {
    StringBuffer sbuf = new StringBuffer();
    sbuf.append("\n" + "BiHashtable:   Size = " + size());
    sbuf.append("\n");
		Enumeration leftvals = getLeftValEnum();
    while (leftvals.hasMoreElements())
    {
			Object left = leftvals.nextElement();
			Object right = getRightVal(left);
      sbuf.append("\n" + "Left:  " + left);
      sbuf.append("\n" + "Right: " + right);
      sbuf.append("\n");
    }
    return sbuf.toString();
  }


	/**
	 * Return array of values corresponding to those in keys.
	 */
	public Object[] getLeftValArray(Object[] keys)
	{
		return getValArray(keys, false);
	}


	/**
	 * Return array of values corresponding to those in keys.
	 */
	public Object[] getRightValArray(Object[] keys)
	{
		return getValArray(keys, true);
	}

	protected Object[] getValArray(Object[] keys, boolean gettingRightVals)
	{
		if (keys == null)
		{ return null; }
		// The right values are looked up in the left table and the reverse for left values. Null
		// keys, and keys with no mapping, leave null in that slot.
		Hashtable hashtable = gettingRightVals ? getLeftHashtable() : getRightHashtable();
		Object[] values = new Object[keys.length];
		for (int i = 0; i < keys.length; i++)
		{
			if (keys[i] != null)
			{
				values[i] = hashtable.get(keys[i]);
			}
		}
		return values;
	}

}
