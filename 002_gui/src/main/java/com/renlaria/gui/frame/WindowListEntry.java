/*
 * Pairs a frame with the time the entry was created, which the window chooser table shows.
 */
package com.renlaria.gui.frame;

import java.awt.Frame;
import java.util.Date;

public class WindowListEntry
{
  private Date dateAdded;

  private Frame frame;

  public WindowListEntry(Frame frame)
  {
    this.frame = frame;
    this.dateAdded = new Date();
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

  /**
   * Entries are equal by frame identity alone, so a fresh entry for the same frame matches the
   * stored one whatever its date.
   */
  public boolean equals(Object o)
  {
    return (o instanceof WindowListEntry) &&
        ((WindowListEntry) o).getFrame() == getFrame();
  }

  public int hashCode()
  {
    return frame.hashCode();
  }

  public String toString()
  {
    return getTitle();
  }
}
