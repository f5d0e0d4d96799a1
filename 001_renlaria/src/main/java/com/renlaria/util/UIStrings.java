/*
 * Supplies the program's English user-interface texts as a ListResourceBundle, and hands out
 * bundles for any locale through a static cache. Callers go through getBundle() or
 * getBundle(Locale). The first request for a locale resolves a bundle by this class's name through
 * ResourceBundle.getBundle and stores it in the bundles map. Later requests for the same locale
 * return that stored instance. The Class object that supplies the name is loaded once through
 * loadClass and kept in uiStringsClass. The key/value rows come from getContents, so each key
 * constant needs a matching row there to be found.
 */
package com.renlaria.util;

import java.util.HashMap;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle creates this base bundle by reflection, which needs the class to be
 * public and to have a public no-argument constructor. The implicit default constructor provides
 * the latter, so adding only a constructor that takes arguments would stop the lookup from
 * creating it.
 */
public class UIStrings extends ListResourceBundle
{
	/**
	 * Maps each requested Locale to the ResourceBundle resolved for it. Entries are added on the
	 * first request for a locale and are never removed, so a locale's bundle is resolved once for
	 * the life of the class. The map is a raw HashMap, so getBundle casts what it reads back; only
	 * ResourceBundle values are ever put into it.
	 */
	private static Map bundles = new HashMap();

	/**
	 * Each key constant's value is the same text as its name, so the string a caller passes to
	 * getString and the name shown in a MissingResourceException are the same. A constant with no
	 * row in contents, or a typo in a row's key, makes the lookup throw MissingResourceException
	 * when that key is requested.
	 */
	public final static String ACTION_NOT_YET_IMPLEMENTED = "ACTION_NOT_YET_IMPLEMENTED";
	public final static String ALL = "ALL";
	public final static String APPLY = "APPLY";
	public final static String ABOUT = "ABOUT";
	public final static String AUTHOR = "AUTHOR";
	public final static String BACKGROUND_COLOR = "BACKGROUND_COLOR";
	public final static String BOLD = "BOLD";
	public final static String BOLD_ITALIC = "BOLD_ITALIC";
	public final static String BRING_TO_FRONT = "BRING_TO_FRONT";
	public final static String BROWSE = "BROWSE";
	/**
	 * Byte-size unit labels, kept as keys so a translation can change the abbreviation.
	 */
	public final static String BYTEUNIT_GB = "BYTEUNIT_GB";
	public final static String BYTEUNIT_KB = "BYTEUNIT_KB";
	public final static String BYTEUNIT_MB = "BYTEUNIT_MB";
	public final static String BYTEUNIT_TB = "BYTEUNIT_TB";
	public final static String CANCEL = "CANCEL";
	public final static String CHANGE = "CHANGE";
	public final static String CHANGE_FONT = "CHANGE_FONT";
	public final static String CHANGE_PASSWORD = "CHANGE_PASSWORD";
	public final static String CLEAR = "CLEAR";
	public final static String CLOSE = "CLOSE";
	/**
	 * Punctuation and symbols such as the colon, dash, full stop, ellipsis and angle brackets are
	 * looked up like words, so a translation can change them too.
	 */
	public final static String COLON = "COLON";
	public final static String COPY = "COPY";
	public final static String CREATE = "CREATE";
	public final static String CUT = "CUT";
	public final static String DASH = "DASH";
	public final static String DATE = "DATE";
	public final static String DATE_NOT_SPECIFIED = "DATE_NOT_SPECIFIED";
	public final static String DATE_TIME_CREATED = "DATE_TIME_CREATED";
	public final static String DAY = "DAY";
	/**
	 * The day abbreviations use one letter where the English initial is unique (M, W, F). They use
	 * two letters where initials clash, so Saturday and Sunday become Sa and Su, and Tuesday and
	 * Thursday become Tu and Th.
	 */
	public final static String DAY_OF_WEEK_ABBREV_FRIDAY = "DAY_OF_WEEK_ABBREV_FRIDAY";
	public final static String DAY_OF_WEEK_ABBREV_MONDAY = "DAY_OF_WEEK_ABBREV_MONDAY";
	public final static String DAY_OF_WEEK_ABBREV_SATURDAY = "DAY_OF_WEEK_ABBREV_SATURDAY";
	public final static String DAY_OF_WEEK_ABBREV_SUNDAY = "DAY_OF_WEEK_ABBREV_SUNDAY";
	public final static String DAY_OF_WEEK_ABBREV_THURSDAY = "DAY_OF_WEEK_ABBREV_THURSDAY";
	public final static String DAY_OF_WEEK_ABBREV_TUESDAY = "DAY_OF_WEEK_ABBREV_TUESDAY";
	public final static String DAY_OF_WEEK_ABBREV_WEDNESDAY = "DAY_OF_WEEK_ABBREV_WEDNESDAY";
	public final static String DELETE = "DELETE";
	public final static String DETAILS = "DETAILS";
	public final static String DIRECTION = "DIRECTION";
	public final static String DISPLAYED_COLUMNS = "DISPLAYED_COLUMNS";
	public final static String DISPLAY_FONT = "DISPLAY_FONT";
	public final static String DONE = "DONE";
	public final static String DOWN = "DOWN";
	/**
	 * The key name spells out the whole English question, including its question mark; the
	 * displayed text lives in the matching contents row.
	 */
	public final static String DO_YOU_REALLY_WISH_TO_EXIT_THE_SYSTEM_QUESTION_MARK = "DO_YOU_REALLY_WISH_TO_EXIT_THE_SYSTEM_QUESTION_MARK";
	public final static String EDIT = "EDIT";
	public final static String ELLIPSIS_MARKS = "ELLIPSIS_MARKS";
	public final static String ERROR = "ERROR";
	public final static String EXIT = "EXIT";
	public final static String EXIT_CONFIRMATION = "EXIT_CONFIRMATION";
	public final static String FEATURE_NOT_YET_AVAILABLE = "FEATURE_NOT_YET_AVAILABLE";
	public final static String FILE = "FILE";
	public final static String FILECHOOSER_CREATE_NEW_FOLDER = "FILECHOOSER_CREATE_NEW_FOLDER";
	public final static String FILECHOOSER_FILES_OF_TYPE = "FILECHOOSER_FILES_OF_TYPE";
	public final static String FILECHOOSER_FILE_NAME = "FILECHOOSER_FILE_NAME";
	public final static String FILECHOOSER_HOME = "FILECHOOSER_HOME";
	public final static String FILECHOOSER_LOOK_IN = "FILECHOOSER_LOOK_IN";
	public final static String FILECHOOSER_UP_ONE_LEVEL = "FILECHOOSER_UP_ONE_LEVEL";
	public final static String FIND = "FIND";
	public final static String FIND_NEXT = "FIND_NEXT";
	public final static String FIND_WHAT = "FIND_WHAT";
	public final static String FONT = "FONT";
	public final static String FONT_CHOOSER = "FONT_CHOOSER";
	public final static String FONT_CHOOSER_SAMPLE_TEXT = "FONT_CHOOSER_SAMPLE_TEXT";
	public final static String FONT_NAME = "FONT_NAME";
	public final static String FULL_STOP_SIGN = "FULL_STOP_SIGN";
	public final static String GIF_IMAGE = "GIF_IMAGE";
	public final static String HELP = "HELP";
	public final static String HIDDEN_COLUMNS = "HIDDEN_COLUMNS";
	public final static String HIDE_DETAIL = "HIDE_DETAIL";
	public final static String HIDE_WINDOW_MANAGER = "HIDE_WINDOW_MANAGER";
	public final static String HTML_FILE = "HTML_FILE";
	public final static String ICON = "ICON";
	public final static String INFORMATION = "INFORMATION";
	public final static String INVALID_OPTION = "INVALID_OPTION";
	public final static String ITALIC = "ITALIC";
	public final static String JPEG_IMAGE = "JPEG_IMAGE";
	/**
	 * The value for this key holds two numbered placeholders, {0} and {1}, that the caller must
	 * fill in; getString returns the pattern text unchanged.
	 */
	public final static String KEY_NOT_FOUND_IN_BUNDLE = "KEY_NOT_FOUND_IN_BUNDLE";
	public final static String MANAGER = "MANAGER";
	public final static String MATCH_CASE = "MATCH_CASE";
	/**
	 * Every MNEMONIC_ value in contents is a one-character string. Several keys share a letter;
	 * for example ABOUT, ALL, APPLY and SAVE_AS all map to "A". Nothing here checks that letters
	 * are unique.
	 */
	public final static String MNEMONIC_ABOUT = "MNEMONIC_ABOUT";
	public final static String MNEMONIC_ALL = "MNEMONIC_ALL";
	public final static String MNEMONIC_APPLY = "MNEMONIC_APPLY";
	public final static String MNEMONIC_BROWSE = "MNEMONIC_BROWSE";
	public final static String MNEMONIC_CANCEL = "MNEMONIC_CANCEL";
	public final static String MNEMONIC_CLEAR = "MNEMONIC_CLEAR";
	public final static String MNEMONIC_CLOSE = "MNEMONIC_CLOSE";
	public final static String MNEMONIC_COPY = "MNEMONIC_COPY";
	public final static String MNEMONIC_CUT = "MNEMONIC_CUT";
	public final static String MNEMONIC_DONE = "MNEMONIC_DONE";
	public final static String MNEMONIC_DOWN = "MNEMONIC_DOWN";
	public final static String MNEMONIC_EDIT = "MNEMONIC_EDIT";
	public final static String MNEMONIC_EXIT = "MNEMONIC_EXIT";
	public final static String MNEMONIC_EXPORT = "MNEMONIC_EXPORT";
	public final static String MNEMONIC_FILE = "MNEMONIC_FILE";
	public final static String MNEMONIC_FIND = "MNEMONIC_FIND";
	public final static String MNEMONIC_FIND_NEXT = "MNEMONIC_FIND_NEXT";
	public final static String MNEMONIC_HELP = "MNEMONIC_HELP";
	public final static String MNEMONIC_HIDE_DETAIL = "MNEMONIC_HIDE_DETAIL";
	public final static String MNEMONIC_IMPORT = "MNEMONIC_IMPORT";
	public final static String MNEMONIC_NEW = "MNEMONIC_NEW";
	public final static String MNEMONIC_NEXT = "MNEMONIC_NEXT";
	public final static String MNEMONIC_ONLINE_HELP = "MNEMONIC_ONLINE_HELP";
	public final static String MNEMONIC_OPEN = "MNEMONIC_OPEN";
	public final static String MNEMONIC_PAGE_SETUP = "MNEMONIC_PAGE_SETUP";
	public final static String MNEMONIC_PASTE = "MNEMONIC_PASTE";
	public final static String MNEMONIC_PREFERENCES = "MNEMONIC_PREFERENCES";
	public final static String MNEMONIC_PRINT = "MNEMONIC_PRINT";
	public final static String MNEMONIC_REPLACE = "MNEMONIC_REPLACE";
	public final static String MNEMONIC_REVERT = "MNEMONIC_REVERT";
	public final static String MNEMONIC_SAVE = "MNEMONIC_SAVE";
	public final static String MNEMONIC_SAVE_AS = "MNEMONIC_SAVE_AS";
	public final static String MNEMONIC_SEARCH = "MNEMONIC_SEARCH";
	public final static String MNEMONIC_SELECT = "MNEMONIC_SELECT";
	public final static String MNEMONIC_SELECT_ALL = "MNEMONIC_SELECT_ALL";
	public final static String MNEMONIC_SELECT_FILE = "MNEMONIC_SELECT_FILE";
	public final static String MNEMONIC_SHOW_DETAIL = "MNEMONIC_SHOW_DETAIL";
	public final static String MNEMONIC_TOOLS = "MNEMONIC_TOOLS";
	public final static String MNEMONIC_UNDO = "MNEMONIC_UNDO";
	public final static String MNEMONIC_UP = "MNEMONIC_UP";
	public final static String MNEMONIC_WINDOW = "MNEMONIC_WINDOW";
	public final static String MNEMONIC_WINDOW_MANAGER = "MNEMONIC_WINDOW_MANAGER";
	public final static String MONTH = "MONTH";
	public final static String MONTHS = "MONTHS";
	/**
	 * Months are keyed by a two-digit number from 01 to 13. The thirteenth maps to "Undecimber",
	 * the name java.util.Calendar also uses for a thirteenth month.
	 */
	public final static String MONTH_01 = "MONTH_01";
	public final static String MONTH_02 = "MONTH_02";
	public final static String MONTH_03 = "MONTH_03";
	public final static String MONTH_04 = "MONTH_04";
	public final static String MONTH_05 = "MONTH_05";
	public final static String MONTH_06 = "MONTH_06";
	public final static String MONTH_07 = "MONTH_07";
	public final static String MONTH_08 = "MONTH_08";
	public final static String MONTH_09 = "MONTH_09";
	public final static String MONTH_10 = "MONTH_10";
	public final static String MONTH_11 = "MONTH_11";
	public final static String MONTH_12 = "MONTH_12";
	public final static String MONTH_13 = "MONTH_13";
	public final static String MPEG_VIDEO = "MPEG_VIDEO";
	public final static String NAME = "NAME";
	public final static String NEW = "NEW";
	public final static String NEW_PASSWORD = "NEW_PASSWORD";
	public final static String NO = "NO";
	public final static String NOT_SPECIFIED = "NOT_SPECIFIED";
	public final static String N_A = "N_A";
	public final static String OBJECT = "OBJECT";
	public final static String OBJECTS_FOUND = "OBJECTS_FOUND";
	public final static String OK = "OK";
	public final static String OLD_PASSWORD = "OLD_PASSWORD";
	public final static String OPEN = "OPEN";
	public final static String OPENING = "OPENING";
	public final static String PAGE_SETUP = "PAGE_SETUP";
	public final static String PASSWORD = "PASSWORD";
	/**
	 * Like USER_ID_MNEMONIC further down, this key puts the MNEMONIC word last, yet its value is
	 * also a single letter.
	 */
	public final static String PASSWORD_MNEMONIC = "PASSWORD_MNEMONIC";
	public final static String PASTE = "PASTE";
	public final static String PDF = "PDF";
	public final static String PDF_FILE = "PDF_FILE";
	public final static String PLAIN = "PLAIN";
	public final static String PLAIN_TEXT_FILE = "PLAIN_TEXT_FILE";
	public final static String PNG_IMAGE = "PNG_IMAGE";
	public final static String PREFERENCES = "PREFERENCES";
	public final static String PRINT = "PRINT";
	public final static String QUESTION = "QUESTION";
	public final static String QUICKTIME_VIDEO = "QUICKTIME_VIDEO";
	public final static String REDO = "REDO";
	public final static String REPLACE = "REPLACE";
	public final static String REPLACE_ALL = "REPLACE_ALL";
	public final static String REPLACE_WITH = "REPLACE_WITH";
	public final static String REVERT = "REVERT";
	public final static String SAMPLE_TEXT = "SAMPLE_TEXT";
	public final static String SAVE = "SAVE";
	public final static String SAVE_AS = "SAVE_AS";
	public final static String SEARCH = "SEARCH";
	public final static String SEARCH_DOWN = "SEARCH_DOWN";
	/**
	 * The value for this key has one {0} placeholder, for the search text the caller inserts.
	 */
	public final static String SEARCH_STRING_X_NOT_FOUND = "SEARCH_STRING_X_NOT_FOUND";
	public final static String SEARCH_UP = "SEARCH_UP";
	public final static String SELECT = "SELECT";
	public final static String SELECT_ALL = "SELECT_ALL";
	public final static String SELECT_DATE = "SELECT_DATE";
	public final static String SELECT_TABLE_COLUMNS = "SELECT_TABLE_COLUMNS";
	public final static String SETTINGS = "SETTINGS";
	public final static String SHOW_COLORS = "SHOW_COLORS";
	public final static String SHOW_DETAIL = "SHOW_DETAIL";
	public final static String SIZE = "SIZE";
	public final static String STYLE = "STYLE";
	public final static String SYMBOL_GREATER_THAN = "SYMBOL_GREATER_THAN";
	public final static String SYMBOL_LESS_THAN = "SYMBOL_LESS_THAN";
	public final static String SYSTEM_INFORMATION = "SYSTEM_INFORMATION";
	public final static String TIFF_IMAGE = "TIFF_IMAGE";
	/**
	 * Unit words for time durations, given as lower-case English words ("days", "msec", "total
	 * msec") rather than symbols.
	 */
	public final static String TIME_DURATION_FORMATTER_DAYS = "TIME_DURATION_FORMATTER_DAYS";
	public final static String TIME_DURATION_FORMATTER_HOURS = "TIME_DURATION_FORMATTER_HOURS";
	public final static String TIME_DURATION_FORMATTER_MILLISECONDS = "TIME_DURATION_FORMATTER_MILLISECONDS";
	public final static String TIME_DURATION_FORMATTER_MINUTES = "TIME_DURATION_FORMATTER_MINUTES";
	public final static String TIME_DURATION_FORMATTER_SECONDS = "TIME_DURATION_FORMATTER_SECONDS";
	public final static String TIME_DURATION_FORMATTER_TOTAL_MILLISECONDS = "TIME_DURATION_FORMATTER_TOTAL_MILLISECONDS";
	public final static String TODAY = "TODAY";
	public final static String TOOLS = "TOOLS";
	public final static String TYPE = "TYPE";
	public final static String TYPEFACE = "TYPEFACE";
	public final static String UNDO = "UNDO";
	public final static String UP = "UP";
	public final static String USER_ID = "USER_ID";
	public final static String USER_ID_MNEMONIC = "USER_ID_MNEMONIC";
	public final static String USER_PREFERENCES = "USER_PREFERENCES";
	public final static String VERIFY_PASSWORD = "VERIFY_PASSWORD";
	public final static String VIEW = "VIEW";
	public final static String WARNING = "WARNING";
	public final static String WINDOW = "WINDOW";
	public final static String WINDOW_MANAGER = "WINDOW_MANAGER";
	public final static String WINDOW_TITLE = "WINDOW_TITLE";
	public final static String XML_FILE = "XML_FILE";
	public final static String XSL_FILE = "XSL_FILE";
	public final static String YEAR = "YEAR";
	public final static String YES = "YES";

	/**
	 * Resolves the bundle for the JVM's default locale as read at the moment of the call. If the
	 * default locale changes later, the next call picks the new one, and it is cached separately
	 * from the old one.
	 */
	public final static ResourceBundle getBundle()
	{
		Locale l = Locale.getDefault();
		return getBundle(l);
	}

	/**
	 * Returns the bundle for the given locale, building it only on a cache miss. For a first
	 * request with Locale.FRANCE, the map lookup misses, ResourceBundle.getBundle resolves a
	 * bundle for that locale, and the result is stored under Locale.FRANCE; a second call returns
	 * the same object without a new resolution. A null locale gets past the map lookup, because
	 * HashMap accepts a null key, but ResourceBundle.getBundle then throws NullPointerException
	 * and nothing is cached.
	 */
	public final static ResourceBundle getBundle(Locale locale)
	{
		
		// Starts empty and is assigned only on the cache-miss path below.
		ResourceBundle bundle = null;

		// The lookup key is the requested locale, so two locales that resolve to the same bundle,
		// such as fr and fr_CA with only a French table present, each take one cache entry.
		Object o = bundles.get(locale);
		if (o != null)
		{
			// The cast cannot fail, because the only put into bundles stores a ResourceBundle.
			return (ResourceBundle)o;
		}
		
		
		// The base name comes from this class's own name, "com.renlaria.util.UIStrings". ResourceBundle
		// then looks for locale-specific variants such as UIStrings_fr before falling back to the
		// English table below. Renaming or moving this class changes the base name that those
		// variants must match.
		bundle = ResourceBundle.getBundle(
			(uiStringsClass == null 
				? (uiStringsClass = loadClass("com.renlaria.util.UIStrings")) 
				: uiStringsClass
			).getName()
			,
			locale
		);
		// The bundle is stored under the locale the caller asked for, not under the bundle's own
		// getLocale(). The cache therefore hits only when the same Locale (by equals) is requested
		// again.
		bundles.put(locale,bundle);

		// On this path the returned bundle is the one just stored, so the first and later calls
		// for a locale return the same instance.
		return bundle;
	}

	/**
	 * ListResourceBundle calls this when it first needs a lookup for this bundle and builds its
	 * internal key-to-value map from the rows. The static array itself is returned, not a copy. A
	 * row with a null key or null value makes that first lookup throw NullPointerException. If a
	 * key appeared twice, the later row would replace the earlier one.
	 */
	public Object[][] getContents()
	{
		return contents;
	}


	/**
	 * Each row is a pair: a key constant from above, then its English text. The rows hold the
	 * texts returned for this base bundle. Values containing {0} or {1} are patterns that the
	 * caller must fill in before display.
	 */
	private static final Object[][] contents = {
				{ ACTION_NOT_YET_IMPLEMENTED ,"This action not yet implemented." },
				{ ALL, "All" },
				{ APPLY,"Apply" },
				{ ABOUT, "About" },
				{ AUTHOR, "Author" },
                { BACKGROUND_COLOR,"Background Color" },
				{ BOLD, "Bold" },
				{ BOLD_ITALIC, "Bold Italic" },
				{ BRING_TO_FRONT, "Bring to Front" }, 
				{ BROWSE, "Browse" },

				{ BYTEUNIT_GB, "GB" },
				{ BYTEUNIT_KB, "KB" },
				{ BYTEUNIT_MB, "MB" },
				{ BYTEUNIT_TB, "TB" },

				{ CANCEL, "Cancel" },
				{ CHANGE, "Change" },
				{ CHANGE_FONT, "Change Font" },
				{ CHANGE_PASSWORD, "Change Password" },
				{ CLEAR, "Clear" },
				{ CLOSE, "Close" },
				{ COLON, ":" },
				{ COPY, "Copy" },
				{ CREATE, "Create" },
				{ CUT, "Cut" },
				{ DASH, "-" },
				{ DATE, "Date" },
				{ DATE_NOT_SPECIFIED, "Date Not Specified" },
				{ DATE_TIME_CREATED, "Date/Time Created" },

				{ DAY, "Day" },

				{ DAY_OF_WEEK_ABBREV_FRIDAY, "F" },
				{ DAY_OF_WEEK_ABBREV_MONDAY, "M" },
				{ DAY_OF_WEEK_ABBREV_SATURDAY, "Sa" },
				{ DAY_OF_WEEK_ABBREV_SUNDAY, "Su" },
				{ DAY_OF_WEEK_ABBREV_THURSDAY, "Th" },
				{ DAY_OF_WEEK_ABBREV_TUESDAY, "Tu" },
				{ DAY_OF_WEEK_ABBREV_WEDNESDAY, "W" },
				{ DELETE, "Delete"},
				{ DETAILS, "Details" },
				{ DIRECTION, "Direction" },
				{ DISPLAYED_COLUMNS, "Displayed Columns" },
				{ DISPLAY_FONT, "Display Font" },
				{ DONE, "Done" },
				{ DOWN, "Down" },
				{ DO_YOU_REALLY_WISH_TO_EXIT_THE_SYSTEM_QUESTION_MARK,"Do you really wish to exit the system?" },
				{ EDIT, "Edit" },
				{ ELLIPSIS_MARKS, "..." },
				{ ERROR, "Error" },
				{ EXIT, "Exit" }, 
				{ EXIT_CONFIRMATION, "Exit Confirmation" },
				{ FEATURE_NOT_YET_AVAILABLE, "This feature is not yet available." },
				{ FILE, "File" },

				{ FILECHOOSER_CREATE_NEW_FOLDER,"Create New Folder" },
				{ FILECHOOSER_FILES_OF_TYPE, "Files of type:" },
                { FILECHOOSER_FILE_NAME, "File name:" },
                { FILECHOOSER_HOME, "Home" },
				{ FILECHOOSER_LOOK_IN, "Look in:" },
				{ FILECHOOSER_UP_ONE_LEVEL, "Up One Level" },

				{ FIND, "Find" },
				{ FIND_NEXT, "Find Next" },
				{ FIND_WHAT, "Find What" },
				{ FONT, "Font" },
				{ FONT_CHOOSER, "Font Chooser" },
				{ FONT_CHOOSER_SAMPLE_TEXT, "AaBbCc 12345" },
				{ FONT_NAME, "Font Name" },
				{ FULL_STOP_SIGN, "." },
				{ GIF_IMAGE, "GIF Image" },
				{ HELP, "Help" },
				{ HIDDEN_COLUMNS, "Hidden Columns" },
				{ HIDE_DETAIL, "Hide Detail" },
				{ HIDE_WINDOW_MANAGER, "Hide Window Manager" },
				{ HTML_FILE, "HTML File" },
				{ ICON, "Icon" },
				{ INFORMATION, "Information" },
				{ INVALID_OPTION, "Invalid Option" },
				{ ITALIC, "Italic" },
				{ JPEG_IMAGE, "JPEG Image" },
				{ KEY_NOT_FOUND_IN_BUNDLE, "Key \"{0}\" not found in: \"{1}\"." },
				{ MANAGER, "Manager" },
				{ MATCH_CASE, "Match Case" }, 
				{ MNEMONIC_ABOUT, "A" }, 
				{ MNEMONIC_ALL, "A" },
				{ MNEMONIC_APPLY, "A" },
				{ MNEMONIC_BROWSE, "B" },
				{ MNEMONIC_CANCEL, "C" },
				{ MNEMONIC_CLEAR, "L" },
				{ MNEMONIC_CLOSE, "O" },
				{ MNEMONIC_COPY, "C" },
				{ MNEMONIC_CUT, "T" },
				{ MNEMONIC_DONE, "D" },
				{ MNEMONIC_DOWN, "D" },
				{ MNEMONIC_EDIT, "E" },
				{ MNEMONIC_EXIT, "X" },
				{ MNEMONIC_EXPORT, "E" },
				{ MNEMONIC_FILE, "F" },
				{ MNEMONIC_FIND, "F" },
				{ MNEMONIC_FIND_NEXT, "N" },
				{ MNEMONIC_HELP, "H" },
				{ MNEMONIC_HIDE_DETAIL, "H" },
				{ MNEMONIC_IMPORT, "I" },
				{ MNEMONIC_NEW, "N" },
				{ MNEMONIC_NEXT, "N" },
				{ MNEMONIC_ONLINE_HELP, "O" },
				{ MNEMONIC_OPEN, "O" },
				{ MNEMONIC_PAGE_SETUP, "S" },
				{ MNEMONIC_PASTE, "P" },
				{ MNEMONIC_PREFERENCES, "R" },
				{ MNEMONIC_PRINT, "P" },
				{ MNEMONIC_REPLACE, "R" },
				{ MNEMONIC_REVERT, "R" },
				{ MNEMONIC_SAVE, "S" },
				{ MNEMONIC_SAVE_AS, "A" },
				{ MNEMONIC_SEARCH, "S" },
				{ MNEMONIC_SELECT, "E" },
				{ MNEMONIC_SELECT_ALL, "S" },
				{ MNEMONIC_SELECT_FILE, "S" },
				{ MNEMONIC_SHOW_DETAIL, "S" },
				{ MNEMONIC_TOOLS, "T" },
				{ MNEMONIC_UNDO, "U" },
  				{ MNEMONIC_UP, "U" },
				{ MNEMONIC_WINDOW, "W" },
				{ MNEMONIC_WINDOW_MANAGER, "M" },
				{ MONTH, "Month" }, 
				{ MONTHS, "Months" },

				{ MONTH_01, "January" },
				{ MONTH_02, "February" },
				{ MONTH_03, "March" },
				{ MONTH_04, "April" },
				{ MONTH_05, "May" },
				{ MONTH_06, "June" },
				{ MONTH_07, "July" },
			 	{ MONTH_08, "August" },
			 	{ MONTH_09, "September" },
			 	{ MONTH_10, "October" },
			 	{ MONTH_11, "November" },
			 	{ MONTH_12, "December" },
			 	{ MONTH_13, "Undecimber" },
				{ MPEG_VIDEO, "MPEG Video" },
				{ NAME, "Name" },
				{ NEW,"New" },
				{ NEW_PASSWORD,"New Password" },
				{ NO, "No" },
				{ NOT_SPECIFIED, "Not Specified" },
				{ N_A, "N/A" },
				{ OBJECT, "Object" },
				{ OBJECTS_FOUND, "Objects Found" },
				{ OK, "OK" },
				{ OLD_PASSWORD, "Old Password" },
				{ OPEN,"Open" },
				{ OPENING, "Opening" },
				{ PAGE_SETUP, "Page Setup" },
				{ PASSWORD, "Password" },
				{ PASSWORD_MNEMONIC, "P" },
				{ PASTE,"Paste" },
				{ PDF, "PDF" }, 
				{ PDF_FILE, "PDF File" },
				{ PLAIN, "Plain" },
				{ PLAIN_TEXT_FILE, "Plain Text File" },
				{ PNG_IMAGE, "PNG Image" },
				{ PREFERENCES, "Preferences" },
				{ PRINT, "Print" },
				{ QUESTION, "Question" },
				{ QUICKTIME_VIDEO, "QuickTime Video" },
				{ REDO, "Redo" },
				{ REPLACE, "Replace" },
				{ REPLACE_ALL, "Replace All" },
				{ REPLACE_WITH, "Replace With" },
				{ REVERT,"Revert" },
				{ SAMPLE_TEXT, "Sample Text" },
				{ SAVE, "Save" },
				{ SAVE_AS, "Save As" },
				{ SEARCH, "Search" },
				{ SEARCH_DOWN, "Search Down" },
				{ SEARCH_STRING_X_NOT_FOUND, "Search string \"{0}\" not found." },
				{ SEARCH_UP, "Search Up" },
				{ SELECT, "Select" },
				{ SELECT_ALL, "Select All" },
				{ SELECT_DATE, "Select Date" },
				{ SELECT_TABLE_COLUMNS, "Select Table Columns" },
				{ SETTINGS, "Settings" },
				{ SHOW_COLORS, "Show Colors" },
				{ SHOW_DETAIL, "Show Detail" },
				{ SIZE, "Size" },
				{ STYLE, "Style" },
				{ SYMBOL_GREATER_THAN, ">" },
				{ SYMBOL_LESS_THAN, "<" },
				{ SYSTEM_INFORMATION, "System Information" },
				{ TIFF_IMAGE, "TIFF Image" },

				{ TIME_DURATION_FORMATTER_DAYS, "days" },
				{ TIME_DURATION_FORMATTER_HOURS, "hours" },
				{ TIME_DURATION_FORMATTER_MILLISECONDS, "msec" },
				{ TIME_DURATION_FORMATTER_MINUTES, "minutes" },
				{ TIME_DURATION_FORMATTER_SECONDS, "seconds" },
				{ TIME_DURATION_FORMATTER_TOTAL_MILLISECONDS, "total msec" },

				{ TODAY, "Today" },
				{ TOOLS, "Tools" },
				{ TYPE, "Type" },
				{ TYPEFACE, "Typeface" },
				{ UNDO, "Undo" },
				{ UP, "Up" },
				{ USER_ID, "User ID" },
				{ USER_ID_MNEMONIC, "U" },
				{ USER_PREFERENCES, "User Preferences" },
				{ VERIFY_PASSWORD, "Verify Password" },
				{ VIEW, "View" },
				{ WARNING, "Warning" },
				{ WINDOW, "Window" },
				{ WINDOW_MANAGER, "Window Manager" },
				{ WINDOW_TITLE, "Window Title" },
				{ XML_FILE, "XML File" },
				{ XSL_FILE, "XSL File" },
				{ YEAR, "Year" },
				{ YES, "Yes" }

	};


	/**
	 * Caches the Class object whose name becomes the bundle base name. It is null until the first
	 * cache miss in getBundle(Locale) fills it through loadClass, and later misses reuse it.
	 */
	static Class 		  uiStringsClass;

	/**
	 * Resolves a class by its fully qualified name through Class.forName, which also initialises
	 * the class if needed. Here it is called only with this class's own name, which is already
	 * loaded, since its code is running.
	 */
	static Class loadClass (String className)
	{
		try
		{ 
			// Class.forName uses the class loader of the calling class, which is this class's
			// loader.
			return Class.forName(className);
		} 
		catch ( ClassNotFoundException e )
		{
			// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
			// keeps the original message. That way loadClass, and getBundle with it, need no
			// throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
