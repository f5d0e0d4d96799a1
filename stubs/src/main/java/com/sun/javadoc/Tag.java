// Stand-in for the com.sun.javadoc API that JDK 13 removed; only the members XMLMetricsDoclet calls.
package com.sun.javadoc;

/**
 * A piece of a comment: "Text" for plain text, else the tag name with its "@", as "@see" or "@link".
 */
public class Tag {

	private final String name;
	private final String text;

	Tag(String name, String text) {
		this.name = name;
		this.text = text;
	}

	public String name() {
		return name;
	}

	public String text() {
		return text;
	}
}
