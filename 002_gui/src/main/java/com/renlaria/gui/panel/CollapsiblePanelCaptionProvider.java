/*
 * Derives caption text from the collapsed state: subclasses implement getCaption, and both
 * convenience getters delegate to it.
 */
package com.renlaria.gui.panel;

public abstract class CollapsiblePanelCaptionProvider 
{
	public abstract String getCaption(boolean isCollapsed);
	
	public String getCollapsedCaption() {
		return getCaption(true);
	}
	
	public String getExpandedCaption() {
		return getCaption(false);
	}
}
