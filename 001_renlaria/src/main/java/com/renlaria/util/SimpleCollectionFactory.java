/*
 * Supplies a new, empty ArrayList, HashMap or HashSet on each call, none of them synchronized,
 * through the CollectionFactory interface.
 */
package com.renlaria.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimpleCollectionFactory
	implements
		CollectionFactory
{
	public List createList()
	{
		return new ArrayList();
	}
	
	public Map createMap()
	{
		return new HashMap();
	}
	
	public Set createSet()
	{
		return new HashSet();
	}
}
