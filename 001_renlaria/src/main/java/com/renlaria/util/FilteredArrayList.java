package com.renlaria.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * An ArrayList that only accepts non-null elements which pass its Filter.
 */
public class FilteredArrayList extends ArrayList {
	
	/**
	 * Constructs an empty list that accepts every non-null element.
	 */
	public FilteredArrayList() {
		super();
		this.init(null);
	}
	
	
	public FilteredArrayList(Filter f) {
		super();
		this.init(f);
	}
	
	
	/**
	 * Constructs an empty list with the specified capacity.
	 * 
	 * @param initialCapacity the initial capacity
	 */
	public FilteredArrayList(int initialCapacity, Filter f) {
		super(initialCapacity);
		this.init(f);
	}
	
	
	/**
	 * Constructs a new list populated with elements from the specified collection, in the order returned by the collection's iterator.
	 * 
	 * @param c the collection whose elements are to be placed into this list
	 * @throws NullPointerException if the specified collection is null.
	 */
	public FilteredArrayList(Collection c, Filter f) {
		super(c.size());
		this.init(f);
		this.addAll(c);
	}
	
	
	private void init(Filter f) {
		// A null filter becomes a pass-all FilterAdapter, so filter is never null after
		// construction.
		this.filter = (f == null ? new FilterAdapter() : f);
	}
	
	
	/**
	 * Adds the given object to the end of this list if it is not null and passes the filter.
	 */
	public boolean add(Object obj) {
		boolean retval = false;
		// Null or rejected elements are dropped silently and false is returned, instead of
		// throwing.
		if (obj != null && this.filter.passesFilter(obj)) {
			if (super.add(obj)) {
				retval = true;
			}
		}
		return retval;
	}
	
	
	/**
	 * Rejected elements are ignored without notice; the index is only checked when an element is
	 * actually inserted.
	 */
	public void add(int index, Object obj) {
		if (obj != null && (this.filter == null || this.filter.passesFilter(obj))) {
			super.add(index, obj);
		}
	}


	/**
	 * Adds the elements of the given collection that are not null and pass the filter.
	 */
	public boolean addAll(Collection c) {
		return this.addAll(size(), c);
	}


	public boolean addAll(int index, Collection c) {
		int oldSize = size();
		for (Iterator it = c.iterator(); it.hasNext();) {
			this.add(index + size() - oldSize, it.next());
		}
		return size() != oldSize;
	}


	private Filter filter;

}
