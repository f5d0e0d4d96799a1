/*
 * Exercises the util package's static helpers through JUnit 4 tests, each building its own inputs
 * and checking exact outputs: text escaping, line and token handling, an index sort driven by a
 * comparator over a side array, a two-way map, filtered collections, class member readers,
 * resource bundle contents, splitting properties between files, duration formatting and calendar
 * arithmetic. Tests share no state except the TemporaryFolder rule, which gives each test a fresh
 * directory, and the two static Filter constants used by both the member-reader and
 * filtered-collection tests.
 */
package com.renlaria.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.renlaria.util.codegen.ClassReader;

public class UtilLibraryTest {

	/**
	 * JUnit creates and deletes this folder around every test method, so files made with newFile
	 * never carry over between tests; newFile throws if the name already exists.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** E1: a translation goes to \\uXXXX escapes and back; lines, tokens, replace, extension, bundle text. */
	@Test
	public void textAndEscapes() {
		String text = "Fran\u00e7ais \u20ac\nzweite Zeile\n";
		String ascii = AsciiString.toAsciiString(text);
		assertEquals("Fran\\u00e7ais \\u20ac\nzweite Zeile\n", ascii);
		// Round trip: decoding the escaped form must give back exactly the input text.
		assertEquals(text, AsciiString.fromAsciiString(ascii));
		// The trailing newline ends the second line without producing a third, empty element.
		assertArrayEquals(new String[] { "Fran\u00e7ais \u20ac", "zweite Zeile" }, TextUtils.splitMultiLineText(text));
		assertEquals("zweite Zeile", TextUtils.getNthLine(text, 1));
		// Tokens come back trimmed, and the empty token between the two adjacent commas is absent
		// from the result.
		assertArrayEquals(new String[] { "a", "b", "c" }, TextUtils.getTokens(" a, b,,c ", ",", true));
		assertEquals("a--b--c", TextUtils.replace("aXbXc", "X", "--"));
		// The extension is returned lowercased: TAR becomes tar.
		assertEquals("tar", TextUtils.getFilenameExtension("Archive.TAR"));
		// Formats the bundle pattern for this key with fox as its one argument; the expected text
		// shows the argument lands inside quotes.
		assertEquals("Search string \"fox\" not found.",
			TextUtils.getFormattedString(UIStrings.getBundle(Locale.ENGLISH), UIStrings.SEARCH_STRING_X_NOT_FOUND, "fox"));
	}

	@Test
	public void textRules() {
		// A final newline does not start a new line, so two lines; an empty line between two
		// newlines does count, so three; empty text has zero lines.
		assertEquals(2, TextUtils.getNumLines("a\nb\n"));
		assertEquals(3, TextUtils.getNumLines("a\n\nb"));
		assertEquals(0, TextUtils.getNumLines(""));
		assertEquals("", TextUtils.getNthLine("a\n\nb", 1));
		// Asking past the last line (index 2 of a two-line text, indexes starting at 0) gives null
		// rather than an exception.
		assertNull(TextUtils.getNthLine("a\nb", 2));
		// Joining appends a newline after every element, the last one included.
		assertEquals("a\nb\n", TextUtils.joinMultiLineText(new String[] { "a", "b" }));
		// Replacement text is not rescanned: each of the two a's becomes aa once, giving four.
		assertEquals("aaaa", TextUtils.replace("aa", "a", "aa"));
		// An empty search string leaves the text unchanged instead of matching between every
		// character.
		assertEquals("abc", TextUtils.replace("abc", "", "x"));
		// The char-array form acts on each listed character separately: a null replacement deletes
		// them, and a string replaces each one, so two characters give two dots.
		assertEquals("ab", TextUtils.replace("a-_b", new char[] { '-', '_' }, null));
		assertEquals("a..b", TextUtils.replace("a-_b", new char[] { '-', '_' }, "."));
		// No extension is reported for a name that only starts with a dot, one that ends in a dot,
		// or a blank string.
		assertNull(TextUtils.getFilenameExtension(".profile"));
		assertNull(TextUtils.getFilenameExtension("name."));
		assertNull(TextUtils.getFilenameExtension("  "));
		assertEquals("", AsciiString.fromAsciiString(null));
		assertEquals("a\\nb", AsciiString.fromAsciiString("a\\nb"));
		// The result must equal the source file name of this calling test class.
		assertEquals("UtilLibraryTest.java", TextUtils.getFile());
	}

	/** E2: row indices sorted by their values (stable, past the insertion-sort size); a two-way map. */
	@Test
	public void sortingAndTwoWayMaps() {
		// Indices 2, 5, 8 hold a; 1, 4 hold b; 3 holds c; 0, 7 hold d; 6 holds e. A stable sort
		// keeps equal values in index order, which gives the expected array below.
		final String[] values = { "d", "b", "a", "c", "b", "a", "e", "d", "a" };
		int[] rows = { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
		// The comparator receives row indices, not values, and looks each one up in values, so
		// only rows is reordered.
		AggregationUtils.sort(rows, new IntArrayComparator() {
			public int compare(int i1, int i2) {
				return values[i1].compareTo(values[i2]);
			}
		});
		assertArrayEquals(new int[] { 2, 5, 8, 1, 4, 3, 0, 7, 6 }, rows);

		// Pairs are built by position: en with English, fr with French.
		BiHashtable langs = new BiHashtable(new Object[] { "en", "fr" }, new Object[] { "English", "French" });
		assertEquals("fr", langs.getLeftVal("French"));
		assertEquals("English", langs.getRightVal("en"));
		// A left key with no pair yields null at its position rather than being skipped.
		assertArrayEquals(new Object[] { "French", null }, langs.getRightValArray(new Object[] { "fr", "de" }));
		// Removing by right value returns its left key and drops the pair from both sides.
		assertEquals("en", langs.removeRight("English"));
		assertFalse(langs.leftContains("en"));
		assertEquals(1, langs.size());
		// The clone equals the original at first; after the copy is emptied the original still has
		// one entry, so the two do not share tables.
		BiHashtable copy = (BiHashtable) langs.clone();
		assertEquals(langs, copy);
		copy.removeLeft("fr");
		assertTrue(copy.isEmpty() && !copy.rightContains("French"));
		assertEquals(1, langs.size());
	}

	/** Fixture for the member readers. */
	public static class Sample {
		/**
		 * Only name and count are public fields; hidden is protected and notPublic has package
		 * access, so the PUBLIC filter drops both, keeping Date and Locale out of the type set.
		 */
		public String name;
		public int count;
		protected Date hidden;
		/**
		 * Contributes Integer as its return type, String and char as parameters and IOException as
		 * a thrown type; char is primitive and filtered out.
		 */
		public Integer parse(String s, char c) throws IOException { return null; }
		public void touch() {}
		void notPublic(Locale l) {}
	}

	/**
	 * Casts without checking, so it must only be given Class objects; it rejects primitives such
	 * as int, char and void.
	 */
	static final Filter NOT_PRIMITIVE = new Filter() {
		public boolean passesFilter(Object o) { return !((Class) o).isPrimitive(); }
	};
	/**
	 * Anything that is not a Method is cast to Field, so only those two kinds may be passed.
	 */
	static final Filter PUBLIC = new Filter() {
		public boolean passesFilter(Object o) {
			return Modifier.isPublic(o instanceof Method ? ((Method) o).getModifiers() : ((java.lang.reflect.Field) o).getModifiers());
		}
	};

	/** E3: filtered collections, and the readers collecting the types used by a class's members. */
	@Test
	public void filteredCollectionsAndMemberReaders() {
		Filter strings = new Filter() {
			public boolean passesFilter(Object o) { return o instanceof String; }
		};
		// add returns false for a rejected element instead of throwing, and null is rejected since
		// it is not a String.
		FilteredArrayList list = new FilteredArrayList(strings);
		assertTrue(list.add("a"));
		assertFalse(list.add(Integer.valueOf(1)));
		assertFalse(list.add(null));
		// The indexed add of a rejected Integer is dropped silently, so only b is inserted at the
		// front, giving b then a.
		list.add(0, Integer.valueOf(2));
		list.add(0, "b");
		assertEquals(Arrays.asList("b", "a"), list);
		FilteredSet set = new FilteredSet(strings);
		// The duplicate x collapses as in any set and the Integer is filtered out, leaving one
		// element.
		set.addAll(Arrays.asList("x", "x", Integer.valueOf(3)));
		assertEquals(1, set.size());
		// Even with no filter given, null is refused.
		assertFalse(new FilteredSet().add(null));

		// The null entry in the class array is tolerated; the first filter screens collected
		// types, the other two screen members.
		ClassReader reader = new ClassReader(new Class[] { Sample.class, null }, NOT_PRIMITIVE, PUBLIC, PUBLIC);
		// String comes from the field name and parameter s, Integer from the return type,
		// IOException from the throws clause; int, char and void are primitive and removed.
		assertEquals(new java.util.HashSet(Arrays.asList(String.class, Integer.class, IOException.class)), reader.getTypeSet());
		Method[] methods = reader.getMethodsArrayForClass(Sample.class);
		// Names are sorted before comparing because reflection returns methods in no defined
		// order.
		String[] names = { methods[0].getName(), methods[1].getName() };
		Arrays.sort(names);
		assertArrayEquals(new String[] { "parse", "touch" }, names);
		// Exactly two means only methods Sample declares that pass the filter, not public methods
		// inherited from Object.
		assertEquals(2, methods.length);
		assertEquals(2, reader.getFieldsArrayForClass(Sample.class).length);
		// A class not given to the reader yields empty results rather than null.
		assertEquals(0, reader.getMethodsArrayForClass(String.class).length);
		assertTrue(reader.getFieldsListForClass(String.class).isEmpty());
	}

	@Test
	public void filteredCollectionsFilterGivenElements() {
		// One reference type and one primitive type, so NOT_PRIMITIVE keeps only String, whether
		// the elements arrive through a constructor or through addAll.
		java.util.List types = Arrays.asList(String.class, int.class);
		assertEquals(1, new FilteredSet(types, NOT_PRIMITIVE).size());
		assertEquals(Arrays.asList(String.class), new FilteredArrayList(types, NOT_PRIMITIVE));
		FilteredArrayList list = new FilteredArrayList(NOT_PRIMITIVE);
		list.addAll(types);
		assertEquals(Arrays.asList(String.class), list);
	}

	@Test
	public void biHashtablePutDropsOldValue() {
		// When put gives an existing left key a new right value, the old right value must be
		// unlinked too, or a reverse lookup would still find English.
		BiHashtable langs = new BiHashtable(new Object[] { "en" }, new Object[] { "English" });
		langs.put("en", "Anglais");
		assertFalse(langs.rightContains("English"));
	}

	@Test
	public void logBundleConfiguresLogging() {
		// initLogging must report success for the bundle base name Log.
		assertTrue(LogUtils.initLogging("Log"));
	}

	/** E4: the contents of a compiled ListResourceBundle class file, locales from codes, UIStrings lookups. */
	@Test
	public void resourceBundles() throws Exception {
		// Turns the class path URL of the compiled UIStrings into a File, which works only when
		// the class lies in a directory, not inside a jar.
		File classFile = new File(UIStrings.class.getResource("UIStrings.class").toURI());
		Object[][] contents = I18NUtil.getResourceFileContents(classFile, "UIStrings");
		// Each row is a key/value pair: element 0 the key, element 1 its English text.
		assertEquals("ACTION_NOT_YET_IMPLEMENTED", contents[0][0]);
		assertEquals("This action not yet implemented.", contents[0][1]);
		// One row per key, matching the key count of the loaded bundle.
		assertEquals(UIStrings.getBundle(Locale.ENGLISH).keySet().size(), contents.length);
		// An empty file named like a class cannot be parsed, and the result is null instead of an
		// exception.
		assertNull(I18NUtil.getResourceFileContents(tmp.newFile("NotAClass.class"), "NotAClass"));

		// Splits on underscores into language and country; everything after the second underscore,
		// underscore included, becomes the variant.
		Locale l = I18NUtil.createLocale("en_US_WIN_X");
		assertEquals("en/US/WIN_X", l.getLanguage() + "/" + l.getCountry() + "/" + l.getVariant());
		// A code with no underscore gives a language-only Locale.
		assertEquals(new Locale("fr"), I18NUtil.createLocale("fr"));

		ResourceBundle bundle = UIStrings.getBundle(Locale.ENGLISH);
		// Repeated lookups for one locale return the same bundle instance.
		assertSame(bundle, UIStrings.getBundle(Locale.ENGLISH));
		assertEquals("Cancel", bundle.getString(UIStrings.CANCEL));
		// Unlike ResourceBundle.getString, which throws MissingResourceException, this helper
		// returns null for an unknown key.
		assertNull(TextUtils.getString(bundle, "NO_SUCH_KEY"));
	}

	/**
	 * Loads a properties file for comparison; the stream is closed once loading succeeds.
	 */
	private Properties load(File f) throws IOException {
		Properties p = new Properties();
		FileInputStream in = new FileInputStream(f);
		p.load(in);
		in.close();
		return p;
	}

	/** E5: include/exclude by a prototype's keys, file to file. */
	@Test
	public void propertyRebilleting() throws Exception {
		File proto = tmp.newFile("proto.properties");
		File source = tmp.newFile("source.properties");
		// The prototype only names keys, so its empty values do not matter; z has no entry in the
		// source.
		Files.write(proto.toPath(), "a=\nb=\nz=\n".getBytes());
		Files.write(source.toPath(), "a=1\nb=2\nc=3\n".getBytes());
		File inc = new File(tmp.getRoot(), "inc.properties");
		File exc = new File(tmp.getRoot(), "exc.properties");
		// Source entries whose key appears in the prototype, a and b, go to inc; the rest, c, goes
		// to exc. z reaches neither output since the source lacks it.
		assertTrue(PropertyRebilleter.rebilletProperties(proto.getPath(), source.getPath(), inc.getPath(), exc.getPath()));
		Properties expectInc = new Properties();
		expectInc.setProperty("a", "1");
		expectInc.setProperty("b", "2");
		assertEquals(expectInc, load(inc));
		Properties expectExc = new Properties();
		expectExc.setProperty("c", "3");
		assertEquals(expectExc, load(exc));
		File none = new File(tmp.getRoot(), "none.properties");
		// A prototype path with no file makes the call return false and leaves the include file
		// uncreated; the exclude path may be null here.
		assertFalse(PropertyRebilleter.rebilletProperties(none.getPath(), source.getPath(), none.getPath() + ".inc", null));
		assertFalse(new File(none.getPath() + ".inc").exists());

		// Key c is present only in the defaults of this Properties, not as its own entry, and
		// billetProperty must throw for it.
		Properties withDefaults = new Properties(expectExc);
		try {
			PropertyRebilleter.billetProperty("c", withDefaults, new Properties());
			// Reached only when no exception was thrown, failing the test.
			throw new AssertionError("no exception");
		} catch (PropertyNotBilletedException expected) {
		}
	}

	/** E6: a duration split into fields, formatted plain, by pattern and rounded; calendar dates. */
	@Test
	public void durationsAndDates() {
		// 389738792 ms splits as 4 days (345600000), 12 hours (43200000), 15 minutes (900000), 38
		// seconds and 792 ms.
		TimeDurationValue v = new TimeDurationValue(389738792L);
		TimeDurationFormatter f = new TimeDurationFormatter();
		f.localize(Locale.ENGLISH);
		assertEquals("4 days, 12 hours, 15 minutes, 38 seconds, 792 msec", f.getFullString(v));
		// %d, %h and %x insert the days, hours and millisecond fields; %X inserts the whole
		// duration in milliseconds.
		assertEquals("4d 12h 792 389738792", TimeDurationFormatter.format("%dd %hh %x %X", v));
		// Rounding applies at the last unit shown: 4 days 12 h is over half a day, so 5 days; 15
		// min 38.792 s rounds to 16 min; 38.792 s rounds to 39 s.
		assertEquals("5 days", f.getStringUpToDaysRounded(v));
		assertEquals("4 days, 12 hours, 16 minutes", f.getStringUpToMinutesRounded(v));
		assertEquals("4 days, 12 hours, 15 minutes, 39 seconds", f.getStringUpToSecondsRounded(v));
		// This constructor adds milliseconds to an existing value: 3600000 + 86400000 = 90000000,
		// one day and one hour.
		assertEquals(new TimeDurationValue(90000000L), new TimeDurationValue(new TimeDurationValue(3600000L), 86400000L));
		// Fields may be out of range or negative; they are summed and renormalised: 25 h minus
		// 1500 ms is 89998500 ms, which is 1 day, 0 h, 59 min, 58 s and 500 ms.
		v.setTime(0, 25, 0, 0, -1500);
		assertEquals("1/0/59/58/500", v.getDays() + "/" + v.getHours() + "/" + v.getMinutes() + "/" + v.getSeconds() + "/" + v.getMilliseconds());
		// A negative total keeps its sign in every field: -1500 ms is -1 s and -500 ms, not -2 s
		// and +500 ms.
		v.setTime(-1500);
		assertEquals(-1, v.getSeconds());
		assertEquals(-500, v.getMilliseconds());

		// Months count from 1 here, as the getMonth check below shows.
		Date leapDay = DateTimeUtils.createDate(2024, 2, 29);
		// a year before 1 leaves no era behind for the next date
		DateTimeUtils.createDate(0, 1, 1);
		// The same arguments must still give an equal Date after the year-0 call.
		assertEquals(leapDay, DateTimeUtils.createDate(2024, 2, 29));
		assertEquals("2024-2-29", DateTimeUtils.getYear(leapDay) + "-" + DateTimeUtils.getMonth(leapDay) + "-" + DateTimeUtils.getDay(leapDay));
		Date midnight = DateTimeUtils.getPreviousMidnight(leapDay);
		assertTrue(DateTimeUtils.isYrMoDaEqual(midnight, leapDay));
		// Hours, minutes and seconds of the previous midnight are all zero, so their weighted sum
		// is zero.
		assertEquals(0, midnight.getHours() * 60 + midnight.getMinutes() + midnight.getSeconds());
		Date next = DateTimeUtils.getNextMidnight(leapDay);
		// The next midnight after the leap day falls on the first of the following month.
		assertEquals("3-1", DateTimeUtils.getMonth(next) + "-" + DateTimeUtils.getDay(next));
		assertEquals(29, DateTimeUtils.daysInMonth(2024, 2));
		// 1900 is divisible by 100 but not by 400, so it is not a leap year; 2000 is divisible by
		// 400 and is.
		assertEquals(28, DateTimeUtils.daysInMonth(1900, 2));
		assertEquals(30, DateTimeUtils.daysInMonth(2023, 4));
		assertTrue(DateTimeUtils.isLeapYear(2000) && !DateTimeUtils.isLeapYear(2100));
		// Two-digit years up to 30 go to the 2000s and from 31 to the 1900s; a four-digit year is
		// returned unchanged.
		assertEquals(2030, DateTimeUtils.addImpliedCentury(30));
		assertEquals(1931, DateTimeUtils.addImpliedCentury(31));
		assertEquals(1999, DateTimeUtils.addImpliedCentury(1999));
		// A null date gives -1 instead of throwing.
		assertEquals(-1, DateTimeUtils.getYear(null));
	}
}
