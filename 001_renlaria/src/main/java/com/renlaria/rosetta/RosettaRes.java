/*
 * Supplies the English text for the Rosetta frame as a list resource bundle and keeps one loaded
 * bundle per locale. Code asks getBundle for a bundle, then looks up a string by one of the public
 * key constants, and each constant is also the key of one row in the contents table.
 * ResourceBundle.getBundle is called with this class's own name, so for any locale the search ends
 * at this class, and ListResourceBundle answers lookups from getContents. Values containing {0}
 * are patterns with one placeholder, and this bundle returns them unfilled.
 */
package com.renlaria.rosetta;

import java.util.HashMap;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/** Resource bundle for displaying text and captions for the frame.
 */
public class RosettaRes extends ListResourceBundle
{
     /**
      * Cache of bundles keyed by Locale, filled only by getBundle(Locale). An entry is added the
      * first time a locale is requested and is never removed, so every locale asked for stays
      * loaded while the class is loaded. Locale keys compare by their language, country and
      * variant, so two equal Locale objects share one entry.
      */
     private static Map bundles = new HashMap();
   
     /**
      * Reads the JVM default locale at each call, not once. If Locale.setDefault changes between
      * calls, the next call caches and returns the bundle for the new default, and the bundle for
      * the old default stays in the cache.
      */
     public static final ResourceBundle getBundle()
     {
          return getBundle(Locale.getDefault());
     } //getBundle()
     
     /**
      * Returns the cached bundle when the locale is already present, and otherwise resolves,
      * stores and returns a new one. Repeated calls with an equal locale therefore return the same
      * instance.
      */
     public static final ResourceBundle getBundle(Locale locale)
     {
          ResourceBundle bundle = null;
          
          // Only getBundle(Locale) writes to the map, and it stores ResourceBundle objects only,
          // so the cast on the next line holds for every non-null hit.
          Object o = bundles.get(locale);
          
          // A hit returns at once, without going through ResourceBundle's own lookup.
          if (o != null) return (ResourceBundle) o;
          
          // The base name comes from a Class object that is loaded once by name and then kept in
          // cachedRosettaResClass, and its getName gives back the same fully qualified name passed
          // to classForName. ResourceBundle then tries candidate names for the locale, for example
          // com.renlaria.rosetta.RosettaRes_de for a German locale, before it settles on the base
          // name, whose rows are the contents table below.
          bundle = ResourceBundle.getBundle((cachedRosettaResClass != null ? cachedRosettaResClass : (cachedRosettaResClass = classForName("com.renlaria.rosetta.RosettaRes"))).getName(), locale);
          // Stored under the requested locale even when ResourceBundle fell back to the base
          // class, so a later request for that locale skips the search entirely.
          bundles.put(locale, bundle);
          
          return bundle;
     } //getBundle(Locale)

     /**
      * Called by ListResourceBundle to build its key-to-value lookup. It returns the shared static
      * table itself, and each row is a key constant followed by its English text. The order of the
      * rows does not affect lookup.
      */
     public Object[][] getContents()
     {
         return contents;
     }
     
     /**
      * Class used for the bundle base name. It is null until the first getBundle(Locale) call that
      * misses the cache sets it, and every later miss reuses it.
      */
     static Class cachedRosettaResClass;
     
     /**
      * Loads a class by its fully qualified name through Class.forName, which also initializes the
      * class.
      */
     static Class classForName(String className)
     {
          try
          {
               return Class.forName(className);
          }
          catch (ClassNotFoundException e)
          {
               // Turns the checked ClassNotFoundException into an unchecked Error that carries the
               // same message, so getBundle needs no throws clause. The original exception is not
               // attached as the cause.
               throw new NoClassDefFoundError(e.getMessage());
          } //catch
     } //classForName
     
     /**
      * Each key constant holds a string equal to its own name. Callers and the contents table both
      * refer to the constant, not to a literal, so a changed value stays in step on both sides.
      * Two constants given the same value would, however, collide in the bundle's lookup.
      */
     public static final String ABOUT_ROSETTA_J = "ABOUT_ROSETTA_J";
     public static final String ENABLE_COLOR_ROW_HIGHLIGHTING = "ENABLE_COLOR_ROW_HIGHLIGHTING";
     public static final String ENTER_THE_PACKAGE_NAME = "ENTER_THE_PACKAGE_NAME";
     public static final String SET_OPTIONAL_PACKAGE_NAME = "SET_OPTIONAL_PACKAGE_NAME";
     /**
      * Several file messages, such as this one, contain {0} in their text. The caller has to
      * substitute the file name, for example with MessageFormat, because getString returns the
      * pattern exactly as stored.
      */
     public static final String FILE_COULD_NOT_CREATE_TARGET_FILE = "FILE_COULD_NOT_CREATE_TARGET_FILE";
     public static final String OPEN_BASE_FILE = "OPEN_BASE_FILE";
     public static final String OPENING_BASE_AND_TARGET_FILES = "OPENING_BASE_AND_TARGET_FILES";
     public static final String OPENING_BASE_FILE = "OPENING_BASE_FILE";
     public static final String OPENING_TARGET_FILE = "OPENING_TARGET_FILE";
     public static final String OPEN_BASE_AND_TARGET_FILES = "OPEN_BASE_AND_TARGET_FILES";
     public static final String NO_BASE_FILE_OPENED = "NO_BASE_FILE_OPENED";
     public static final String CREATE_TARGET_FILE = "CREATE_TARGET_FILE";
     public static final String OPENING = "OPENING";
     public static final String SAVING = "SAVING";
     public static final String FILE_HAS_CHANGED_DO_YOU_WANT_TO_SAVE = "FILE_HAS_CHANGED_DO_YOU_WANT_TO_SAVE";
     public static final String FILE_NOT_SAVED = "FILE_NOT_SAVED";
     public static final String A_BASE_FILE_MUST_BE_OPEN = "A_BASE_FILE_MUST_BE_OPEN";
     /**
      * KEY, BASE_VALUE and TARGET_VALUE map to short captions: "Key", "Base Value" and "Target
      * Value".
      */
     public static final String KEY = "KEY";
     public static final String BASE_VALUE = "BASE_VALUE";
     public static final String TARGET_VALUE = "TARGET_VALUE";
     public static final String INSERT_RESOURCE = "INSERT_RESOURCE";
     public static final String REMOVE_RESOURCE = "REMOVE_RESOURCE";
     public static final String OPEN_BASE_FILE_TO_BE_TRANSLATED = "OPEN_BASE_FILE_TO_BE_TRANSLATED";
     public static final String FILE_BASE_TARGET_FILES_MUST_BE_SPECIFIED = "FILE_BASE_TARGET_FILES_MUST_BE_SPECIFIED";
     public static final String FILE_ERROR_WHILE_IMPORTING = "FILE_ERROR_WHILE_IMPORTING";
     public static final String FILE_ALREADY_EXISTS = "FILE_ALREADY_EXISTS";
     public static final String BASE_FILE = "BASE_FILE";
     public static final String TARGET_FILE = "TARGET_FILE";
     public static final String OPEN_TARGET_FILE = "OPEN_TARGET_FILE";
     public static final String FILE_BASE_FILE_NOT_FOUND = "FILE_BASE_FILE_NOT_FOUND";
     public static final String FILE_TARGET_FILE_NOT_FOUND = "FILE_TARGET_FILE_NOT_FOUND";
     public static final String REVERT = "REVERT";
     public static final String FACTORY_SETTINGS = "FACTORY_SETTINGS";
     public static final String REVERT_CHANGES = "REVERT_CHANGES";
     public static final String EDITING = "EDITING";
     /**
      * TRANSLATING_TO and EDITING, above, both carry a quoted {0} placeholder.
      */
     public static final String TRANSLATING_TO = "TRANSLATING_TO";	
     public static final String CREATING_NEW_FILE = "CREATING_NEW_FILE";
     public static final String CREATING_NEW_BASE_FILE = "CREATING_NEW_BASE_FILE";
     public static final String CREATING_NEW_TARGET_FILE = "CREATING_NEW_TARGET_FILE";
     public static final String NEW_BASE_FILE = "NEW_BASE_FILE";
     public static final String NEW_TARGET_FILE = "NEW_TARGET_FILE";
     public static final String OPEN_FILES = "OPEN_FILES";
     public static final String REVERTING_TO_PREVIOUSLY_SAVED_VERSION = "REVERTING_TO_PREVIOUSLY_SAVED_VERSION";
     public static final String DISCARD_CHANGES_SINCE_LAST_SAVED_QUESTION = "DISCARD_CHANGES_SINCE_LAST_SAVED_QUESTION";
     public static final String FILE_NAME_IS_A_DIRECTORY = "FILE_NAME_IS_A_DIRECTORY";
     public static final String FILE_ERROR_CREATING_TARGET_FILE = "FILE_ERROR_CREATING_TARGET_FILE";
     public static final String FILE_NAME_ALREADY_EXISTS = "FILE_NAME_ALREADY_EXISTS";
     /**
      * The MNEMONIC_ keys map to single lowercase letters in the table, for example
      * MNEMONIC_OPEN_BASE_FILE to "o" and MNEMONIC_OPEN_TARGET_FILE to "p". A caller can use these
      * as keyboard mnemonics.
      */
     public static final String MNEMONIC_NEW_BASE_FILE = "MNEMONIC_NEW_BASE_FILE";
     public static final String MNEMONIC_NEW_TARGET_FILE = "MNEMONIC_NEW_TARGET_FILE";
     public static final String MNEMONIC_OPEN_BASE_FILE = "MNEMONIC_OPEN_BASE_FILE";
     public static final String MNEMONIC_OPEN_TARGET_FILE = "MNEMONIC_OPEN_TARGET_FILE";
     public static final String MNEMONIC_ENABLE_COLOR = "MNEMONIC_ENABLE_COLOR";
     public static final String INVALID_EXTENSION = "INVALID_EXTENSION";
     /**
      * MINUTES maps to the lowercase word "minutes", while INTERVAL_IN_MINUTES and AUTO_SAVE_EVERY
      * map to capitalized phrases.
      */
     public static final String AUTOSAVE_INTERVAL = "AUTOSAVE_INTERVAL";     
     public static final String INTERVAL_IN_MINUTES = "INTERVAL_IN_MINUTES";     
     public static final String MINUTES = "MINUTES";     
     public static final String AUTO_SAVE_EVERY = "AUTO_SAVE_EVERY";
     public static final String DUPLICATE_KEY_WARNING = "DUPLICATE_KEY_WARNING";
     public static final String SHOW_WARNING_COLORS = "SHOW_WARNING_COLORS";
     public static final String DEFAULT = "DEFAULT";

     /**
      * This later group of keys has rows in the same contents table as the first group. The order
      * in which constants are declared plays no part in lookup.
      */
     public static final String MNEMONIC_ABOUT_ROSETTA = "MNEMONIC_ABOUT_ROSETTA";
     public static final String MNEMONIC_INSERT_RESOURCE = "MNEMONIC_INSERT_RESOURCE";
     public static final String MNEMONIC_REMOVE_RESOURCE = "MNEMONIC_REMOVE_RESOURCE";
     public static final String MNEMONIC_ONLY_IN_BASE_FILE = "MNEMONIC_ONLY_IN_BASE_FILE";
     public static final String FOCUS_HIGHLIGHT = "FOCUS_HIGHLIGHT";

     /**
      * The warning labels and the color-chooser titles that follow name the highlight categories:
      * only in base file, only in target file, duplicate key, and selection or focus highlight.
      */
     public static final String ONLY_IN_BASE_FILE_WARNING = "ONLY_IN_BASE_FILE_WARNING";
     public static final String ONLY_IN_TARGET_FILE_WARNING = "ONLY_IN_TARGET_FILE_WARNING";
     public static final String CHOOSE_A_BASE_FILE_ONLY_WARNING_COLOR = "CHOOSE_A_BASE_FILE_ONLY_WARNING_COLOR";
     public static final String CHOOSE_A_DUPLICATE_KEY_WARNING_COLOR = "CHOOSE_A_DUPLICATE_KEY_WARNING_COLOR";
     public static final String CHOOSE_A_SELECTION_HIGHLIGHT_COLOR = "CHOOSE_A_SELECTION_HIGHLIGHT_COLOR";
     public static final String MNEMONIC_ONLY_IN_TARGET_FILE = "MNEMONIC_ONLY_IN_TARGET_FILE";
     public static final String MNEMONIC_DUPLICATE_KEY = "MNEMONIC_DUPLICATE_KEY";
     public static final String SAVE_TARGET_FILE_AS = "SAVE_TARGET_FILE_AS";
     public static final String SAVE_BASE_FILE_AS = "SAVE_BASE_FILE_AS";
     public static final String BASE_FILE_WAS_NOT_FOUND = "BASE_FILE_WAS_NOT_FOUND";
     public static final String TARGET_FILE_WAS_NOT_FOUND = "TARGET_FILE_WAS_NOT_FOUND";
     public static final String FILE_NOT_FOUND = "FILE_NOT_FOUND";
     public static final String FILE_BASE_FILE_IS_A_DIRECTORY = "FILE_BASE_FILE_IS_A_DIRECTORY";
     public static final String FILE_TARGET_FILE_IS_A_DIRECTORY = "FILE_TARGET_FILE_IS_A_DIRECTORY";
     public static final String FILE_TARGET_FILE_NAME_NOT_FOUND = "FILE_TARGET_FILE_NAME_NOT_FOUND";
     public static final String FILE_ERROR_TRYING_TO_WRITE_TO_FILE = "FILE_ERROR_TRYING_TO_WRITE_TO_FILE";
     /**
      * Every key constant declared here has a row in the contents table. A key without a row would
      * make getString throw MissingResourceException, because this base bundle is the last
      * fallback for every locale.
      */
     public static final String PLS_VERIFY_CORRECT_NAME_GIVEN_THEN_TRY_AGAIN = "PLS_VERIFY_CORRECT_NAME_GIVEN_THEN_TRY_AGAIN";

     /**
     * The lookup table for localized strings.
     */
     static private final Object[][] contents =
     {
          {ABOUT_ROSETTA_J                               , "About Rosetta-J" },
          {AUTOSAVE_INTERVAL                             , "Autosave Interval"},
          {AUTO_SAVE_EVERY                               , "Autosave every"},
          {A_BASE_FILE_MUST_BE_OPEN                      ,"A base file must be opened in order to create a new target file!"},
          {BASE_FILE                                     , "Base File"},
          {BASE_FILE_WAS_NOT_FOUND                       , "Base file \"{0}\" was not found. Please verify the correct name was given, then try again."},
          {BASE_VALUE                                    ,"Base Value"},                 
          {CHOOSE_A_BASE_FILE_ONLY_WARNING_COLOR         , "Choose \"Base File Only Warning\" color." },
          {CHOOSE_A_DUPLICATE_KEY_WARNING_COLOR          , "Choose \"Duplicate Key Warning\" color." },
          {CHOOSE_A_SELECTION_HIGHLIGHT_COLOR            , "Choose selection Highlight Color." },
          {CREATE_TARGET_FILE                            , "Create Target File"},
          {CREATING_NEW_BASE_FILE                        ,"Creating new base file"},
          {CREATING_NEW_FILE                             , "Creating new file"},
          {CREATING_NEW_TARGET_FILE                      , "Creating new target file"},
          {DEFAULT                                       , "Default"},	
          {DISCARD_CHANGES_SINCE_LAST_SAVED_QUESTION     ,"Are you sure that you wish to discard all changes to \"{0}\" since you last saved it?"},
          {DUPLICATE_KEY_WARNING                         , "Duplicate Key" },
          {EDITING                                       , "Editing \"{0}\""},
          {ENABLE_COLOR_ROW_HIGHLIGHTING                 , "Enable color row highlighting"},
          {ENTER_THE_PACKAGE_NAME                        ,"Enter the Package Name, if you wish; Or else press Cancel."},
          {FACTORY_SETTINGS                              , "Factory Settings"},
          {FILE_ALREADY_EXISTS                           , "The file \"{0}\" already exists."},
          {FILE_BASE_FILE_IS_A_DIRECTORY                 , "Base file is a directory."},
          {FILE_BASE_FILE_NOT_FOUND                      , "Base file not found."},
          {FILE_BASE_TARGET_FILES_MUST_BE_SPECIFIED      ,"Both base and target files must be specified."}, 
          {FILE_COULD_NOT_CREATE_TARGET_FILE             , "Could not create target file \"{0}\"."},
          {FILE_ERROR_CREATING_TARGET_FILE               ,"Error creating target file \"{0}\"."}, 
          {FILE_ERROR_TRYING_TO_WRITE_TO_FILE            , "Error occurred trying to write to file \"{0}\"."}, 
          {FILE_ERROR_WHILE_IMPORTING                    , "There was an error while Importing \"{0}\". Make sure the correct Package name was given and that the file was formatted correctly."},
          {FILE_HAS_CHANGED_DO_YOU_WANT_TO_SAVE          ,"File \"{0}\" has unsaved changes.  Do you want to save them?"},
          {FILE_NAME_ALREADY_EXISTS                      , "File \"{0}\" already exists."},
          {FILE_NAME_IS_A_DIRECTORY                      , "File \"{0}\" is a directory."}, 
          {FILE_NOT_FOUND,                               "File not found: {0}."},
          {FILE_NOT_SAVED                                , "File Not Saved"},
          {FILE_TARGET_FILE_IS_A_DIRECTORY               ,"Target file is a directory."},
          {FILE_TARGET_FILE_NAME_NOT_FOUND               ,"Target file \"{0}\" not found."}, 
          {FILE_TARGET_FILE_NOT_FOUND                    , "Target file not found."},
          {FOCUS_HIGHLIGHT                               , "Focus Highlight"},
          {INSERT_RESOURCE                               , "Insert Resource"},
          {INTERVAL_IN_MINUTES                           , "Interval in minutes"},
          {INVALID_EXTENSION                             , "The file does not have a valid extension.  Please see the file chooser's \"Type of File\" combo box for permitted extensions."     },
          {KEY                                           ,"Key" },
          {MINUTES                                       , "minutes"},
          {MNEMONIC_ABOUT_ROSETTA                        , "a" },
          {MNEMONIC_DUPLICATE_KEY                        , "d" },
          {MNEMONIC_ENABLE_COLOR                         , "e" },	
          {MNEMONIC_INSERT_RESOURCE                      , "i"},
          {MNEMONIC_NEW_BASE_FILE                        , "n" },		
          {MNEMONIC_NEW_TARGET_FILE                      , "t" },
          {MNEMONIC_ONLY_IN_BASE_FILE                    , "b"     },
          {MNEMONIC_ONLY_IN_TARGET_FILE                  , "t"},
          {MNEMONIC_OPEN_BASE_FILE                       , "o"},
          {MNEMONIC_OPEN_TARGET_FILE                     , "p"},
          {MNEMONIC_REMOVE_RESOURCE                      , "m"},
          {NEW_BASE_FILE                                 , "New Base File"},
          {NEW_TARGET_FILE                               , "New Target File"},
          {NO_BASE_FILE_OPENED                           , "No base file opened."},
          {ONLY_IN_BASE_FILE_WARNING                     ,"Only in Base File"},
          {ONLY_IN_TARGET_FILE_WARNING                   , "Only in Target File"},
          {OPENING                                       ,"Opening"},
          {OPENING_BASE_AND_TARGET_FILES                 , "Opening base and target files"},
          {OPENING_BASE_FILE                             , "Opening base file"},
          {OPENING_TARGET_FILE                           , "Opening Target File"},
          {OPEN_BASE_AND_TARGET_FILES                    , "Open Base and Target Files"},
          {OPEN_BASE_FILE                                , "Open Base File"},
          {OPEN_BASE_FILE_TO_BE_TRANSLATED               ,"Open base file to be translated."},
          {OPEN_FILES                                    ,"Open Files"},
          {OPEN_TARGET_FILE                              ,"Open Target File"},
          {PLS_VERIFY_CORRECT_NAME_GIVEN_THEN_TRY_AGAIN  , "Please verify the correct name was given, then try again."},
          {REMOVE_RESOURCE                               , "Remove Resource"},
          {REVERT                                        , "Revert"},
          {REVERTING_TO_PREVIOUSLY_SAVED_VERSION         , "Reverting to previously saved version"},
          {REVERT_CHANGES                                ,"Revert Changes"},
          {SAVE_BASE_FILE_AS                             , "Save Base File As"},
          {SAVE_TARGET_FILE_AS                           , "Save Target File As"},
          {SAVING                                        ,"Saving"},
          {SET_OPTIONAL_PACKAGE_NAME                     , "Set Optional Package Name"},
          {SHOW_WARNING_COLORS                           , "Show Warning Colors"},
          {TARGET_FILE                                   , "Target File"},
          {TARGET_FILE_WAS_NOT_FOUND                     , "Target file \"{0}\" was not found."},
          {TARGET_VALUE                                  ,"Target Value"},
          {TRANSLATING_TO                                  , "Translating to \"{0}\""},
     };


}
