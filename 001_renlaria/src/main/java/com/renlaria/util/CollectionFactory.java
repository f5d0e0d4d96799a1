package com.renlaria.util;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Makes the collections that a class uses, so the kind of collection can be chosen by its user.
 */
public interface CollectionFactory
{
	/**
	 * Callers rely only on the List, Map and Set interfaces.
	 */
	public List createList();

	public Map createMap();

	public Set createSet();
}
