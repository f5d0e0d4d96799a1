package com.renlaria.util;

/**
 * Decides whether an object is let through, for the filtered collections and readers.
 */
public interface Filter {

	/**
	 * True lets the object through; false leaves it out.
	 */
	public boolean passesFilter(Object obj);

}
