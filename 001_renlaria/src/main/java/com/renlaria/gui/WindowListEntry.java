/*
 * Pairs a frame with the time its entry was created.
 */
package com.renlaria.gui;

import java.awt.Frame;
import java.util.Date;

public class WindowListEntry
{
    private Date dateAdded;
    private Frame frame;

    public WindowListEntry(Frame aFrame)
    {
        frame = aFrame;
        dateAdded = new Date();
    }

    public Date getDateAdded()
    {
        return dateAdded;
    }

    public Frame getFrame()
    {
        return frame;
    }

    public String getTitle()
    {
        return getFrame().getTitle();
    }

    public boolean equals(Object o)
    {
        // Equality depends only on frame identity and ignores the date. This lets the model remove
        // an entry by building a new one for the same frame.
        return (o instanceof WindowListEntry) && (((WindowListEntry)o).getFrame() == getFrame());
    }

    public String toString()
    {
        return getTitle();
    }
}
