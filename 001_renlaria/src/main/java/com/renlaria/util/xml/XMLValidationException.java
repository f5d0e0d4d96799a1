package com.renlaria.util.xml;

/**
 * Wraps whatever stopped the validator from being set up; the message is the cause's message.
 */
public class XMLValidationException extends Exception {

	public XMLValidationException(Exception cause) {
		// The message is null when the cause carries no message.
		super(cause.getMessage(), cause);
	}

}
