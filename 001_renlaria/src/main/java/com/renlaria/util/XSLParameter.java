package com.renlaria.util;

/**
 * A name and value passed to a stylesheet as a parameter.
 */
public class XSLParameter {

	private String name;
	/**
	 * Any object is accepted; the constructor stores it unchecked, so it may be null.
	 */
	private Object value;

	public XSLParameter(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

}
