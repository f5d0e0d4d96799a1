package com.renlaria.rosetta;

/**
 * One key and value pair read from a properties file line; either part may be null.
 */
class KeyValue {

	/**
	 * The no-argument constructor leaves both null, which isEmpty reports as empty.
	 */
	String key;
	String value;

	KeyValue() {
	}

	KeyValue(String key, String value) {
		this.key = key;
		this.value = value;
	}

	/**
	 * Only the key counts, so a "key=" line with no value is not empty.
	 */
	boolean isEmpty() {
		return key == null;
	}
}
