package com.renlaria.gui.nongui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.apache.commons.lang.ObjectUtils;

/**
 * Calls its runnable only when the new value differs from the old one, by the rule in
 * propertyChanged.
 */
public class TruePropertyChangeListener implements PropertyChangeListener
{
    /**
     * The runnable, as a field, since there is only one per listener.
     * It is run only when the property value really changed.
     */
    protected PropertyChangeRunnable runnable;
    
    public TruePropertyChangeListener(PropertyChangeRunnable theRunnable) {
        this.runnable = theRunnable;
    }
    
    public void propertyChange(PropertyChangeEvent pce) {
        Object oldValue = pce.getOldValue();
        Object newValue = pce.getNewValue();
        
        // Events whose old and new values are equal are dropped here. Subclasses can widen what
        // counts as "the same" by overriding propertyChanged.
        if(propertyChanged(oldValue, newValue)) {
            runnable.run(oldValue, newValue);
        }
    }
    
    /**
     * Template method to implement property change. Returns true for any
     * property change. 
     * This method determines, from the listening agent's perspective, 
     * whether the two property values hold a <CODE>property change</CODE> 
     * from that agent's perspective.
     * @return False if the two values can be considered "the same" 
     * for a particular purpose.
     */
    public boolean propertyChanged(Object oldValue, Object newValue) {
        // ObjectUtils.equals accepts nulls: two nulls count as equal, and null against a value
        // counts as a change.
        return !ObjectUtils.equals(oldValue, newValue);
    }

}
