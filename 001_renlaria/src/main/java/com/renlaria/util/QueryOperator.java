package com.renlaria.util;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * QueryOperator is a type-safe enumeration of the operators used for a query.
 * Deserialized instances are resolved to the canonical constants.
 * <p>
 * Used in QueryCriterion for querying.
 *
 * @see QueryCriterion
 */
public final class QueryOperator implements Serializable {
    
    /**
     * Must be declared before the constants: static initializers run in textual order, and each
     * constructor registers itself here.
     */
    private static Map allOperators = new HashMap();

    private String stringRepresentation = null;

    private QueryOperator(String aStringRepresentation) {
        super();
        stringRepresentation = aStringRepresentation;
        // Keyed by the display text, so two operators with the same text would make readResolve
        // return the later one.
        allOperators.put(stringRepresentation, this);
    }
    
    public String getStringRepresentation() {
        return stringRepresentation;
    }
    
    public String toString() {
        return getStringRepresentation();
    }

    /**
     * Maps a deserialized copy back to the shared constant, so comparisons with == against the
     * constants keep working after serialization. An unknown text resolves to null.
     */
    private Object readResolve() throws ObjectStreamException {
        return allOperators.get(stringRepresentation);
    }

    /**
     * Identity checks are valid only because readResolve keeps the instances canonical.
     */
    public boolean isDateOperator() {
        if (this == DATE_ON) {
            return true;
        }
        if (this == DATE_NOT_ON) {
            return true;
        }
        if (this == DATE_ON_OR_BEFORE) {
            return true;
        }
        if (this == DATE_ON_OR_AFTER) {
            return true;
        }
        if (this == DATE_BEFORE) {
            return true;
        }
        if (this == DATE_AFTER) {
            return true;
        }
        return false;
    }
    
    /**
     * Choice attribute equals; i.e., "is".  Use with Strings and equal to that String.
     */
    public static final QueryOperator CHOICE_IS = new QueryOperator("Choice is");

    /**
     * Choice attribute not equals; i.e., "is not".  Use with Strings and not equal to that String.
     */
    public static final QueryOperator CHOICE_IS_NOT = new QueryOperator("Choice is not");

    /**
     * String attribute equals; i.e., "is".  Use with Strings and equal to that String.
     */
    public static final QueryOperator STR_IS = new QueryOperator("String is");

    /**
     * String attribute not equals; i.e., "is not".  Use with Strings and not equal to that String.
     */
    public static final QueryOperator STR_IS_NOT =  new QueryOperator("String is not");

    /**
     * String attribute before operator; i.e., "before".  Use with Strings and less than String
     */
    public static final QueryOperator STR_BEFORE = new QueryOperator("String before");

    /**
     * String attribute after operator; i.e., "after".  Use with Strings and greater than String
     */
    public static final QueryOperator STR_AFTER = new QueryOperator("String after");

    /**
     * String attribute starts with operator; i.e., "starts with".  Use with Strings and starting with String
     */
    public static final QueryOperator STR_STARTS_WITH = new QueryOperator("String starts with");

    /**
     * String attribute ends with operator; i.e., "ends with".  Use with Strings and ending with String
     */
    public static final QueryOperator STR_ENDS_WITH = new QueryOperator("String ends with");

    /**
     * String attribute contains operator; i.e., "contains".  Use with Strings and containing String.
     */
    public static final QueryOperator STR_CONTAINS = new QueryOperator("String contains");

    /**
     * Number attribute equals operator; i.e., "==".
     */
    public static final QueryOperator NUM_EQUAL = new QueryOperator("Number ==");

    /**
     * Number attribute not equals operator; i.e., "!=".
     */
    public static final QueryOperator NUM_NOT_EQUAL = new QueryOperator("Number !=");

    /**
     * Number attribute less than operator; i.e., "<".
     */
    public static final QueryOperator NUM_LESS_THAN = new QueryOperator("Number <");

    /**
     * Number attribute less than or equal to operator; i.e., "<=".
     */
    public static final QueryOperator NUM_LESS_THAN_OR_EQUAL = new QueryOperator("Number <=");

    /**
     * Number attribute greater than operator; i.e., ">".
     */
    public static final QueryOperator NUM_GREATER_THAN = new QueryOperator("Number >");

    /**
     * Number attribute greater than or equal to operator; i.e., ">=".
     */
    public static final QueryOperator NUM_GREATER_THAN_OR_EQUAL = new QueryOperator("Number >=");

    /**
     * Date attribute on operator; i.e., "on".
     */
    public static final QueryOperator DATE_ON = new QueryOperator("Date on");

    /**
     * Date attribute not on operator; i.e., "not on".
     */
    public static final QueryOperator DATE_NOT_ON = new QueryOperator("Date not on");

    /**
     * Date attribute on or before operator; i.e., "on or before".
     */
    public static final QueryOperator DATE_ON_OR_BEFORE = new QueryOperator("Date on or before");

    /**
     * Date attribute on or after operator; i.e., "on or after".
     */
    public static final QueryOperator DATE_ON_OR_AFTER = new QueryOperator("Date on or after");

    /**
     * Date attribute before operator; i.e., "before".
     */
    public static final QueryOperator DATE_BEFORE = new QueryOperator("Date before");

    /**
     * Date attribute after operator; i.e., "after".
     */
    public static final QueryOperator DATE_AFTER = new QueryOperator("Date after");

    /**
     * Attribute is null operator; i.e., "is null".
     */
    public static final QueryOperator IS_NULL = new QueryOperator("is null");

    /**
     * Non-null attribute "is not null" operator; i.e., "is not null".
     */
    public static final QueryOperator IS_NOT_NULL = new QueryOperator("is not null");

}
