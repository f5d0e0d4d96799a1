package com.renlaria.gui.framework;

import java.awt.Container;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;

import javax.swing.JFrame;

/**
 * <P>A <CODE>CFrame</CODE> object is a top-level window with a title
 * and a border.
 * </P>
 * <P>The default <CODE>LayoutManager</CODE> for this class is a
 * <CODE>BorderLayout</CODE>.
 * </P>
 * <P>CFrame extends <CODE>javax.swing.JFrame.</CODE>
 * </P>
 */
public class CFrame extends JFrame
{
  public CFrame() throws HeadlessException
  {
  }

  public CFrame(GraphicsConfiguration gc)
  {
    super(gc);
  }

  public CFrame(String title) throws HeadlessException
  {
    super(title);
  }

  public CFrame(String title, GraphicsConfiguration gc)
  {
    super(title, gc);
  }

  /**
   * Goes to the content pane, as JFrame.add does.
   */
  public void add(Container container)
  {
    getContentPane().add(container);
  }
}
