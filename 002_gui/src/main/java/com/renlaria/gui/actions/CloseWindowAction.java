/*
 * A Swing action that closes a window: either the one fixed at construction or, when none was
 * given, the window containing the component that fired the event. Closing disposes the window by
 * default. A caller can instead ask for it to be hidden, so it can be shown again later.
 */
package com.renlaria.gui.actions;

import com.renlaria.gui.I18N2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class CloseWindowAction extends AbstractAction
{
    private Window window;
    
    private boolean disposeOnClose = true;
    
    public CloseWindowAction()
    {
        // The cast selects the Window overload, because a bare null would be ambiguous between the
        // Window and String constructors.
        this((Window)null);
    }
    
    public CloseWindowAction(String caption)
    {
        this(null, caption);
    }
    
    public CloseWindowAction(Window aWindow)
    {
        this(aWindow, I18N2.text("CLOSE"));
    }
    
    public CloseWindowAction(Window aWindow, String caption)
    {
        this(aWindow, caption, true);
    }
    
    public CloseWindowAction(Window aWindow, String caption, boolean pDisposeOnClose)
    {
        super(caption);
        window = aWindow;
        disposeOnClose = pDisposeOnClose;
    }
    
    public void actionPerformed(ActionEvent ae)
    {
        // A null result means nothing happens on the click. That occurs when no window was fixed
        // and the source is neither a Window nor inside one.
        Window windowToClose = getWindow(ae);
        if (windowToClose != null)
        {
            if (disposeOnClose) {
                windowToClose.dispose();
            }
            else
            {
                windowToClose.setVisible(false);
            }
        }
    }
    
    private Window getWindow(ActionEvent ae)
    {
        return (window != null) ? window : getContainingWindow(ae);
    }
    
    private Window getContainingWindow(ActionEvent ae)
    {
        Window containingWindow = null;
        // A Window source is itself the target. Any other Component maps to its nearest Window
        // ancestor, and other sources give null.
        if (ae != null)
        {
            Object o = ae.getSource();
            if (o instanceof Window) {
                containingWindow = (Window)o;
            }
            else if (o instanceof Component) {
                containingWindow = SwingUtilities.getWindowAncestor((Component)o);
            }
        }
        return containingWindow;
    }
    
    /**
     * Standalone demo: a frame whose single button disposes that same frame.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame("CloseWindowAction Test");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    
        JButton button = new JButton(new CloseWindowAction(frame));
        frame.getContentPane().add(button, BorderLayout.CENTER);
        
        frame.pack();
        frame.setVisible(true);
    }
}
