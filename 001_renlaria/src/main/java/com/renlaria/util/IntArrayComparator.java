package com.renlaria.util;

/**
 * Compares two ints by index, for instance positions in an array, with a sign-style result.
 */
public interface IntArrayComparator
{
    /**
     * @param index1 First int
     * @param index2 Second int
     * @return Indication as to whether the first int is bigger than, 
     * equal to, or smaller than the second int.
     */
    int compare(int index1, int index2);
}
