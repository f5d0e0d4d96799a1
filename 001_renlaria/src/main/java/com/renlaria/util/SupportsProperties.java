package com.renlaria.util;

/**
 * An object that can carry arbitrary properties by key.
 */
public interface SupportsProperties
{
	/**
	 * Keys may be any object; how they compare is left to the implementation.
	 */
	public Object getProperty( Object key );

	public void putProperty( Object key, Object value );
}
