package com.renlaria.util;

/** 
	Static utility methods for basic operations.
*/
public class Utilities {


	/*************************************************************************
	 * Executes a Thread.sleep for the specified number of milliseconds.
	 *
	 * @param msec Number of milliseconds to sleep.
	 * @return indicates whether or not the sleep was interrupted by an Exception.
	 * @see Thread#sleep
	 ************************************************************************/
	public static boolean sleep(final long msec) {
		// Returns true only when the sleep ended through InterruptedException; catching it clears
		// the thread's interrupt status.
		boolean wasInterrupted = false;
		try {
			Thread.currentThread();
			Thread.sleep(msec);
		}
		catch (InterruptedException ex) {
			wasInterrupted = true;
		}
		return wasInterrupted;
	}


	/**
	 * Method lookupInt.
	 * Performs an array lookup if both paramaters are valid.
	 *
	 * @param array int[] may be null
	 * @param index index of specified array . May be invalid.
	 * @return int The found item, else -1 if params are invalid.
	 */
	public static int lookupInt(int[] array, int index) {
		int result = -1;
		
		// A null array, a negative index and an index past the end all give -1, which cannot be
		// told apart from a stored -1.
		boolean paramsAreOk = (array != null && index >= 0 && index < array.length);
		if (paramsAreOk) {
			result = array[index];
		}
		
		return result;
	}
	
/**
 * Returns the shared Boolean constants instead of allocating a new object.
 */
public static Boolean getBoolean(boolean b) { return b ? Boolean.TRUE : Boolean.FALSE; }


}
