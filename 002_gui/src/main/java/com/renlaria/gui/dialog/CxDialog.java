package com.renlaria.gui.dialog;

import com.renlaria.gui.GUIUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * <pre>
 *
 * 1.  This class has been extended to provide a minimum size dialog
 *
 * 2.  Added the ability to set a particular component that will get the
 *     initial focus when the dialog is shown.
 *
 * 3.  Added the ability to specify a default button.  ( Applied with
 *     rootPane.setDefaultButton(btn); )
 *
 * 4.  setContentPane() places the given container in the center of the
 *     dialog's real content pane; getContentPane() returns that container.
 *
 * 5.  The following convenience methods are:
 * <ul>
 *     <li>CxDialog.setCloseAction(actionCallBack);</li>
 *     <li>CxDialog.setEscapeKeyAction(actionCallBack);</li>
 * </ul>
 * These methods allow you to specify an action that should occur upon
 * closing the window or pressing the Escape key.
 *
 * 6.   Added the following methods:
 * <ul>
 *     <li>getMinPreferredWidth()</li>
 *     <li>setMinPreferredWidth(int)</li>
 *     <li>getMinPreferredHeight()</li>
 *     <li>setMinPreferredHeight(int)</li>
 *     <li>getDefaultButton()</li>
 *     <li>setDefaultButton(JButton)</li>
 *     <li>getInitiallyFocusedComponent()</li>
 *     <li>setInitiallyFocusedComponent(Component)</li>
 *     <li>centerToParent(Component)</li>
 *     <li>setEscapeKeyAction(Action)</li>
 * </ul>
 *
 * </pre>
 */
public class CxDialog extends JDialog implements ComponentListener {



    // Default used if no minimum is set by user.  This forces the dialog
    // to be at least this size.
    private int MIN_WIDTH  = 0;
    /**
     * Both minimums start at 0, so componentResized never enlarges the dialog until
     * setMinimumDialogSize is called.
     */
    private int MIN_HEIGHT = 0;


	private Component initiallyFocusedComponent;
	private JButton defaultButton;
	private int minPreferredHeight;
	private int minPreferredWidth;
	private Action closeAction;

	// ##########################################################
	// # 4.                                                     #
	// ##########################################################
	private Container virtualContentPane;

    /**
     * The cast picks the Frame overload; a bare null would be ambiguous between the Frame and
     * Dialog constructors.
     */
    public CxDialog() {
        this((Frame)null, false);
    }

    public CxDialog( Frame owner ) {
        this( owner, false );
    }
    public CxDialog( Frame owner, boolean modal ) {
        this( owner, null, modal );
    }

    public CxDialog( Frame owner, String title ){
        this( owner, title, false );
    }
    public CxDialog( Frame owner, String title, boolean modal ) {
       super( owner, title, modal );
        init();
    }
    public CxDialog( Dialog owner )
    {
        this( owner, false );
    }

    public CxDialog( Dialog owner, boolean modal )
    {
        this( owner, null, modal);
    }
    public CxDialog( Dialog owner, String title )
    {
        this( owner, title, false );
    }
    public CxDialog( Dialog owner, String title, boolean modal )
    {
       super( owner, title, modal );
        init();
    }

    /**
     * Runs after super() so the real content pane exists before the wrapper panel is added to it.
     */
    private void init()
    {
        // Resize the dialog afterwards, if too small
        addComponentListener( this );

		// 4 Continued
		setContentPane(new JPanel(new BorderLayout()));
    }


    // Enlarge the dialog back to the minimum size if it was resized below it
    public void componentResized(ComponentEvent e) {
        // The dialog can still be dragged smaller; this only snaps it back afterwards. For
        // example, with a minimum of 300x200, a resize to 250x400 becomes 300x400.
        int w = getWidth();
        int h = getHeight();
        boolean resize = false;

        if(w < MIN_WIDTH) {
            resize = true;
            w = MIN_WIDTH;
        }

        if(h < MIN_HEIGHT) {
            resize = true;
            h = MIN_HEIGHT;
        }

        if(resize) {
            // setSize fires another componentResized, which then finds both sides at or above the
            // minimum and stops.
            setSize(w, h);
        }
    }

    public void componentMoved(ComponentEvent e) {
    }

    public void componentShown(ComponentEvent e) {
    }

    public void componentHidden(ComponentEvent e) {
    }

    /**
     * Takes effect on the next resize only; a dialog already below the new minimum is not enlarged
     * until then.
     */
    public void setMinimumDialogSize(int width, int height) {
        MIN_WIDTH  = width;
        MIN_HEIGHT = height;
    }

	// 3.
	public JButton getDefaultButton() {
		return defaultButton;
	}
	public void setDefaultButton(JButton btn) {
		this.defaultButton = btn;
		// Applied immediately as well as in show(), so a change made while visible takes effect at
		// once.
		synchronizeDefaultButton();
	}

	public void setInitiallyFocusedComponent(Component component) {
		initiallyFocusedComponent = component;
	}

	/**
	 * A null component, or a non-window with no window ancestor, leaves the location unchanged.
	 */
	public void centerToParent(Component c) {
		if (c == null)
			return;

		// Make sure the passed in Component is a Window
		// If it isnt, ask for the window This window is then centered.
		if (! (c instanceof Window) )
			c = SwingUtilities.getWindowAncestor(c);

		if (c == null)
			return;

		Point loc = c.getLocation();
		Dimension parentSize = c.getSize();
		Dimension ourSize    = this.getSize();

		// A dialog larger than its parent gives a negative difference and sits up and left of the
		// parent's origin. For example, a 400 wide parent at x=100 and a 600 wide dialog give x=0.
		double widthDiff  = parentSize.getWidth() - ourSize.getWidth();
		double heightDiff = parentSize.getHeight() - ourSize.getHeight();

		double x = loc.getX() + widthDiff/2;
		double y = loc.getY() + heightDiff/2;

		// The centred point is clamped to the screen before being truncated to int.
		x = GUIUtilities.validScreenCoordinate(x,"X_AXIS");
		y = GUIUtilities.validScreenCoordinate(y,"Y_AXIS");

		setLocation((int)x, (int)y);
	}

	public Component getInitiallyFocusedComponent() {
		return initiallyFocusedComponent;
	}

	// 5
	public void setCloseAction( Action aCloseAction )
	{
		this.closeAction = aCloseAction;
		// Each call adds another listener and never removes the earlier ones, so repeated calls
		// run every Action set so far on close.
		addWindowListener( new ActionWindowClosingListener(this.closeAction) );
	}

	public Action getCloseAction()
	{
		return this.closeAction;
	}


	// 5.
	public void setEscapeKeyAction( Action action )
	{
		if( action != null ) {
			// Bound on the wrapper panel with WHEN_IN_FOCUSED_WINDOW, so Escape fires wherever
			// focus is in the dialog. The cast fails if a non-JComponent was passed to
			// setContentPane.
			setEscapeKeyActionForWindow(action,(JComponent)getContentPane()) ;
		}
	}


	private void setEscapeKeyActionForWindow( Action action, JComponent component )
	{
		// Derive Escape KeyStroke
		Object cancelActionKey = "EscapeAction";
		component.getActionMap().put(cancelActionKey,action);
		KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0);

		// Associate KeyStroke with Action
		component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escape,cancelActionKey);
	}



	protected void setInitialFocus() {
		Component component = getInitiallyFocusedComponent();
		if (component != null) {
			component.requestFocus();
			// Focus requested before the window is visible may not arrive, so a modal dialog,
			// which blocks inside show(), is also sent a FOCUS_GAINED event directly.
			if(isModal()) {
				// Modal dialogs also get a focus gained event dispatched
				// directly to the component.
				FocusEvent safeFocusEvent = new FocusEvent(component,FocusEvent.FOCUS_GAINED,false);
				component.dispatchEvent(safeFocusEvent);
			}
		}
	}

	// Finally, override show() to setInitialFocus,
	// synch the root pane, and show the properly.
	public void show() {
		// Must run before super.show(), because a modal show() does not return until the dialog
		// closes.
		setInitialFocus();
		synchronizeDefaultButton();
		super.show();
	}

	public void setContentPane( Container newContentPane ) {
	   // Place the specified container in the center of the real content pane
	   virtualContentPane = newContentPane;
	   // Each call adds to CENTER; BorderLayout keeps only the latest component there, but earlier
	   // ones stay as children.
	   super.getContentPane().add(virtualContentPane, BorderLayout.CENTER);
	}

	/**
	 * Returns the wrapper panel, not the JDialog's real content pane; code needing the real one
	 * must use super.getContentPane().
	 */
	public Container getContentPane() {
	   return virtualContentPane;
	}

	// 6.
	public int getMinPreferredHeight() {
		return this.minPreferredHeight;
	}
	public void setMinPreferredHeight(int newHeight) {
		this.minPreferredHeight = newHeight;
		// Add new components
		super.getContentPane().add(Box.createVerticalStrut(this.minPreferredHeight), BorderLayout.EAST);
		pack();
	}

	public int getMinPreferredWidth() {
		return this.minPreferredWidth;
	}
	public void setMinPreferredWidth(int newWidth) {
		this.minPreferredWidth = newWidth;
		// Add new components
		super.getContentPane().add(Box.createHorizontalStrut(this.minPreferredWidth), BorderLayout.NORTH);
		pack();
	}

	protected void synchronizeDefaultButton() {
		this.getRootPane().setDefaultButton(this.getDefaultButton());
	}


}
