/*
 * Reads the fields a class declares itself and the types of those fields, as the field-specific
 * subclass of MemberReader. The constructor has MemberReader call getMembersOfClass to build the
 * field list through the member filter, then passes that list to computeClassFilteredSet, which
 * calls getTypesFromMember on each field and merges the results. Both collections are fixed once
 * construction ends.
 */
package com.renlaria.util.codegen;

import com.renlaria.util.Filter;
import com.renlaria.util.FilteredArrayList;
import com.renlaria.util.FilteredSet;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class FieldReader extends MemberReader {
  private FilteredArrayList fieldList;
  private FilteredSet usedTypeSet;

  public FieldReader(Class cls, Filter clsFilter, Filter fieldFilter) {
    super(cls, clsFilter, fieldFilter);
    // The field list has to exist before the type set is computed, because computeClassFilteredSet
    // iterates over it.
    fieldList = this.computeMemberFilteredList();
    usedTypeSet = super.computeClassFilteredSet(fieldList);
  }

  /**
   * Copies the field list into a new array sized to the list, in list order.
   */
  public Field[] getFieldsArray() {
    Field[] retval = new Field[fieldList.size()];

    Iterator iterator = fieldList.iterator();
    int i = 0;

    while (iterator.hasNext()) {
      retval[i++] = (Field) iterator.next();
    }

    return retval;
  }

  public ArrayList getFieldsList() {
    return fieldList;
  }

  public Class[] getTypesArray() {
    Class[] retval = new Class[usedTypeSet.size()];

    Iterator iterator = usedTypeSet.iterator();

    int i = 0;

    while (iterator.hasNext()) {
      retval[i++] = (Class) iterator.next();
    }

    return retval;
  }

  /**
   * Returns the live set itself; FilteredSet is returned under its HashSet type here.
   */
  public HashSet getTypeSet() {
    return usedTypeSet;
  }

  /**
   * getDeclaredFields yields the fields declared in cls itself at every access level but no
   * inherited ones; each is added to a list built with the member filter.
   */
  protected FilteredArrayList getMembersOfClass(Class cls, Filter memFilter) {
    FilteredArrayList retval = new FilteredArrayList(memFilter);
    Field[] fields;
    int i;
    int numFields;

    if (cls == null) {
      throw new NullPointerException(
          "The java.lang.Class passed in to this field is null");
    }

    fields = cls.getDeclaredFields();

    numFields = fields.length;
    for (i = 0; i < numFields; i++) {
      retval.add(fields[i]);
    }

    return retval;
  }

  /**
   * A field contributes exactly one type, its declared type; for an int[] field that is the array
   * class int[] itself, not int.
   */
  protected FilteredSet getTypesFromMember(Object fieldObj, Filter classFilter) {
    FilteredSet retval = new FilteredSet(classFilter);
    Field field;

    if (fieldObj == null) {
      throw new NullPointerException(
          "The java.lang.reflect.Field passed into this field is null");
    }
    field = (Field) fieldObj;
    retval.add(field.getType());

    return retval;
  } // end getTypesFromMember
} // end FieldReader
