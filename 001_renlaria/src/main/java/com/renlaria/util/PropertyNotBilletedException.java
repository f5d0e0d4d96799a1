package com.renlaria.util;

/**
 * Thrown when a property cannot be carried from one property set to another.
 */
public class PropertyNotBilletedException extends Exception {

	/**
	 * The message is the text that getMessage returns.
	 */
	public PropertyNotBilletedException(String message) {
		super(message);
	}

}
