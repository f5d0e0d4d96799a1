package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * A <code>JPanel</code> extension that has the ability to collapse 
 * or expand, using a binary input by the user to cause some optionally
 * visible extra user-interface components to be visible or invisible.
 * A <code>CollapsiblePanelCaptionProvider</code> is used to determine 
 * a caption to be shown next to the twirler component. The captions
 * should differ from one another for the cases of whether the panel is
 * collapsed or expanded.
 *
 * A typical usage would be for a pair of input fields that can be 
 * specified or not - the input fields would appear as collapsed when
 * neither one is to be explicitly viewed.
 * 
 * Typically, the collapsed state should be the state to which the 
 * user could revert without losing data input to other components
 * outside of the collapsed panel.
 */
public class CollapsiblePanel extends JPanel
{
/** 
 * A component that contains the (typically
 * optionally visible) components in their expanded state.
 */
private Component expandedContentComponent;

/** 
 * An optional component that may be placed in the top right
 * of the panel when it is expanded. 
 */
private Component expandedTopRightComponent;

/** A panel containing a twirler and a caption.*/
private JPanel twirlerCaptionPanel;

private JLabel captionLabel = new JLabel();
private TBorderlessButton twirlerButton = new TBorderlessButton();

private boolean isCollapsed;

private CollapsiblePanelCaptionProvider captionProvider;

/** The action to use to collapse the panel. */
private TwirlerAction collapseAction = new TwirlerAction(this, true);

/** The action to use to expand the panel. */
private TwirlerAction expandAction = new TwirlerAction(this, false);

/** Icon to use for initiating collapse. */
static ImageIcon iconToCollapse = GUIUtilities.getImageIcon("twirler-down.png");

/** Icon to use for initiating expansion of the input panel. */
static ImageIcon iconToExpand = GUIUtilities.getImageIcon("twirler-right.png");

/**
 * Constructor. If the top right component is non-null, it is placed at the
 * top right of the panel when the panel is expanded.
 * The <code>CollapsiblePanel</code> is initially collapsed if
 * <code>wantInitiallyCollapsed</code> is true, otherwise expanded.
 */
public CollapsiblePanel(Component anExpandedContentComponent,  
	Component anExpandedTopRightComponent,
	CollapsiblePanelCaptionProvider aCaptionProvider,
	boolean wantInitiallyCollapsed)
{ 
	super(new BorderLayout());
	init(anExpandedContentComponent, anExpandedTopRightComponent, 
		aCaptionProvider,
		wantInitiallyCollapsed);	
}

protected void init(Component anExpandedContentComponent,
	Component anExpandedTopRightComponent, 
	CollapsiblePanelCaptionProvider aCaptionProvider,
	boolean wantInitiallyCollapsed)
{
	expandedContentComponent = anExpandedContentComponent;
		
	expandedTopRightComponent = anExpandedTopRightComponent;
	
	captionProvider = aCaptionProvider;
	setupTwirlerCaptionPanel();
	
	// The collapsed state must be set last, because it places the components and therefore needs
	// the caption panel to exist.
	setCollapsed(wantInitiallyCollapsed);
}

/** 
 * The height of the vertical strut next to the caption. It should
 * accommodate whatever top right component is present.
 */
protected int getMinimumHeight()
{
	int h = 0;
		
	if (expandedTopRightComponent != null)
	{				
		Dimension dim = expandedTopRightComponent.getPreferredSize();
		if (dim != null) h = dim.height;
	}	
	return h;
}

/** After calling this method, <code>setCollapsed()</code> must be called.*/
protected void setupTwirlerCaptionPanel()
{
	initTwirlerButton();

	twirlerCaptionPanel = new JPanel();		
	twirlerCaptionPanel.add(twirlerButton);									
	// The strut keeps the caption row at least as tall as the top right component, so the row
	// keeps its height when that component is hidden on collapse.
	twirlerCaptionPanel.add( Box.createVerticalStrut(getMinimumHeight()) );
	twirlerCaptionPanel.add(captionLabel);
}

public void updateCaption()
{
	getCaptionLabel().setText(getCaption());
}	

protected String getCaption()
{
	String caption = null;
	if (getCaptionProvider() != null)
		caption = isCollapsed ? getCaptionProvider().getCollapsedCaption() :
			getCaptionProvider().getExpandedCaption();
	return caption;
}

protected CollapsiblePanelCaptionProvider getCaptionProvider()
{
	return captionProvider;
}

public void setCollapsed(boolean wantCollapsed)
{
	isCollapsed = wantCollapsed;	
	
	// This calls the provider with no null check, so setCollapsed throws a NullPointerException
	// when no caption provider was given, unlike getCaption.
	captionLabel.setText(getCaptionProvider().getCaption(isCollapsed));	
	placeComponents();
}

protected JLabel getCaptionLabel()
{
	return captionLabel;
}

/** Returns the button that toggles expanding and collapsing.*/
protected JButton getTwirlerButton()
{
	return twirlerButton;
}

/**
 * Sets a new component that goes at the top right of the panel
 * when the panel is expanded.
 * 
 * @param newComponent the new component - if null, nothing is set.
 */
public void setExpandedTopRightComponent(Component newComponent)
{
	// A null argument leaves the current component in place. The new component appears only once
	// placeComponents runs again, and the strut height is not recomputed.
	if (newComponent != null)		
		expandedTopRightComponent = newComponent;
}

public Component getExpandedContentComponent()
{
	return expandedContentComponent;
}

/**
 * Places the components within the container according to whether
 * the <code>CollapsiblePanel</code> is collapsed or expanded.
 */
protected void placeComponents()
{
	 // The button is given the action for the opposite state, so clicking it toggles the panel.
	 twirlerButton.setAction(isCollapsed ? expandAction : collapseAction);
	 // Everything is removed first, so the shared caption panel is only ever held by one parent.
	 removeAll();
	 if (isCollapsed)
	 {
	 	add(twirlerCaptionPanel, BorderLayout.WEST);
	 }
	 else
	 {
	 	JPanel topPanel = new JPanel(new BorderLayout());		
		topPanel.add(twirlerCaptionPanel, BorderLayout.WEST);
		
		if (expandedTopRightComponent != null)
			topPanel.add(expandedTopRightComponent, BorderLayout.EAST);
	 	add(topPanel, BorderLayout.NORTH);	
				
		if (expandedContentComponent != null)
			add(expandedContentComponent, BorderLayout.CENTER);
	 }
	
	refresh();	
}

public void refresh()
{
	// repacking at this point effects window size.
	Window window = SwingUtilities.getWindowAncestor(this);
	// Packing resizes the window to fit the new layout; a panel that is not inside a window is
	// left alone.
	if (window != null) window.pack();
}

protected void initTwirlerButton()
{
	twirlerButton.setPressedIcon( GUIUtilities.getImageIcon("twirler-halfway.png") );
	twirlerButton.setContentAreaFilled(false);
	twirlerButton.setOpaque(true);
}

/** An <code>Action</code> for expanding or collapsing the panel.*/
static class TwirlerAction extends AbstractAction
{
	private boolean isCollapseAction;
	private final CollapsiblePanel panel;
	
	/** 
	 * @param pIsCollapseAction if true, this will be an action to transition
	 *   into the collapsed state. Otherwise, it will be an action to transition
	 *   into the expanded state.
	 */
	TwirlerAction(CollapsiblePanel panel, boolean pIsCollapseAction)
	{
		// The icon, not a name, labels the button, showing the state this action moves to.
		super(null, ( pIsCollapseAction ? iconToCollapse : iconToExpand) );
		this.panel = panel;
		isCollapseAction = pIsCollapseAction;
	}	
	
	public void actionPerformed(ActionEvent event)
	{
		panel.setCollapsed(isCollapseAction);
	}
}

/**
 * Returns a padded panel containing the button.
 */
protected JPanel createButtonPanel(JButton button)
{
	return GUIUtilities.createPaddedPanel(button, 0, 4);
}

/** Tests this UI class.*/
public static void main(String [] args)
{
	JPanel textFieldPanel = new JPanel(new BorderLayout());		
	textFieldPanel.add( new JTextArea(10, 50) );
	
	CollapsiblePanelCaptionProvider cProvider = 
		new CollapsiblePanelCaptionProvider()
		{
			/** @return the collapsed caption if isCollapsedCaption is true.*/
			public String getCaption(boolean isCollapsedCaption)
			{	
				return (isCollapsedCaption ? "Collapsed" : "Expanded");
			}
		};
	
	// Set up some buttons to be used in the the portion that will be 
	// visible when the CollapsiblePanel is expanded.
	// They will be placed inside a StandardButtonPanel.
	JButton [] buttons =	
		{
			new JButton( GUIUtilities.getImageIcon("copy.png") ),
			new JButton( GUIUtilities.getImageIcon("cut.png") ),
			new JButton( GUIUtilities.getImageIcon("paste.png") )
		};
	
	for (int i = 0; i < buttons.length; i++)
		buttons[i].setMargin(GUIUtilities.getEmptyInsets());

	StandardButtonPanel buttonPanel = new StandardButtonPanel(buttons);	
	buttonPanel.setHGap(0);
	
	JPanel collapsiblePanel = new CollapsiblePanel(
		textFieldPanel,
		buttonPanel,
		cProvider,		
		false);	
	
	JFrame frame = new JFrame("CollapsiblePanel Test");	
	frame.getContentPane().add(collapsiblePanel, BorderLayout.CENTER);
	frame.pack();
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	GUIUtilities.centerOnScreen(frame);
	frame.setVisible(true);
}
	
}
