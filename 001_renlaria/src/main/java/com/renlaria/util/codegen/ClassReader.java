/*
 * Collects, for one or more classes, their declared methods and fields through reflection and the
 * set of types those members use. Each constructor keeps the non-null source classes and builds
 * one MethodReader and one FieldReader per class, stored in two Hashtables keyed by the Class. It
 * then merges every reader's type set into one FilteredSet built with the class filter.
 * populateClassToHashtables must run before populateTypeSet, since the latter reads the readers
 * back out of the tables. The getters only read these prebuilt structures, and a class that was
 * not a source class yields an empty array or list.
 */
package com.renlaria.util.codegen;

import com.renlaria.util.Filter;
import com.renlaria.util.FilteredSet;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class ClassReader {
  private ArrayList sourceClasses; // source classes
  private FilteredSet typeSet; // types used by members of the source classes
  /**
   * Maps each source Class to its MethodReader; filled once during construction and read by the
   * method getters and by populateTypeSet.
   */
  protected Hashtable clsToMethodsHash;
  /**
   * Maps each source Class to its FieldReader, filled and read the same way as clsToMethodsHash.
   */
  protected Hashtable clsToFieldsHash;

  private Filter classFilter = null;
  private Filter methodFilter = null;
  private Filter fieldFilter = null;

  /**
   * A null array throws NullPointerException, but null entries inside it are skipped, so an array
   * of {A, null, B} reads only A and B.
   */
  public ClassReader(Class[] classes, Filter clsfilter, Filter methFilter,
      Filter fldFilter) {
    clsToMethodsHash = new Hashtable();
    clsToFieldsHash = new Hashtable();
    sourceClasses = new ArrayList();

    if (classes == null) {
      throw new NullPointerException("Class array passed to constructor is null");
    } else {
      // The filters must be stored before the readers are built, because populateClassToHashtables
      // passes these fields to every reader.
      classFilter = clsfilter;
      methodFilter = methFilter;
      fieldFilter = fldFilter;
      // The type set is created with the class filter before population, so every type merged
      // later is added through a set constructed with that filter.
      typeSet = new FilteredSet(classFilter);
      for (int i = 0; i < classes.length; i++) {
        if (classes[i] != null) {
          sourceClasses.add(classes[i]);
        }
      }

      populateClassToHashtables();
      populateTypeSet();
    }
  }

  /**
   * Same setup as the array constructor for exactly one class; a null class throws
   * NullPointerException before anything is read.
   */
  public ClassReader(Class cls, Filter clsfilter, Filter methFilter, Filter fldFilter) {
    clsToMethodsHash = new Hashtable();
    clsToFieldsHash = new Hashtable();
    sourceClasses = new ArrayList();

    if (cls == null) {
      throw new NullPointerException("Class passed to constructor is null");
    } else {
      classFilter = clsfilter;
      methodFilter = methFilter;
      fieldFilter = fldFilter;
      typeSet = new FilteredSet(classFilter);
      sourceClasses.add(cls);

      populateClassToHashtables();
      populateTypeSet();
    }
  }

  /**
   * Copies the merged type set into an array sized to the set, in the set's iteration order; the
   * index advances only when a non-null element is copied.
   */
  public Class[] getTypeArray() {
    Class[] retval = new Class[typeSet.size()];

    Iterator iterator = typeSet.iterator();
    int i = 0;
    while (iterator.hasNext()) {

      Class cls = (Class) iterator.next();
      if (cls != null) {
        retval[i++] = cls;
      }
    }

    return retval;
  }

  public FilteredSet getTypeSet() {
    return typeSet;
  }

  /**
   * Copies the class's method list into a new array; a class with no MethodReader gets a
   * zero-length array, and a null cls makes Hashtable.get throw NullPointerException.
   */
  public Method[] getMethodsArrayForClass(Class cls) {
    Method[] retval = new Method[0];
    ArrayList methodList;
    Method method;
    MethodReader methodReader;
    Iterator iterator;
    int i;

    methodReader = (MethodReader) clsToMethodsHash.get(cls);

    if (methodReader != null) {
      methodList = methodReader.getMethodsList();

      iterator = methodList.iterator();
      i = 0;

      retval = new Method[methodList.size()];
      while (iterator.hasNext()) {
        method = (Method) iterator.next();

        if (method != null) {
          retval[i++] = method;
        }
      }
    } else {
      return retval;
    }

    return retval;
  }

  /**
   * Hands back the MethodReader's own list rather than a copy, so changes made by a caller are
   * seen by later calls; an unknown class gets a fresh empty list.
   */
  public ArrayList getMethodsListForClass(Class cls) {
    ArrayList retval = new ArrayList();
    ArrayList methodList = null;
    MethodReader methodReader;

    methodReader = (MethodReader) clsToMethodsHash.get(cls);

    if (methodReader != null) {
      methodList = methodReader.getMethodsList();
      retval = methodList;
    }

    return retval;
  }

  /**
   * Field counterpart of getMethodsArrayForClass: the early return gives a zero-length array for a
   * class that has no FieldReader.
   */
  public Field[] getFieldsArrayForClass(Class cls) {
    Field[] retval = new Field[0];
    ArrayList fieldList;
    Field field;
    FieldReader fieldReader;
    Iterator iterator;
    int i;

    fieldReader = (FieldReader) clsToFieldsHash.get(cls);

    if (fieldReader == null) {
      return retval;
    }

    fieldList = fieldReader.getFieldsList();

    iterator = fieldList.iterator();
    i = 0;

    retval = new Field[fieldList.size()];
    while (iterator.hasNext()) {
      field = (Field) iterator.next();

      if (field != null) {
        retval[i++] = field;
      }
    }

    return retval;
  }

  /**
   * Returns the FieldReader's own list, not a copy, or a new empty list for an unknown class.
   */
  public ArrayList getFieldsListForClass(Class cls) {
    ArrayList retval = new ArrayList();
    ArrayList fieldList = null;
    FieldReader fieldReader;

    fieldReader = (FieldReader) clsToFieldsHash.get(cls);

    if (fieldReader != null) {
      fieldList = fieldReader.getFieldsList();
      retval = fieldList;
    }

    return retval;
  }

  /**
   * Each reader reads its members and their types inside its own constructor, so all reflection
   * happens here. A class listed twice is put twice, the second readers replacing the first under
   * the same key.
   */
  private void populateClassToHashtables() {
    Iterator clsIterator;
    Class cls;

    clsIterator = sourceClasses.iterator();

    while (clsIterator.hasNext()) {
      cls = (Class) clsIterator.next();
      if (cls != null) {
        clsToMethodsHash.put(cls, new MethodReader(cls, classFilter, methodFilter));
        clsToFieldsHash.put(cls, new FieldReader(cls, classFilter, fieldFilter));
      }
    }
  }

  /**
   * Merges the type sets of both readers of every source class into typeSet; run before
   * populateClassToHashtables, both lookups would return null and nothing would be added.
   */
  private void populateTypeSet() {
    // iterate over all classes and add all types
    Iterator clsIterator;
    Class cls;
    MethodReader methodReader;
    FieldReader fieldReader;
    Set set;

    clsIterator = sourceClasses.iterator();

    while (clsIterator.hasNext()) {
      cls = (Class) clsIterator.next();
      methodReader = (MethodReader) clsToMethodsHash.get(cls);
      fieldReader = (FieldReader) clsToFieldsHash.get(cls);

      // add methodReadertypes
      if (methodReader != null) {
        set = methodReader.getTypeSet();
        if (set != null) {
          typeSet.addAll(set);
        }
      }

      // add field reader types
      if (fieldReader != null) {
        set = fieldReader.getTypeSet();
        if (set != null) {
          typeSet.addAll(set);
        }
      }
    }
  }
}
