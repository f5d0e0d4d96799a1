package com.renlaria.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 *  <p> Simple implementation of BiMap using two Hashtable objects.
 * 
 *  <p> The "left" Hashtable maps left values to right values and the
 * "right" Hashtable maps right values back to left values, so that
 * either value may be used to look up the other.  The put and remove
 * methods update both Hashtables.
 * 
 *  <p> Removing by value means removing by Object.equals(Object).  Identity
 * (i.e., Object1 == Object2) does not matter.
 * 
 */
public class BiHashtable implements BiMap, Cloneable, Serializable {
	
   /**
     * Returns the Hashtable of left values to right values
     * @return Hashtable
     */
	protected Hashtable getLeftHashtable() {
		return hLeft;
	}
	/**
	 * Returns the Hashtable of right values to left values
	 * @return Hashtable - the Hashtable of right values to left values
	 */
	protected Hashtable getRightHashtable() {
		return hRight;
	}

/**
 * Copy Constructor, required for cloning; clones the two Hashtables in
 * the BiHashtable class.
 */ 
   public BiHashtable(BiHashtable bih ) {
	// Only the tables are cloned, so the copy and the source share the key and value objects.
	hLeft = (Hashtable)(bih.hLeft.clone());
	hRight = (Hashtable)(bih.hRight.clone());
   }
	/**
	 * Simple initialization.  Two new Hashtables are created.
	 */
	public BiHashtable() {
		hLeft = new Hashtable();
		hRight = new Hashtable();
	}
	/**
	 * Initialization using two arrays of corresponding Objects, one
	 * index for index.
	 * @param arrayLeft	array of all left values (must match with arrayRight
	 * @param arrayRight array of right values, with the first in one array
	 * corresponding to the first in the other array, the second to the second,
	 * the Nth to the Nth.
	 */
	public BiHashtable(Object[] arrayLeft, Object[] arrayRight) {
		this();
		put(arrayLeft, arrayRight);
	}

	/**
	 *  Creates a new BiHashtable from this BiHashtable's two Hashtables.
	 */
	public Object clone() {
		return new BiHashtable(this);
	}
/**
 * Put the key value pair (either value may be used to look-up the other). 
 * Set the new key-value correspondence in both Hashtables.
 * @param oLeft the Obkect used as the key (left-hand value)
 * @param oRight the Object used as the value (right-hand value) to this key element
 */
	public void put(Object oLeft, Object oRight) {
		// Hashtable rejects nulls, so a null on either side throws NullPointerException. In that
		// case the right table has not been touched, but a null oRight is only found after nothing
		// is stored.
		Object oldRight = getLeftHashtable().put(oLeft, oRight);
		if (oldRight != null) {
			getRightHashtable().remove(oldRight);
		}
		Object oldLeft = getRightHashtable().put(oRight, oLeft);
		if (oldLeft != null && !oldLeft.equals(oLeft)) {
			getLeftHashtable().remove(oldLeft);
		}
	}
/**
 * Calls put(Object, Object) to place each correspond Object in arrayLeft and
 * arrayRight into this BiHashTable
 *    
 * @param arrayLeft	array of all left values
 * 
 * @param arrayRight array of right values, with the first in arrayRight
 * corresponding to the first in the arrayLeft, second to the second, 
 * the Nth to the Nth.
 */
	public void put(Object[] arrayLeft, Object[] arrayRight) {
		// Only arrayLeft's length is used, so a shorter arrayRight throws
		// ArrayIndexOutOfBoundsException after the earlier pairs are already stored.
		for (int i = 0; i < arrayLeft.length; i++) {
			put(arrayLeft[i], arrayRight[i]);	
		}	
	}
/**
 * Remove the entry with the given left value.
 * @param val	the left value of the entry to remove
 * @return Object value: the right value that was in this BiHashtable for this left value, or null
 * if there was no such value.
 */
	public Object removeLeft(Object val) {
		Object ret = getLeftHashtable().get(val);
		getLeftHashtable().remove(val);
		// This scans the right table for the entry whose value equals val, in linear time. Only
		// the first such entry is removed.
		removeEntryWithVal(getRightHashtable(), val);
	
		return ret;
	}
	
/**
 * Remove the entry with the given right value.
 * @param val	the right value of the entry to remove
 * @return Object value: the left value that was in this BiHashtable for this right value, or null
 * if there was no such value.
 */
	public Object removeRight(Object val) {
		Object ret = getRightHashtable().get(val);
		getRightHashtable().remove(val);
		removeEntryWithVal(getLeftHashtable(), val);
	
		return ret;
	}
		
/**
 * Get left value using the given right value.
 * @param rightKey the right-hand value
 * @return Object the left-hand value associated with this right one, or
 * null if rightKey was not in this BiHashtable.
 */
	public Object getLeftVal(Object rightKey) {
		return getRightHashtable().get(rightKey);
	}
/**
 * Get right value using the given left value.
 * @param leftKey the corresponding left-hand value
 * @return Object the value associated with this key, or
 * null if leftKey was not in this BiHashtable.
 */
	public Object getRightVal(Object leftKey) {
		return getLeftHashtable().get(leftKey);
	}
	
	
	
/**
 * Returns the currently empty status of the BiHashTable
 * @return true if the empty status of the BiHashTable is empty, false otherwise.
 */ 
	public boolean isEmpty() {
		return getLeftHashtable().isEmpty();
	}	
/**
 * Returns the size of the BiHashTable by checking the size of only the left
 * side Hashtable.
 * @return number of key-value pairs in the left Hashtable object in this BiHashtable
 */
	public int size() {
		return getLeftHashtable().size();
	}
		
/**
 * Clears both of the two Hashtables of key - value pairs.
 */
	public void clear() {
		getLeftHashtable().clear();
		getRightHashtable().clear();
	}



/**
 * Checks if the given value is part of the left side of this BiHashtable.
 * @param val	the value whose existence is to be checked
 * @return true if this value occurs on the "left" side of this BiHashtable,
 * false otherwise. 
 */
	public boolean leftContains(Object val) {
		return getLeftHashtable().containsKey(val);
	}
	/**
	 * Checks if the given value is part of the right side of this BiHashtable.
	 * @param val	the value whose existence is to be checked
	 * @return true if this value occurs on the "right" side of this BiHashtable,
	 * false otherwise.
	 */
	public boolean rightContains(Object val) {
		return getRightHashtable().containsKey(val);
	}
	
	/**
	 * Returns true if the two dual hash tables are the same Class and are equal (same pairs).
	 * They two BiHashtables are equal if their two corresponding Hashtables are equal.
	 */	
	public boolean equals(Object o) {
		// A null argument throws NullPointerException from o.getClass().
		return (getClass() == o.getClass()
				&& getLeftHashtable().equals(((BiHashtable)o).getLeftHashtable())
				&& getRightHashtable().equals(((BiHashtable)o).getRightHashtable()));
	}
	/**
	 * Returns the hash code for this BiHashtable: the hash code of the left side
	 * Hashtable minus the hash code of the right side Hashtable.
	 */
	public int hashCode() {
		// A pair whose two sides give the same entry hash adds the same amount to both tables, so
		// a one-to-one table with matching contents can hash to 0. Equal objects still give equal
		// hash codes.
		return getLeftHashtable().hashCode() - getRightHashtable().hashCode();
	}
	
		
/**
 * Returns an enumaration of the left values.
 * @return a Enumeration of Objects, each a left-hand value.
 */
	public Enumeration getLeftValEnum() {
		return getLeftHashtable().keys();
	}
	
	
	
/**
 * Returns an enumaration of the right values.
 * @return a Enumeration of Objects, each a right-hand value.
 */
	public Enumeration getRightValEnum() {
		return getRightHashtable().keys();
	}


/**
 * Returns the left values in this BiHashtable as an array.
 * @return Object [] the values in the BiHashtable on the "left" side of the BiHashtable.
 */
	public Object[] getLeftValArray() {
		// The values of the right table are the left values. The array is in the right table's
		// order, which is independent of getLeftValEnum().
		return getRightHashtable().values().toArray();	
	}
/**
 * Returns the right values in this BiHashtable as an array.
 * @return Object [] the values in the BiHashtable on the "right" side of the BiHashtable.
 */
	public Object[] getRightValArray() {
		return getLeftHashtable().values().toArray();	
	}

	protected void removeEntryWithVal(Hashtable hashtable, Object val) {
		Object key = findKeyForVal(hashtable, val);
		if (key != null)
			hashtable.remove(key);
	}
	
	 /**
	 * Given a value, finds the first key in the Hashtable that maps to it.
	 * @param hashtable the Hashtable to search
	 * @param val the value to look for
	 * @return Object the first key with this value, null otherwise.
	 *
	 */
	protected Object findKeyForVal(Hashtable hashtable, Object val) {
		Object keyFound = null;
		Enumeration e = hashtable.keys();
		boolean found = false;
		while (e.hasMoreElements() && !found) {
			Object key = e.nextElement();
			// Hashtable holds no null values, so get(key) is never null here while the table is
			// unchanged.
			if ((hashtable.get(key)).equals(val)) {
				found = true;
				keyFound = key;
			}
		}
		return keyFound;
	}
	
	
	/**
	 * Returns a String with contains a dump of all the key - value pairs in the
	 * BiHashtable.
	 * @return the left and right hand values of this BiHashtable, one pair after the other.
	 *
	 */
	public String toString() {
		StringBuffer sbuf = new StringBuffer();
		sbuf.append("\nBiHashtable:   Size = " + size());
		sbuf.append("\n");
		Enumeration leftvals = getLeftValEnum();
		
		while (leftvals.hasMoreElements())	{
			Object left = leftvals.nextElement();	
			Object right = getRightVal(left);	
			sbuf.append("\nLeft:  ");
			sbuf.append(left);
			sbuf.append("\nRight: ");
			sbuf.append(right);
			sbuf.append("\n");
		}
		return sbuf.toString();
	}



	public Object[] getLeftValArray(Object[] keys) {
		return getValArray(keys, false);
	}

	public Object[] getRightValArray(Object[] keys) {
		return getValArray(keys, true);
	}


/**
 * Returns an array of Objects, each being the corresponding value (left or right hand given
 * all of the left or right hand values as input.
 * @param keys the keys, either the left or right hand values in this BiHashtable
 * @param gettingRightVals if true, output right values from given left ones; if
 * false output left values from given right ones.
 * @return Object [] the output Object's corresponding to by matching index to the given
 * set of keys 
 */
	protected Object[] getValArray(Object[] keys, boolean gettingRightVals) {
		if (keys == null) {
			return null;
		}

			//  right values are looked up in the left Hashtable, left values in the right one
		
		Hashtable hashtable = gettingRightVals ? getLeftHashtable() : getRightHashtable();
		Object[] values = new Object[keys.length];
		for (int i = 0; i < keys.length; i++) {
				if (keys[i] != null) {
					values[i] = hashtable.get(keys[i]);
				}
		}
		return values;
	}
	
		private Hashtable hLeft, hRight;
	}
