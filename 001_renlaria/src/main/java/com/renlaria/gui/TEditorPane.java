package com.renlaria.gui;

import java.awt.Dimension;

import javax.swing.JEditorPane;

public class TEditorPane extends JEditorPane {

  private Dimension preferredSize;


  /**
   * Creates a new, non-editable html editor pane.
   */
  public TEditorPane() {
    super("text/html", "");
    setEditable(false);
  }

  /**
   * Set the preferred size to follow.
   *
   * @param size the desired preferred size for this TEditorPane.
   */
  public void setPreferredSize(Dimension size) {
    // Stores the size without calling the superclass, so layout takes exactly this value.
    preferredSize = size;
  }

  /**
   * Returns the preferred size set with <code>setPreferredSize()</code>,
   * or the preferred size of the editor content if none has been set.
   */
  public Dimension getPreferredSize() {
    // Falls back to the editor content's preferred size until setPreferredSize is called.
    if (preferredSize == null) {
      return super.getPreferredSize();
    }
    return preferredSize;
  }
}
