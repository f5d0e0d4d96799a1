/*
 * Grants permission unconditionally. All instances, including subclass instances, are equal and
 * share hash code 1.
 */
package com.renlaria.gui.panel;

public class DefaultGUIAuthorizer implements GUIAuthorizer
{

    public boolean isAllowed()
    {
        return true;
    }
    
	public boolean equals(Object o)
	{
		if( o instanceof DefaultGUIAuthorizer )
        {
            return true;
        }
        
        return false;
	}
    
    public int hashCode()
    {
        return 1;
    }

}
