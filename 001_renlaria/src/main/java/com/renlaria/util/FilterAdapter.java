/*
 * A Filter that accepts every object; the filtered collections use it when no filter is given.
 */
package com.renlaria.util;

public class FilterAdapter implements Filter {

	public boolean passesFilter(Object obj) {
		return true;
	}

}
