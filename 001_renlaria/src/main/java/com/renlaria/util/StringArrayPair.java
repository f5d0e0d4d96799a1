/*
 * Holds two string arrays side by side, reachable as left/right or as key/value, where the key
 * accessors delegate to the left array and the value accessors to the right. Equality and hashing
 * look at which arrays are held, not at their contents.
 */
package com.renlaria.util;

import java.io.Serializable;

/**
   Pair of arrays holding strings.
*/

public class StringArrayPair
  implements Serializable
{
  private String[] leftArray;
  private String[] rightArray;
  
  public StringArrayPair(String[] aLeftArray, String[] aRightArray)
  {
    leftArray = aLeftArray;
    rightArray = aRightArray;
  }
    
  /**
     Default constructor. No arguments.
     Both arrays stay null until they are set.
  */
  public StringArrayPair()
  {
  }
  
  public void setLeftArray(String[] array)
  {
    leftArray = array;
  }
  
  public void setRightArray(String[] array)
  {
    rightArray = array;
  }

  public void setKeyArray(String[] array)
  {
    setLeftArray(array);
  }

  public void setValueArray(String[] array)
  {
    setRightArray(array);
  }
  
  public String[] getLeftArray()
  {
    return leftArray;
  }
  
  public String[] getRightArray()
  {
    return rightArray;
  }
  
  public String[] getKeyArray()
  {
    return getLeftArray();
  }

  public String[] getValueArray()
  {
    return getRightArray();
  }
  
  public boolean equals(Object o)
  {
    boolean isEqual = false;
    if(o instanceof StringArrayPair)
    {
      StringArrayPair other = (StringArrayPair) o;
      // Compares by reference, so two pairs built from equal but separate arrays are not equal,
      // and later changes to array elements leave equality unchanged.
      if(leftArray == other.leftArray && rightArray == other.rightArray)
      {
        isEqual = true;
      }
    }
    return isEqual;
  }
  
  public int hashCode()
  {
    // Identity hashes match the reference test in equals; a null array hashes to 0, so a pair of
    // two nulls gives 0.
    return System.identityHashCode(leftArray) - System.identityHashCode(rightArray);
  }
}
