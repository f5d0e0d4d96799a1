package com.renlaria.gui.nongui;

import com.renlaria.util.BiMap;
import com.renlaria.util.IntArrayComparator;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * This class contains many useful methods for
 * dealing with Collections and related classes.
 *
 */
public class AggregationUtils
{
	/** Private constructor. */
	private AggregationUtils() {}

	private static Logger log
		= Logger.getLogger(AggregationUtils.class.getName());

	private static Logger getLog() { return log; }

	/**
	 * Sorts the specified range of an int array with a merge sort, ordering
	 * the elements by the given comparator instead of converting the ints
	 * to Objects.  Used to sort arrays of indexes into another array.
	 *
	 * @param src   working copy of the array to be sorted
	 * @param dest  If there is no exception, the sorted result is found
	 *              here.  If there is an exception, this array may contain
	 *              any object from src.
	 * @param low   the index of the first element to be sorted
	 * @param high   one greater !!! than the index of the last element to be sorted
	 * @param c     the comparator used to order the elements
	 *
	 * @see java.util.Arrays
	 */
	public static void mergeSort(int[] src, int[] dest, int low, int high,
											 IntArrayComparator c)
	{
		// Callers must pass src as a copy of dest over [low, high); the sort reads dest in the
		// insertion phase and src in the merge phase. A failed check only logs, so dest is left as
		// it was.
		if (
			(src == null) || (dest == null) ||
			(src.length < high) || dest.length < high)
		{
			String msg = "Utilities.mergeSort error: preconditions not met.";
			getLog().error(msg);
			return;
		}

		// Lengths below 7 are sorted in place in dest by insertion sort, since a merge costs more
		// than it saves on so few elements.
		int length = high - low;

		// Insertion sort on smallest arrays
		if (length < 7)
		{
			for (int i = low; i < high; i++)
			{
				for (int j = i; j > low && c.compare(dest[j-1], dest[j]) > 0; j--)
				{
					swap(dest, j, j-1);
				}
			}
			return;
		}

		// Recursively sort halves of dest into src
		int mid = (low + high) / 2;
		// The roles of src and dest swap on each level of recursion, so each half ends up sorted
		// in src, ready to merge back into dest. This only works because both arrays begin with
		// the same contents.
		mergeSort(dest, src, low, mid, c);
		mergeSort(dest, src, mid, high, c);

		// If list is already sorted, just copy from src to dest.  This is an
		// optimization that results in faster sorts for nearly ordered lists.
		if (c.compare(src[mid-1], src[mid]) <= 0)
		{
			// When the last element of the lower half is no greater than the first of the upper
			// half, the halves already form one ordered run. For example, halves [1,3] and [4,9]
			// give [1,3,4,9] with no merging.
			System.arraycopy(src, low, dest, low, length);
			return;
		}

		// Merge sorted halves (now in src) into dest
		int p = low;
		int q = mid;
		for (int i = low; i < high; i++)
		{
			// Ties take from the lower half (p), which keeps the sort stable. Once p reaches mid
			// only q is left, and once q reaches high only p is left.
			if (q < high && (p >= mid || c.compare(src[p], src[q]) > 0))
			{
				dest[i] = src[q++];
			}
			else
			{
				dest[i] = src[p++];
			}
		}
	}

	public static void swap(int[] x, int a, int b)
	{
		int t = x[a];
		x[a] = x[b];
		x[b] = t;
	}

	/**
	 * Sorts the specified array using a merge sort that orders the
	 * ints by a comparator instead of converting them to Objects.
	 */
	public static void sort(int[] array, IntArrayComparator comp)
	{
		// The clone serves as the src working copy that mergeSort requires; the sorted result is
		// written back into array itself.
		int[] arrayTempCopy = (int[]) array.clone();
		mergeSort(arrayTempCopy, array, 0, array.length, comp);
	}

	/**
	 * Returns an int[] array from a Integer[] @param integers. Returns
	 * an empty int[] array instead of null if @param integers is null.
	 */
	public static int[] createIntArray(Integer[] integers)
	{
		int[] ints;
		if (integers == null)
		{
			ints = new int[0];
		}
		else
		{
			int arrayLen = integers.length;
			ints = new int[arrayLen];
			for (int i = 0; i < arrayLen; i++)
			{
				// A null element throws NullPointerException, because only the array itself is
				// checked for null.
				ints[i] = integers[i].intValue();
			}
		}
		return ints;
	}

	/**
	 * Returns an Integer[] array from an @param ints int[]. Returns an
	 * empty Integer[] array instead of null if @param ints is null.
	 */
	public static Integer[] createIntegerArray(int[] ints)
	{
		Integer[] integers;
		if (ints == null)
		{
			integers = new Integer[0];
		}
		else
		{
			integers = new Integer[ints.length];
			for (int i = 0; i < ints.length; i++)
			{
				int valueToStore = ints[i];
				integers[i] = new Integer(valueToStore);
			}
		}
		return integers;
	}

	/**
	 * Returns an int[] array containing the values in an list of Integer elements
	 * @param list the List to process.
	 * @return int[] array containing the int value of each element in @param list
	 */
	public static int[] createIntArray(List list)
	{
		int numInts;
		int[] ints;
		if (list == null)
		{
			ints = new int[0];
		}
		else
		{
			numInts = list.size();
			ints = new int[numInts];

			try
			{
				Integer integer;
				for (int i = 0; i < numInts; i++)
				{
					// A non-Integer element makes the method return null rather than a partial
					// array, while a null list gives an empty array. Callers therefore have to
					// handle both results.
					integer = (Integer)list.get(i);
					ints[i] = integer.intValue();
				}
			}
			catch (ClassCastException e)
			{
				String msg = "!!! getIntArrayFromIntegerList: object was not an Integer.";
				getLog().error(msg, e);
				ints = null;
			}
		}
		return ints;
	}

	/**
	 * Returns a String[] array containing the values in an list of Strings elements
	 */
	public static String[] createStringArray(List list)
	{
		String[] strings;
		if (list == null)
		{
			strings = new String[0];
		}
		else
		{
			int numStrings = list.size();
			strings = new String[numStrings];
			try
			{
				for (int i = 0; i < numStrings; i++)
				{
					// toString() never throws ClassCastException, so the catch below cannot be
					// reached; a null element throws NullPointerException instead.
					strings[i] = list.get(i).toString();
				}
			}
			catch (ClassCastException e)
			{
				String msg = "createStringArray(): class cast exception";
				getLog().error(msg, e);
				strings = null;
			}
		}
		return strings;
	}

	/**
	 * Create an ArrayList from an Object[] array.  If the array is null,
	 * then an empty ArrayList will be returned.
	 *
	 * @param array the array to create an ArrayList from
	 *
	 * @return ArrayList the array
	 */
	public static ArrayList createArrayList(Object[] array)
	{
		ArrayList arrayList;
		if (array == null)
		{
			arrayList = new ArrayList();
		}
		else
		{
			arrayList = new ArrayList(array.length);
			for (int i = 0; i < array.length; i++)
			{
				arrayList.add(array[i]);
			}
		}
		return arrayList;
	}

	public static ArrayList createArrayList(Enumeration enumeration)
	{
		ArrayList list = new ArrayList();
		// The enumeration must not be null. It is drained, so it cannot be read again afterwards.
		while (enumeration.hasMoreElements())
		{
			list.add(enumeration.nextElement());
		}
		return list;
	}

	/**
	 * Create a String[] array from an Object[] array.  The String representations
	 * of each object in the array will be used.
	 *
	 * @param objArray a non-null array
	 *
	 * @return String[] a corresponding array of string representations
	 */
	public static String[] createStringArray(Object[] objArray)
	{
		String[] strings = new String[objArray.length];
		for (int i = 0; i < objArray.length; i++)
		{
			// A null element throws NullPointerException.
			strings[i] = objArray[i].toString();
		}
		return strings;
	}

	/**
	 * Create a Map to contain one or more string-objects key-value pairs. If
	 * either array is null, null is returned.
	 * @param names parallel array containing keys for the Map
	 * @param objects parallel array containing items to insert (keyed by names)
	 * @return the Map that is created.
	 */
	protected static Map createStringToObjectMap(String[] names, Object[] objects)
	{
		// A length mismatch also returns null. Because the map is a Hashtable, a null name or
		// object throws NullPointerException, and duplicate names keep only the last object.
		if ((names == null) || (objects == null) || (names.length != objects.length))
		{
			return null;
		}
		Map map = new Hashtable();
		for (int i = 0; i < objects.length; i++)
		{
			map.put(names[i], objects[i]);
		}
		return map;
	}

	/**
	 * Builds the key set of a Hashtable from its key enumeration, for
	 * cases where keySet() reports fewer keys than the table holds.
	 *
	 * @param hashtable the Hashtable containing the key set we're interested in
	 *
	 * @return Set containing the keys found by calling the enumeration
	 */
	public static Set createKeySetFromMisbehavingHashtable(Hashtable hashtable)
	{
		Enumeration enumeration = hashtable.keys();
		ArrayList keyList = createArrayList(enumeration);
		Set keySet = new HashSet(keyList);
		return keySet;
	}

	/**
	 * Sorts the keys of the Map by their string representations.  Also
	 * handles a Hashtable whose key set is missing keys.
	 *
	 * @param map the Map to sort on keys
	 *
	 * @return ArrayList the Map keys sorted by their string representations
	 */
	public static ArrayList createSortedKeyArrayListFromMap(Map map)
	{
		ArrayList list = new ArrayList();
		Set keySet = map.keySet();
		// The fallback is used only for a Hashtable whose keySet() reports fewer keys than size().
		if ((keySet.size() < map.size()) && (map instanceof Hashtable))
		{
			// The key set is missing keys, so get the key set another way:
			keySet = createKeySetFromMisbehavingHashtable((Hashtable)map);
		}
		Object[] keys = keySet.toArray();
		String[] names = createStringArray(keys);
		// Keys whose strings are equal collapse to a single map entry. For example, two keys that
		// both print "a" both come out as whichever key was put last, so the list can hold the
		// same key twice.
		Map stringToObjectMap = createStringToObjectMap(names, keys);
		Arrays.sort(names);
		for (int i = 0; i < keys.length; i++)
		{
			String name = names[i];
			Object key = stringToObjectMap.get(name);
			list.add(key);
		}
		return list;
	}

	/**
	 * Create a String that displays all the key - value pairs in a Map.
	 *
	 * @param map the Map to process
	 *
	 * @return String containing displayable keys and values
	 */
	public static String mapToString(Map map)
	{
		StringBuffer buf = new StringBuffer();
		// The platform line separator is used, so the output differs between operating systems.
		String lineSeparator = (String)System.getProperties().get("line.separator");
		buf.append("Map class type: ");
		buf.append(map.getClass().getName());
		buf.append(lineSeparator);
		buf.append("Number of entries: ");
		buf.append(String.valueOf(map.size()));
		buf.append(lineSeparator);
		buf.append(lineSeparator);
		ArrayList sortedKeys = createSortedKeyArrayListFromMap(map);
		for (int i = 0; i < sortedKeys.size(); i++)
		{
			Object key = sortedKeys.get(i);
			Object value = map.get(key);
			String line = keyValuePairToString(key, value);
			buf.append(line + lineSeparator);
		}
		return buf.toString();
	}

	/**
	 * Convert an object key and value pair into a string, on one line.
	 *
	 * @param key the object to be used as the map key.
	 * @param value the object to be used as the map value.
	 *
	 * @return String representation of key-value pair, on one line.
	 */
	public static String keyValuePairToString(Object key, Object value)
  {
		String s = null;
		if (key == null)
		{
			s = "key is null !!!";
		}
		else
		{
			if (value == null)
			{
				s = key.toString() + " " + "--> value is null !!!";
			}
			else
			{
				s = key.toString() + " " + "-->" + " " + value.toString();
			}
		}
		return s;
	}

	/**
	 * Convert a ResourceBundle into a Properties object.
	 *
	 * @param bundle bundle The ResourceBundle containing key/value pairs.
	 * @return Properties A Properties object containing keys/values from bundle.
	 * @see java.util.Properties
	 * @see java.util.ResourceBundle
	 */
	public static Properties getPropertiesFromResourceBundle(ResourceBundle bundle)
	{
		Properties props = new Properties();
		Enumeration keys = bundle.getKeys();
		while (keys.hasMoreElements())
		{
			// The cast assumes every key is a String, which ResourceBundle keys are.
			String key = (String)keys.nextElement();
			String val = bundle.getString(key);
			props.setProperty(key, val);
		}
		return props;
	}

	/**
	 * Takes an int[] array and converts it into a string of the form:
	 *     1000, 2000, 2001
	 * So, this would be for an array like:
	 *     [1000][2000][2001]
	 */
	public static String createStringFromIntArray(int[] ints)
	{
		String intString;
		if ((ints == null) || (ints.length == 0))
		{
			intString = "";
		}
		else
		{
			StringBuffer sbuf = new StringBuffer();
			for (int i = 0; i < ints.length; i++)
			{
				// If we're not printing the first number, print
				// our standard separator:
				if (i > 0)
				{
					sbuf.append(", ");
				}
				sbuf.append(String.valueOf(ints[i]));
			}
			intString = sbuf.toString();
		}
		return intString;
	}

	/**
	 * Convert the specified list of number strings into an int[] array of integer
	 * values.  Parses the list of strings which can be separated by commas,
	 * semicolons, whitespace characters, etc.
	 * @param numberListString contains a list of number strings
	 * @return an int[] array of integer values
	 * @throws NumberFormatException if any of the number strings can't be parsed
	 * (i.e. are not parsable numbers)
	 */
	public static int[] createIntArrayFromString(String numberListString)
		throws NumberFormatException
	{
		List list = new ArrayList();
		// Any run of commas, semicolons or whitespace counts as one separator. For example, "1,
		// 2;;3" gives [1,2,3], and an empty string gives an empty array. A null string throws
		// NullPointerException.
		StringTokenizer tokenizer = new StringTokenizer(numberListString, ",; \t\n\r\f");
		while (tokenizer.hasMoreTokens())
		{
			String s = tokenizer.nextToken();
			Integer integer = Integer.valueOf(s);
			list.add(integer);
		}
		return createIntArray(list);
	}

	/**
	 * Get the array element number for the specified object.  If the object is not
	 * found in the array, -1 is returned.  If there are several matches, the
	 * last one is returned.
	 *
	 * @param array the array to search
	 * @param searchObject the object to search for
	 * @param useEquals if true, then the equals() method on the objects will be
	 * called to compare them.  If false, then the identity operator will be used
	 */
	public static int getArrayElementNum(Object[] array, Object searchObject,
																			 boolean useEquals)
	{
		// The loop does not stop at a match, so a later match overwrites an earlier one and the
		// last index is returned. With useEquals, a null element throws NullPointerException.
		int index = -1;
		if ((array != null) && (array.length > 0) && (searchObject != null))
		{
			for (int i = 0; i < array.length; i++)
			{
				boolean isEqual;
				if (useEquals)
				{
					isEqual = array[i].equals(searchObject);
				}
				else
				{
					isEqual = (array[i] == searchObject);
				}
				if (isEqual)
				{
					index = i;
				}
			}
		}
		return index;
	}

	/**
	 * Creates an array of "size" Strings, all of which contain the String "s".
	 *
	 * @param s the value to fill the array with
	 * @param size the number of elements in the new array
	 *
	 * @return String[] the new array
	 */
	public static String[] createIdenticalValuesStringArray(String s, int size)
	{
		// A negative size throws NegativeArraySizeException.
		String[] array = new String[size];
		for (int i = 0; i < size; i++)
		{
			array[i] = s;
		}
		return array;
	}

	/**
	 * Find the only element in the Collection.
	 */
	public static Object getOnlyElement(Collection collection)
	{
		if (collection.size() != 1)
		{
			throw new IllegalStateException("Count is " + collection.size() +
				", but should be 1 in collection '" + collection.toString() + "'");
		}
		return collection.iterator().next();
	}

	/**
	 * Create a BiMap from an Object array that associates each array index
	 * (left value) with the array element (right value).  Returns null if
	 * the array is null.
	 */
  public static BiMap createIntegerBiMap(Object[] array)
  {
    BiMap biMap = null;
    if (array != null)
    {
      // Each index i is boxed as the left value. Because BiHashtable uses Hashtable, a null
      // element throws NullPointerException, and duplicate elements leave only the last index in
      // the right-to-left direction.
      biMap = new BiHashtable();
      for (int i = 0; i < array.length; i++)
      {
        biMap.put(new Integer(i), array[i]);
      }
    }
    return biMap;
  }

	/**
	 * Create a Set containing the elements at @param objects.
	 * Returns null if @param objects is null.
	 */
	public static Set createSet(Object[] objects)
	{
		Set set = null;
		if (objects != null)
		{
			set = new HashSet();
			for (int i = 0; i < objects.length; i++)
			{
				set.add(objects[i]);
			}
		}
		return set;
	}

	/**
	 * Output the elements of the Collection: Used for debugging purposes.
	 *
	 * @param printStream  this is the place where the output will be printed.
	 * @param col  this the collection we are going to print.
	 * @param nameForCollection  this is a name for the collection.
	 */
	public static void debugPrint(PrintStream printStream, Collection col,
																String nameForCollection)
	{
		printStream.println("Outputting set [" + nameForCollection + "]:");
		Iterator i = col.iterator();
		while (i.hasNext())
		{
			printStream.println("   " + i.next());
		}
	}

	/**
	 * Output the elements of the Object array: Used for debugging purposes.
	 *
	 * @param printStream  this is the place where the output will be printed.
	 * @param array this the array we are going to print.
	 * @param nameForCollection  this is a name for the array.
	 */
	public static void debugPrint(PrintStream printStream, Object[] array,
																String nameForCollection)
	{
		printStream.println("Outputting set [" + nameForCollection + "]:");
		for (int i = 0; i < array.length; i++)
		{
			printStream.println("   " + array[i]);
		}
	}

	/**
	 * Output the elements of the int array: Used for debugging purposes.
	 *
	 * @param printStream  this is the place where the output will be printed.
	 * @param array this the array we are going to print.
	 * @param nameForCollection  this is a name for the array.
	 */
	public static void debugPrint(PrintStream printStream, int[] array,
																String nameForCollection)
	{
		printStream.println("Outputting set [" + nameForCollection + "]:");
		for (int i = 0; i < array.length; i++)
		{
			printStream.println("   " + array[i]);
		}
	}
}
