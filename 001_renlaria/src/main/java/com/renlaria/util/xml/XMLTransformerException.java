package com.renlaria.util.xml;

/**
 * Wraps whatever stopped a transformation; the message is the cause's message.
 */
public class XMLTransformerException extends Exception {

	public XMLTransformerException(Exception cause) {
		// The message is null when the cause carries no message.
		super(cause.getMessage(), cause);
	}

}
