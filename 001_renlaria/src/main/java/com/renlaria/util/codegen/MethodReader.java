package com.renlaria.util.codegen;

import com.renlaria.util.Filter;
import com.renlaria.util.FilteredArrayList;
import com.renlaria.util.FilteredSet;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads the declared methods of one class and collects the return, parameter and exception types
 * they use.
 */
public class MethodReader extends MemberReader {
  private FilteredArrayList methodList;
  private FilteredSet usedTypeSet;

  /**
   * The constructor initializes the MethodReader, the method and type
   * collections.
   *
   * @param cls The source class (from which to get the Method collection)
   * @param clsFilter The filter to apply to the types used by the methods
   * @param methodFilter The specifics for filtering the Method collection
   */
  public MethodReader(Class cls, Filter clsFilter, Filter methodFilter) {
    super(cls, clsFilter, methodFilter);
    // Must come before the type set is computed, which iterates this list.
    methodList = this.computeMemberFilteredList();
    usedTypeSet = super.computeClassFilteredSet(methodList);
  }

  public Method[] getMethodsArray() {
    Method[] retval = new Method[methodList.size()];

    Iterator iterator = methodList.iterator();
    int i = 0;

    while (iterator.hasNext()) {
      retval[i++] = (Method) iterator.next();
    }

    return retval;
  }

  public ArrayList getMethodsList() {
    return methodList;
  }

  public Class[] getTypeArray() {
    Class[] retval = new Class[usedTypeSet.size()];

    Iterator iterator = usedTypeSet.iterator();

    int i = 0;

    while (iterator.hasNext()) {
      retval[i++] = (Class) iterator.next();
    }

    return retval;
  }

  public FilteredSet getTypeSet() {
    return usedTypeSet;
  }

  protected FilteredArrayList getMembersOfClass(Class cls, Filter memFilter) {
    FilteredArrayList retval = new FilteredArrayList(memFilter);
    Method[] methods;
    int i;
    int numMethods;

    if (cls == null) {
      throw new NullPointerException(
          "The java.lang.Class passed in to this method is null");
    }

    // Only methods declared directly on the class are read; inherited methods and constructors are
    // not included.
    methods = cls.getDeclaredMethods();

    numMethods = methods.length;
    for (i = 0; i < numMethods; i++) {
      retval.add(methods[i]);
    }

    return retval;
  }

  /**
   * For a method such as int f(String s) throws IOException, the set receives int, String and
   * IOException before the class filter drops any.
   */
  protected FilteredSet getTypesFromMember(Object methodObj, Filter classFilter) {
    FilteredSet retval = new FilteredSet(classFilter);
    Method method;
    int i;
    Class[] cls;

    if (methodObj == null) {
      throw new NullPointerException(
          "The java.lang.reflect.Method passed into this method is null");
    }
    method = (Method) methodObj;

    // the return type
    method.getReturnType();
    retval.add(method.getReturnType());

    // the parameters to the method
    cls = method.getParameterTypes();

    for (i = 0; i < cls.length; i++) {
      retval.add(cls[i]);
    }

    // the exeptions that a method throws
    cls = method.getExceptionTypes();

    for (i = 0; i < cls.length; i++) {
      retval.add(cls[i]);
    }

    return retval;
  } // end getTypesFromMember
} // end MethodReader
