package com.renlaria.util;

import java.io.Serializable;

/**
 * QueryCriterion is used to specify limits to queries by adding a criterion
 * containing the name of an attribute, a query operator, and a value.
 */

public class QueryCriterion implements Serializable {

    /**
     * Defaults keep the name and value non-null for the JavaBeans constructor, while the operator
     * starts as null.
     */
    private String attributeName = "";
    private QueryOperator queryOperator = null;
    /**
     * Typed as Object so the value can be a String, a number or a date, depending on the operator.
     */
    private Object value = "";

    /**
     * No argument constructor to support the use of JavaBeans.
     */

    public QueryCriterion() {
        super();
    }

    /**
     * Public constructor used to specify an attribute in a query, the operator applied to it, and a value for it.
     *
     * @param   name    the name of the attribute to be used in the query
     * @param   op      the operator for the query
     * @param   value   the value of the attribute for the query
     */

    public QueryCriterion(String name, QueryOperator op, Object value) {
        super();
        // Goes through the setters so that subclass overrides apply.
        setAttributeName(name);
        setQueryOperator(op);
        setValue(value);
    }

    /**
     * Returns attributeName for the QueryCriterion.
     *
     * @return  an attribute name
     */

    public String getAttributeName() {
        return attributeName;
    }

    /**
     * Sets attributeName for the QueryCriterion.
     *
     * @param   newValue    the value to set
     */

    public void setAttributeName(String newValue) {
        attributeName = newValue;
    }

    /**
     * Returns queryOperator for the QueryCriterion.
     *
     * @return  an operator
     */

    public QueryOperator getQueryOperator() {
        return queryOperator;
    }

    /**
     * Sets queryOperator for the QueryCriterion.
     *
     * @param   anOperator    the value to set
     */

    public void setQueryOperator(QueryOperator anOperator) {
        queryOperator = anOperator;
    }

    /**
     * Returns the value set for the QueryCriterion.
     *
     * @return  a comparison value
     */

    public Object getValue() {
        return value;
    }

    /**
     * Sets the value to be used for the QueryCriterion.
     *
     * @param   newValue    the value to set
     */

    public void setValue(Object newValue) {
        value = newValue;
    }

    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("attr: ");
        sbuf.append(getAttributeName());
        sbuf.append(", relOp key: ");
        // Uses the field directly; a null operator prints as "null".
        sbuf.append(queryOperator);
        sbuf.append(", value: ");
        sbuf.append(getValue());
        return sbuf.toString();
    }

}
