/*
 * A mutable value object holding one tree entry's label, checked state and enabled state. It has
 * no listeners, so its setters notify nobody of a change.
 */
package com.renlaria.gui.checkboxtree;

import org.apache.log4j.Logger;

public class CheckBoxNode
{
    private static Logger log = Logger.getLogger(CheckBoxNode.class.getName());
    
    private String text;
    private boolean selected;
    private boolean enabled;
    
    public CheckBoxNode(String theText, boolean isSelected, boolean isEnabled)
    {
        text = theText;
        selected = isSelected;
        enabled = isEnabled;
    }
    
    public boolean isEnabled()
    {
        return enabled;
    }
    
    public void setEnabled(boolean newValue)
    {
        enabled = newValue;
    }
    
    public boolean isSelected()
    {
        return selected;
    }
    
    public void setSelected(boolean newValue)
    {
        selected = newValue;
    }
    
    public String getText()
    {
        return text;
    }
    
    public void setText(String newValue)
    {
        text = newValue;
    }
    
    public String toString()
    {
        // Logs at debug level on every call. For text "Item", selected and disabled, the result is
        // "com.renlaria.gui.checkboxtree.CheckBoxNode[Item/true/false]".
        String str = getClass().getName() + "[" + text + "/" + selected + "/" + enabled + "]";
        getLog().debug("toString = " + str);
        return str;
    }
    
    private static Logger getLog()
    {
        return log;
    }
}
