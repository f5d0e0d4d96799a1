package com.renlaria.gui.smartproperty;

import javax.swing.JComponent;

/**	this interface is to do magic when a Component is supposed to be updated
	with a new value, and it is a more particular update than can be gleaned
	from the Java bean property name, the jcomponent name, or the class of 
    the component and whatever default mappings may exist.
*/
public interface ComponentUpdater {
    /**
     * Pushes newValue into component; implementations choose how it is shown and may cast the
     * component to a specific type.
     */
    void updateComponent(JComponent component, Object newValue);
}
