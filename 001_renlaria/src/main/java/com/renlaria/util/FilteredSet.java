package com.renlaria.util;

import java.util.Collection;
import java.util.HashSet;

/**
 * A HashSet that only accepts non-null elements which pass its Filter.
 */
public class FilteredSet extends HashSet {

	/**
	 * Constructs a new, empty <tt>FilteredSet</tt> with a <tt>default initial</tt> capacity (16) and
	 * <tt>load factor</tt> (0.75).
	 */
	public FilteredSet() {
		// init always installs a filter, using a pass-all one when null is given, so the null
		// checks in add never trigger.
		super();
		this.init(null);
	}
	
	
	/**
	 * Constructs a new, empty <tt>FilteredSet</tt> with a <tt>default initial</tt> capacity (16) and
	 * <tt>load factor</tt> (0.75).
	 * 
	 * @param f the object used to filter contents
	 */
	public FilteredSet(Filter f) {
		super();
		this.init(f);
	}
	
	
	/**
	 * Constructs a new, empty <tt>FilteredSet</tt> with the <tt>initial capacity specified</tt>
	 * <tt>load factor</tt> (0.75).
	 * 
	 * @param initialCapacity the initial capacity. The actual initial capacity is rounded up to the nearest power of two.
	 * @param f the object used to filter contents
	 * @throws IllegalArgumentException if the initial capacity is less than zero.
	 */
	public FilteredSet(int initialCapacity, Filter f) {
		super(initialCapacity);
		this.init(f);
	}

	
	/**
	 * Constructs a new, empty <tt>FilteredSet</tt> with the <tt>initial capacity and load factor</tt>
	 * specified.
	 * 
	 * @param initialCapacity   the initial capacity.  The actual initial capacity is rounded up to the
	 *    nearest power of two.
	 * @param loadFactor        the load factor.
	 * @param f the object used to filter contents
	 * @throws IllegalArgumentException if the initial capacity is less than zero, or if the load factor is nonpositive.
	 */
	public FilteredSet(int initialCapacity, float loadFactor, Filter f) {
		super(initialCapacity, loadFactor);
		this.init(f);
	}
	
	
	/**
	 * Constructs a new <tt>FilteredSet</tt> initialized with the elements in the specified collection.
	 * 
	 * @param c the collection whose elements are to be placed into this <tt>FilteredSet</tt>.
	 * @param f the object used to filter contents
	 * @throws NullPointerException if the specified collection is null.
	 */
	public FilteredSet(Collection c, Filter f) {
		super();
		this.init(f);
		this.addAll(c);
	}
	
	
	/**
	 * @param f the object used to filter contents
	 */
	private void init(Filter f) {
		this.filter = (f == null ? new FilterAdapter() : f);
	}
	
	
	/**
	 * Adds the given object to this set if it is not null, passes the filter and does not already appear in this set.
	 */
	public boolean add(Object obj) {
		boolean retval = false;
		if (obj != null && this.filter.passesFilter(obj)) {
			retval = super.add(obj);
		}
		return retval;
	}

	
	private Filter filter;

}
