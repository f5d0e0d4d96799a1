/*
 * Adapts a Runnable into a Swing action: the constructors that take a Runnable store it through
 * init, and actionPerformed runs it while ignoring the event.
 */
package com.renlaria.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * <p>Wrapper for actions that don't need their ActionEvents.</p>
 *
 */
public class RunnableAction extends AbstractAction
{

    public RunnableAction()
    {
        super();
    }

    public RunnableAction(Runnable aRunnable)
    {
        init(aRunnable);
    }

    public RunnableAction(Runnable aRunnable,
                          String aName)
    {
        super(aName);
        init(aRunnable);
    }

    public RunnableAction(Runnable aRunnable,
                          String aName,
                          Icon anIcon)
    {
        super(aName, anIcon);
        init(aRunnable);
    }

    /**
     * Rejects null before storing, so a constructor that passes a Runnable never leaves the action
     * without one.
     */
    protected void init(Runnable aRunnable)
    {
        if (aRunnable == null)
        {
            throw new IllegalArgumentException
                ("Null runnable not permitted in RunnableAction.");
        }
        runnable = aRunnable;
    }

    public void actionPerformed(ActionEvent ae)
    {
        // The event is not passed on, and run executes on the thread that calls actionPerformed.
        runnable.run();
    }

    private Runnable runnable;
}
