package com.renlaria.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

/**
* PropertyRebilleter is a set of static methods which will create a
* new set of properties from an existing set of properties based on
* the key field of the Properties.  Additionally it is capable of
* creating files given the files in which they are stored.
*/
public class PropertyRebilleter {
   
   /**
   * Includes in the inclusion Properties all properties in the source with
   * keys that appear in the prototype.  Always returns false.
   *
   * @param   prototype    A Properties that contains the keys to
   *                       be included in the inclusion Properties.
   * @param   source       The Properties to find values from.
   * @param   inclusion    The Properties where values are placed.
   * @see                  #includeProperties(Iterator, Properties, Properties)
   */
   public static boolean includeProperties(Properties prototype, Properties source, Properties inclusion) {
      Set keySet = prototype.keySet();
      includeProperties(keySet.iterator(), source, inclusion);
      // The return value carries no information; callers should ignore it.
      return false;
   }
   
   /**
   * Includes in an Properties all properties in the source with keys
   * returned by the prototype iterator. The source parameter
   * is not modified by this method.  Always returns false.
   *
   * @param   prototypeIndex  An Iterator over the keys to
   *                          be included in the inclusion Properties.
   * @param   source          The Properties to find values from.
   * @param   inclusion       The Properties where values are placed.
   * @see                     #includeProperties(Properties, Properties, Properties)
   * @see                     #excludeProperties(Properties,Properties,Properties)
   * @see                     #rebilletProperties(String,String,String,String)
   */
   public static boolean includeProperties(Iterator prototypeIndex, Properties source, Properties inclusion) {
      while (prototypeIndex.hasNext()) {
         try {
            // Keys that are missing from the source are skipped silently, because billetProperty
            // returns false instead of throwing.
            billetProperty((String) prototypeIndex.next(), source, inclusion);
         }
         catch (PropertyNotBilletedException exception) {
            System.out.println(exception);
         }
      }
      return false;
   }
   
    /**
   * Excludes in a properties all properties in the source with keys that
   * do not appear in the prototype. Both the prototype and source parameters
   * are not modified by this method.  Always returns false.
   *
   * @param   prototype    A Properties that contains the keys to be
   *                       ommitted in the exclusion Properties.
   * @param   source       The Properties to find values from.
   * @param   exclusion    The Properties where values are placed.
   * @see                  #includeProperties(Iterator, Properties, Properties)
   * @see                  #includeProperties(Properties, Properties, Properties)
   * @see                  #rebilletProperties(String,String,String,String)
   */
   public static boolean excludeProperties(Properties prototype, Properties source, Properties exclusion) {
      // Iterates the source keys, not the prototype's: only source entries whose key has no
      // prototype value are copied.
      Set keySet = source.keySet();
      Iterator sourceIndex = keySet.iterator();
      while (sourceIndex.hasNext()) {
         try {
            String key = (String) sourceIndex.next();
            // getProperty also consults the prototype's defaults, so a key present only in the
            // defaults counts as present.
            String value = prototype.getProperty(key);
            if (value == null) {
               billetProperty(key, source, exclusion);
            }
         }
         catch (PropertyNotBilletedException exception) {
            System.out.println(exception);
         }
      }
      return false;
   }
   
   /**
   * Copies a property from a source Properties to a target Properties. If
   * key is not defined as a property in the source Properties, the target
   * is unmodified and false is returned.
   *
   * @param   key       The key of the property.
   * @param   source    The source Properties.
   * @param   target    The target Properties.
   * @return            false if key is not a property of source.
   */
   public static boolean billetProperty(String key, Properties source, Properties target) throws PropertyNotBilletedException {
      // getProperty can find a value through the source's defaults even when the key is not in the
      // table itself; that case throws rather than copying an inherited value.
      String value = source.getProperty(key);
      if (value != null) {
         if (!source.containsKey(key)) {
            throw new PropertyNotBilletedException("The source property set doesn't contain the property:  " + key);
         }
         // put overwrites any value the target already has for this key.
         target.put(key, value);
         return true;
      }
      else {
         return false;
      }
   }
   
   /**
   * Writes properties to a fileName with a comment. This method is intended
   * as a convenience method for the store method of Properties.
   *
   * @param   fileName    The name of the file to write.
   * @param   properties  The Properties to write.
   * @param   comment     The comment to write.
   */
   public static void storeProperties(String fileName, Properties properties, String comment) {
      try {
         // The stream is closed once the properties are written, even if writing fails.
         FileOutputStream out = new FileOutputStream(fileName);
         try {
            properties.store(out, comment);
         }
         finally {
            out.close();
         }
      }
      catch (FileNotFoundException exception) {
         System.out.println(exception);
      }
      catch (IOException exception) {
         System.out.println(exception);
      }
   }
   /**
   * Rebillets properties from a file into a new set of properties. This
   * method is intended as a convenience method for the includeProperties
   * and excludeProperties methods.
   *
   * @param   prototypeFileName         The prototype file name.
   * @param   sourceFileName            The source file name.
   * @param   inclusionFileName         The inclusion file name.
   * @param   exclusionFileName         The exclusion file name.
   * @return                            true if the source and prototype
   *                                    files both exist, false otherwise.
   * @see     #includeProperties(Properties,Properties,Properties)
   * @see     #excludeProperties(Properties,Properties,Properties)
   */
   public static boolean rebilletProperties (String prototypeFileName, String sourceFileName, String inclusionFileName, String exclusionFileName) throws FileNotFoundException {
      try {
            File prototypeFile = new File(prototypeFileName);
            Properties prototype = new Properties();
            // Both files must exist and load before any output file is written, so a missing input
            // leaves no partial output.
            if (prototypeFile.exists()) {
               FileInputStream prototypeInputStream = null;
               prototypeInputStream = new FileInputStream(prototypeFile);
               prototype.load(prototypeInputStream);
               prototypeInputStream.close();
            }
            else {
               // Caught below and turned into a false return, despite the throws clause.
               throw new FileNotFoundException(prototypeFileName);
            }
            File sourceFile = new File(sourceFileName);
            Properties source = new Properties();
            if (sourceFile.exists()) {
               FileInputStream sourceInputStream = null;
               sourceInputStream = new FileInputStream(sourceFile);
               source.load(sourceInputStream);
               sourceInputStream.close();
            }
            else {
               throw new FileNotFoundException(sourceFileName);
            }
            // A null file name skips that output, so include and exclude can be run independently.
            if (inclusionFileName != null) {
               Properties inclusion = new Properties();
               includeProperties(prototype, source, inclusion);
               storeProperties(inclusionFileName, inclusion);
            }
            if (exclusionFileName != null) {
               Properties exclusion = new Properties();
               excludeProperties(prototype, source, exclusion);
               storeProperties(exclusionFileName, exclusion);
            }
      }
      catch (FileNotFoundException exception) {
         System.out.println(exception);
         return false;
      }
      catch (IOException exception) {
         System.out.println(exception);
         return false;
      }
      return true;
   }
   
   /**
   * Writes properties to a fileName without a comment. This method is
   * intended as a convenience method for the store method of Properties.
   *
   * @param   fileName    The name of the file to write.
   * @param   properties  The Properties to write.
   */
   public static void storeProperties(String fileName, Properties properties) {
      try {
         // Same stream handling as the three-argument storeProperties.
         FileOutputStream out = new FileOutputStream(fileName);
         try {
            properties.store(out, null);
         }
         finally {
            out.close();
         }
      }
      catch (FileNotFoundException exception) {
         System.out.println(exception);
      }
      catch (IOException exception) {
         System.out.println(exception);
      }
   }
}
