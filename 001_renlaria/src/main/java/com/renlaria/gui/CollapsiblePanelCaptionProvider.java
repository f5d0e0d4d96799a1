package com.renlaria.gui;

/**
 * Provides captions to be placed next to a twirler in the collapsed and 
 * expanded state, according to whether the collapsed or expanded caption 
 * is requested. The captions returned for collapsed and expanded states should
 * usually be different, since the twirler button would otherwise become 
 * just a button that does not cue on something that it can literally change.
 */
public abstract class CollapsiblePanelCaptionProvider
{
	/** 
	 * @param isCollapsedCaption if true, the method should return the collapsed caption.
	 * Returns the collapsed caption if true, the expanded caption if false.
	 */
	public abstract String getCaption(boolean isCollapsedCaption);
	
	/**
	 * These defaults map onto getCaption, so a subclass has to implement only that one method.
	 */
	public String getCollapsedCaption()
	{
		return getCaption(true);
	}
	
	public String getExpandedCaption()
	{
		return getCaption(false);
	}
}
