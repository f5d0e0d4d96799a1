package com.renlaria.util;

/**
 * Answers a yes-or-no question on demand, for instance whether an action may be enabled.
 */
public interface BooleanEvaluator {

	/**
	 * Asked each time the answer is needed, so it may change between calls.
	 */
	public boolean getBooleanValue();

}
