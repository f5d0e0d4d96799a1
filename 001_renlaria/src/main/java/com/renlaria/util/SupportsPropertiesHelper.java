package com.renlaria.util;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Map;

/**
   <br>Description: delegate-capable implementation of
   <code>SupportsProperties</code>
*/

public class SupportsPropertiesHelper
	implements
		SupportsProperties,
    Serializable
{
	// Internal properties map.
	private Map map = null;
	
	public Object getProperty( Object key )
	{
    return map == null ? null : map.get( key );
	}
	
	public void putProperty( Object key, Object value )
	{
    // The map is created on the first put, so reading from an untouched helper returns null
    // without allocating.
    if( map == null )
    {
      // Hashtable rejects null keys and values, so putProperty throws NullPointerException for
      // either.
      map = new Hashtable();
    }
    map.put( key, value );
	}

  // Returns the internal map, or null if no property was put yet.
  public Map getMap()
  {
    return map;
  }
}
