package com.renlaria.util.codegen;

import com.renlaria.util.Filter;
import com.renlaria.util.FilteredArrayList;
import com.renlaria.util.FilteredSet;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Abstract base class for any of the classes that need to
 * read attributes of some member of a class.  For instance,
 * MethodReader or FieldReader
 */
public abstract class MemberReader {
  /**
   * The class for which attributes will be read.
   */
  private Class sourceClass;
  /**
   * The filter on the class to be read.
   */
  private Filter classFilter;

  /**
   * The filter on the members of the class.
   */
  private Filter memberFilter;


  /**
   * Constructor for the MemberReader.  The source class, class filter
   * and member filter must be specified.
   *
   * @param cls The source class
   * @param clsfilter The filter to apply to the source class
   * @param memFilter The filter to apply to each member in this class
   */
  public MemberReader(Class cls, Filter clsfilter, Filter memFilter) {
    // The source class is required; both filters are stored as given, including null.
    if (cls == null) {
      throw new NullPointerException(
          "Source class supplied to constructor is null");
    } else {
      sourceClass = cls;
      classFilter = clsfilter;
      memberFilter = memFilter;
    }
  }

  /**
   * A helper to collect all the desired members in the source class.  This
   * method must be specific to each different kind of member (Method vs. Field).
   *
   * @param cls The source class
   * @param memFilter The filter to apply to the member
   * @return a list of the members
   * @see FieldReader
   */
  protected abstract FilteredArrayList getMembersOfClass(Class cls, Filter memFilter);

  /**
   * Helper to collect the members in a particular source class.
   * @return a list of the members
   */
  protected FilteredArrayList computeMemberFilteredList() {
    FilteredArrayList memberArrayList;

    // Subclasses decide which kind of member is read; the member filter is applied by the list
    // they return.
    memberArrayList = getMembersOfClass(sourceClass, memberFilter);

    return memberArrayList;
  }

  /**
   * Helper to collect the types used by a member.  This method must be
   * specific to each different kind of member (Method vs. Field).
   *
   * @return a set of the types
   */
  protected abstract FilteredSet getTypesFromMember(Object member, Filter classFilter);

  /**
   * Helper to collect all classes used by a member in the source class.
   *
   * @param memberList list of members for the source class
   * @return set of classes for all the members
   * @see FieldReader
   */
  protected FilteredSet computeClassFilteredSet(ArrayList memberList) {
    // Each member's types are filtered once in getTypesFromMember and again on adding here, both
    // with the same class filter, and duplicates across members collapse into one entry.
    FilteredSet retval = new FilteredSet(classFilter);

    Iterator iterator = memberList.iterator();
    while (iterator.hasNext()) {
      // A null member in the list makes the subclass implementations throw NullPointerException.
      retval.addAll(getTypesFromMember(iterator.next(), classFilter));
    }

    return retval;
  }
}
