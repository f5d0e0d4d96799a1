package com.renlaria.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.log4j.Category;

/**
 * Useful methods for the {@link java.util util} package and aggregate classes.
 *
 */
public class AggregationUtils {

	private static Category getLog() {
		return logCategory;
	}

	/**
	 * The logger is held in a static field and read only through getLog(), so every logging call
	 * in this class uses the same category.
	 */
	private static Category logCategory = Category.getInstance(AggregationUtils.class.getName());

	/**
	 * Only static methods are offered, so no instance is ever created.
	 */
	private AggregationUtils() {
		super();
	}

	/**
	   * Performs a stable merge sort of the ints in the specified range of
	   * the specified array, according to the specified comparator.<p>
	   *
	   * The <tt>low</tt> index is inclusive, and the <tt>high</tt> index is
	   * exclusive.<p>
	   *
	   * @param src the source array.
	   * @param dest the destination array.
	   * @param low the start of the range to be sorted.
	   * @param high the end of the range to be sorted.
	   * @param c the comparator to be used for the sort.
	   */
	public static void mergeSort(int src[], int dest[], int low, int high, IntArrayComparator c) {
				  // A failed precondition is only logged and the arrays stay as they were, so the
				  // caller is not told the sort did not run. Negative or reversed bounds are not
				  // checked here.
				  if (src == null || dest == null || src.length < high || dest.length < high) {
					  String msg = "Utilities.mergeSort error: preconditions not met.";
					  getLog().error(msg);
					  return;
				  }
				  int length = high - low;

				  // Insertion sort on smallest arrays
				  if (length < 7) {
					  for (int i=low; i<high; i++) {
						  for (int j=i; j>low && c.compare(dest[j-1], dest[j])>0; j--) {
							  swap(dest, j, j-1);
						  }
					  }
					  return;
				  }

				  // Recursively sort halves of dest into src
				  int mid = (low + high)/2;
				  // The halves are sorted with src and dest swapped, so on return each sorted half
				  // is in src, ready to be merged back into dest. Both arrays must start with the
				  // same values in the range, as sort() arranges by cloning.
				  mergeSort(dest, src, low, mid, c);
				  mergeSort(dest, src, mid, high, c);

				  // If list is already sorted, just copy from src to dest.  This is an
				  // optimization that results in faster sorts for nearly ordered lists.
				  if (c.compare(src[mid-1], src[mid])<=0)
				  {
					   System.arraycopy(src, low, dest, low, length);
					   return;
				  }

				  // Merge sorted halves (now in src) into dest
				  for (int i = low, p = low, q = mid;  i < high;  i++) {
					  // Ties take the element from the lower half (p), which keeps equal elements
					  // in their original order and makes the sort stable.
					  if (q>=high || p<mid && c.compare(src[p], src[q])<=0)
					  {
						   dest[i] = src[p++];
					  }
					  else {
						   dest[i] = src[q++];
					  }
				  }
	}

	public static void swap(int intArray[], int ix, int iy) {
		int t = intArray[ix];
		intArray[ix] = intArray[iy];
		intArray[iy] = t;
	}

	/**
	   * Sorts the specified array according to the given comparator.
	   *
	   * @param a the array to be sorted.
	   * @param comp the comparator to be used for the sort.
	   */
	public static void sort(int a[], IntArrayComparator comp) {
	  // The clone gives src the same contents as dest, which the swapped recursion in mergeSort
	  // relies on. A null array throws here before the sort starts.
	  int aux[] = (int [])a.clone();
	  mergeSort(aux, a, 0, a.length, comp);
	}

	/**
	 * Converts an Integer array to an int array; a null array gives an empty result.
	 *
	 * @param intObjectArray the Integer array
	 * @return the int array
	 */
	public static int[] createIntArray(Integer[] intObjectArray) {
		int intArrayLocal[] = null;
		if (intObjectArray != null) {
			int arrayLen = intObjectArray.length;
			intArrayLocal = new int[arrayLen];
			for (int i = 0; i < arrayLen; i++) {
				// A null element throws NullPointerException, because intValue() is called on it.
				intArrayLocal[i] = intObjectArray[i].intValue();
			}
		} else {
			intArrayLocal = new int[0];
		}
		return intArrayLocal;
	}

	/**
	 * Converts an int array to an Integer array; a null array gives an empty result.
	 *
	 * @param intArray the int array
	 * @return the Integer array
	 */
	public static Integer[] createIntegerArray(int[] intArray) {
		Integer[] integerArrayLocal = null;
		if (intArray != null) {
			integerArrayLocal = new Integer[intArray.length];
			for (int i = 0; i < intArray.length; i++) {
				int valueToStore = intArray[i];
				integerArrayLocal[i] = new Integer(valueToStore);
			}
		} else {
			integerArrayLocal = new Integer[0];
		}
		return integerArrayLocal;
	}


	/**
		 * Converts a list of type Integer to a int[] type.
		 *
	 * @param integerList the list of Integer's
	 * @return int[] the int[] result, or null if an element is not an Integer
		 */
		public static int[] createIntArray(List integerList) {
			int intArray[] = null;
			if (integerList == null) {
				intArray = new int[0];
			} else {
				int numInts = integerList.size();
				intArray = new int[numInts];
				try {
					for (int i = 0; i < numInts; i++) {
						// An element that is not an Integer makes the whole result null, not a
						// partly filled array. A null element throws NullPointerException, which
						// this catch does not handle.
						Integer integerObj = (Integer)integerList.get(i);
						intArray[i] = integerObj.intValue();
					}
				} catch (ClassCastException cce) {
					String msg = "!!! getIntArrayFromIntegerList: object was not an Integer.";
					getLog().error(msg, cce);
					intArray = null;
				}
			}
			return intArray;
		}

	/**
	 * Creates a String array holding the toString() value of each list element.
	 *
	 * @param objectList the list of objects
	 * @return the String array
	 */
	public static String[] createStringArray(List objectList) {
		String stringArray[] = null;
		if (objectList == null) {
			stringArray = new String[0];
		} else {
			int numObjects = objectList.size();
			stringArray = new String[numObjects];
			try {
				for (int i = 0; i < numObjects; i++) {
					// toString() cannot throw ClassCastException, so the catch below does not run
					// for non-String elements. A null element throws NullPointerException.
					stringArray[i] = objectList.get(i).toString();
				}
			} catch (ClassCastException e) {
				String msg = "createStringArray(): class cast exception";
				getLog().error(msg, e);
				stringArray = null;
			}
		}
		return stringArray;
	}


	/**
	 * Creates an ArrayList from an array of Objects.
	 *
	 * @param objectArray the array of objects.
	 * @return ArrayList created ArrayList.
	 */
	public static ArrayList createArrayList(Object[] objectArray) {
		ArrayList arrayList = null;
		if (objectArray != null) {
			arrayList = new ArrayList(objectArray.length);
			for (int i=0; i<objectArray.length; i++) {
				arrayList.add(objectArray[i]);
			}
		} else {
			arrayList = new ArrayList();
		}
		return arrayList;
	}

	/**
	 * Creates an ArrayList from an Enumeration.
	 *
	 * @param e the Enumeration, must not be null!
	 * @return ArrayList created ArrayList.
	 */
	public static ArrayList createArrayList(Enumeration e) {
		// Passing a null Enumeration throws NullPointerException on the first hasMoreElements().
		ArrayList arrayList = new ArrayList();
		while (e.hasMoreElements()) {
			arrayList.add(e.nextElement());
		}
		return arrayList;
	}

	/**
       * Creates a String array with the same number of elements as the given Object array.  The String array
       * will contain the same values as the Object array, with the Objects toString() method being called on each.
	   *
	   * @param objects the objects to convert
	   * @return the String array
	   */
	public static String[] createStringArray(Object[] objects) {
		// Both a null array and a null element throw NullPointerException. There is no empty-array
		// fallback as in the List overload.
		String strings[] = new String[objects.length];
		for (int i=0; i<objects.length; i++) {
			strings[i] = objects[i].toString();
		}
		return strings;
	}


	/**
	   * Create a Map in which the Strings are used as keys.  This function is use with the
	   * createStringArray() method so that Strings can be sorted and then re-associated with
	   * their associated objects.
	   *
	   * @param theStrings the keys
	   * @param theObjects the values
	   * @return the map, or null if the arrays are null or differ in length
	   */
	protected static Map createStringToObjectMap(String theStrings[], Object theObjects[]) {
			if (theStrings == null || theObjects == null || theStrings.length != theObjects.length) {
				return null;
			}
			// Hashtable rejects null keys and values. Keys with equal strings collapse to one
			// entry, and the last one put wins.
			Map map = new Hashtable();
			for (int i=0; i<theObjects.length; i++) {
				map.put(theStrings[i], theObjects[i]);
			}
			return map;
	}


  /**
   * Create a Set of keys from the given Hashtable by enumerating its keys
   * instead of using its key set.
   *
   * @param h The Hashtable
   * @return Set The Set of keys extracted from the Hashtable.
   */
  public static Set createKeySetFromMisbehavingHashtable(Hashtable h) {
    // The keys are read through keys() rather than keySet(), so the result does not depend on the
    // key set view.
    Enumeration hashtableKeys = h.keys();
    ArrayList keysAsArrayList = AggregationUtils.createArrayList(hashtableKeys);
    Set keysAsSet = new HashSet(keysAsArrayList);
    return keysAsSet;
  }


	public static ArrayList createSortedKeyArrayListFromMap(Map theMap) {
		ArrayList sortedKeysArrayList = new ArrayList();

		Set keySet = theMap.keySet();
		// The key set is rebuilt from the key enumeration only for a Hashtable whose key set
		// reports fewer keys than the map's size.
		if (keySet.size() < theMap.size() && theMap instanceof Hashtable) {
			// key set is missing keys: rebuild it from the key enumeration
			Hashtable hashTable = (Hashtable)theMap;
			keySet = createKeySetFromMisbehavingHashtable(hashTable);
		}
		Object mapKeys[] = keySet.toArray();
		String mapKeysAsStrings[] = createStringArray(mapKeys);
		// The map must be built before the sort below, while mapKeysAsStrings still lines up index
		// for index with mapKeys.
		Map stringsToObjectsMap = createStringToObjectMap(mapKeysAsStrings, mapKeys);
		Arrays.sort(mapKeysAsStrings);
		for (int i=0; i<mapKeys.length; i++) {
			String sortedKeyAsString = mapKeysAsStrings[i];
			// Keys that print as the same string map back to a single key object, so that key
			// appears more than once in the result and the other keys are dropped.
			Object mapKey = stringsToObjectsMap.get(sortedKeyAsString);
			sortedKeysArrayList.add(mapKey);
		}

		return sortedKeysArrayList;
	}



	public static String mapToString(Map map) {

		StringBuffer buf = new StringBuffer();

		// The platform line separator is read from the system properties, so the output matches
		// local line endings.
		String lineSeparator = (String)java.lang.System.getProperties().get("line.separator");
		buf.append("Map class type: ");
		buf.append(map.getClass().getName());
		buf.append(lineSeparator);
		buf.append("Number of entries: ");
		buf.append(String.valueOf(map.size()));
		buf.append(lineSeparator);
		buf.append(lineSeparator);

		// Entries are listed in the order of their keys' toString() values, which makes the output
		// stable across runs whatever order the map holds them in.
		ArrayList sortedKeys = AggregationUtils.createSortedKeyArrayListFromMap(map);
		for (int i=0; i<sortedKeys.size(); i++) {
  		Object key = sortedKeys.get(i);
  		Object value = map.get(key);
  		String keyValuePairString = keyValuePairToString(key, value);
  		buf.append(keyValuePairString + lineSeparator);
		}

		return buf.toString();
	}




	/**
		 * Formats a key-value pair, reporting null keys or values.
		 *
	 * @param key the key
	 * @param value the value
	 * @return the formatted pair
		 */
		public static String keyValuePairToString(Object key, Object value) {
			String s = null;
			if (key == null) {
				s = "key is null !!!";
			} else if (value == null) {
				s = key.toString() + " --> value is null !!!";
			} else {
				s = key.toString() + " --> " + value.toString();
			}
			return s;
		}

	/**
	 * Extract all the entries from a ResourceBundle to a Properties object.
	 *
	 * @param resourceBundle the bundle to read
	 * @return the Properties holding all entries of the bundle
	 */
	public static Properties getPropertiesFromResourceBundle(ResourceBundle resourceBundle) {

		Properties props = new Properties();

		for (Enumeration e = resourceBundle.getKeys(); e.hasMoreElements(); ) {
			String key = (String)e.nextElement();
			// getString() throws ClassCastException for a bundle value that is not a String.
			String val = resourceBundle.getString(key);
			props.setProperty(key, val);
		}
		return props;
	}



	public static String createStringFromIntArray(int[] intArray) {
		String intString;
		// A null array and an empty array both give "". Otherwise the values are joined with ", ",
		// so {1, 2, 3} gives "1, 2, 3".
		if (intArray==null || intArray.length==0) {
			intString = "";
		}
		else {
			StringBuffer sbuf = new StringBuffer();
			for (int i=0; i<intArray.length; i++) {
				if (i>0) {
					sbuf.append(", ");
				}
				sbuf.append(String.valueOf(intArray[i]));
			}
			intString = sbuf.toString();
		}
		return intString;
	}


	public static int[] createIntArrayFromString(String numberListString) throws NumberFormatException {

		// separate list into List of Integer objects then convert to int[]
		List intList = new ArrayList();
		// Commas, semicolons and whitespace all separate numbers, and empty tokens are skipped, so
		// "1,,2; 3" gives {1, 2, 3}. A null string throws NullPointerException.
		StringTokenizer tokenizer = new StringTokenizer(numberListString, ",; \t\n\r\f");
	  	while (tokenizer.hasMoreTokens()) {
			String s = tokenizer.nextToken();
			// A token that is not a decimal int throws NumberFormatException to the caller, and no
			// partial array is returned.
			Integer integer = Integer.valueOf(s);
			intList.add(integer);
  		}

		return AggregationUtils.createIntArray(intList);
	}



	/**
	 * Finds an element inside an array and return its index.  The useEquals flag lets the caller
	 * decide whether to use == or equals() when seeing if an array element matches the search element.
	 *
	 * @param array the array to search
	 * @param searchElement the element to compare
	 * @param useEquals flag to control whether to use the equals() method or the == oeprator when determining
	 * if an element in the array matches the search element object.
	 * @return int the index of the last matching element;  -1 is returned if nothing is found.
	 */

	public static int getArrayElementNum(Object array[], Object searchElement, boolean useEquals) {
		int index = -1;
		if (array != null && array.length > 0 && searchElement != null) {
			for (int i=0; i<array.length; i++) {
				boolean onTheMoney;
				if (useEquals) {
					// With equals() a null array element throws NullPointerException. The ==
					// branch accepts null elements.
					onTheMoney = array[i].equals(searchElement);
				} else {
					onTheMoney = (array[i] == searchElement);
				}
				if (onTheMoney) {
					// The loop does not stop on a match, so the index of the last match is
					// returned.
					index = i;
				}
			}
		}
		return index;
	}

	/**
	 * Retuns a List with all the duplicate elements removed
	 * according to pointer equality.
	 *
	 * @param objectList  Must be non-null!
	 * @return List
	 */
	public static List eliminateListDuplicates(List objectList) {

		List nonDups = new ArrayList();
		int numObjects = objectList.size();

		for (int i=0; i<numObjects; i++) {
			Object iObject = objectList.get(i);
            boolean isDuplicate = false;
            // Only earlier elements are checked, so the first occurrence is kept and the original
            // order is preserved. This takes O(n²) comparisons.
            for (int j=0; j<i; j++) {
            	if (objectList.get(j) == iObject) {
            		isDuplicate = true;
				}
			}
            if (!isDuplicate) {
				nonDups.add(iObject);
			}
		}
		return nonDups;
	}


	/**
	 * Instantiate a String array and fill it with values all of which are the
	 * passed-in value.
	 * <p>
	 * @param stringValue  the value to put into the string array
	 * @param size  the size of the String array
	 * @return String[] the String array
	 */
	public static String[] createIdenticalValuesStringArray(String stringValue, int size) {
		// A negative size throws NegativeArraySizeException. Every slot refers to the same String
		// object.
		String[] result = new String[size];
		for (int i = 0; i < size; i++) {
			result[i] = stringValue;
		}
		return result;
	}


	/**
	 * Get the first element of a Collection with the safety that the number of elements in the
	 * collection is exactly one.
	 * <p>
	 * This method is intended for dealing with Collections that have only one element.  This method allows you to get
	 * this element without using <code>iterator().next()</code>, checking that <code>hasNext()==true</code>, or
	 * from using <code>toArray().get(0)</code>
	 * <p>
	 * @param collection  the Collection containing one element
	 * @return the only element in the collection
	 * @throws IllegalStateException  if there is not exactly one element in the Collection
	 */
	public static Object getOnlyElement(Collection collection) {
		// A collection of any other size, including an empty one, throws IllegalStateException. A
		// null collection throws NullPointerException.
		if (collection.size() == 1) {
				return collection.iterator().next();
		}
		else {
			throw new IllegalStateException("Count is " + collection.size() + ", but should be 1 in collection '"
			+ collection.toString() + "'");
		}
	}
}
