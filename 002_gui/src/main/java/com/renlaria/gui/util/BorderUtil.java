package com.renlaria.gui.util;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * This class contains code to use to help create borders with titles on the GUI.
 * By calling methods in this class, a consistent look can be achieved across the
 * whole application.
 **/
public class BorderUtil
{

  private static Border defaultBorder = null;

  /**
   * Set the default border to use for bordered panels.
   * @param theDefaultBorder the default border
   */
  public static void setDefaultBorder
  ( Border theDefaultBorder
  )
  {
    defaultBorder = theDefaultBorder;
  }

  /**
   * Titled border over defaultBorder, with WhiteSpace.border padding inside it; e.g. 12 pixels on
   * every side with the default value.
   */
  public static Border createBorder
  ( String title
  )
  {
    // Two spaces on each side keep the title text off the border line; a null title gives the
    // title "  null  ".
    Border etchedBorder = BorderFactory.createTitledBorder
        ( defaultBorder, "  " + title + "  ", TitledBorder.LEFT, TitledBorder.TOP);
    Border emptyBorder = new EmptyBorder
        ( WhiteSpace.border, WhiteSpace.border, WhiteSpace.border, WhiteSpace.border);
    Border compoundBorder = new CompoundBorder(etchedBorder, emptyBorder);

    return compoundBorder;
  }

  public static Border createEmptyBorder(int space)
  {
    Border emptyBorder = new EmptyBorder(space, space, space, space);
    
    return emptyBorder;
  }

  public static Border createTopBorder(int space)
  {
    Border emptyBorder = new EmptyBorder(space, 0, 0, 0);
    
    return emptyBorder;
  }
  
  public static Border createBottomBorder(int space)
  {
    Border emptyBorder = new EmptyBorder(0, 0, space, 0);
    
    return emptyBorder;
  }

  public static Border createLeftBorder(int space)
  {
    Border emptyBorder = new EmptyBorder(0, space, 0, 0);
    
    return emptyBorder;
  }

  public static Border createRightBorder(int space)
  {
    Border emptyBorder = new EmptyBorder(0, 0, 0, space);
    
    return emptyBorder;
  }

  /**
   * Same etched titled look, but a null or empty title gives an empty title string instead of
   * padding alone.
   */
  public static TitledBorder createEtchedTitledBorder
  ( String title
  )
  {
    //-- create border
    String myTitle = "";
    if ((title != null) && (title.length() > 0))
      myTitle = "  " + title + "  ";
    return BorderFactory.createTitledBorder
      ( BorderFactory.createEtchedBorder(),
        myTitle,
        TitledBorder.LEFT,
        TitledBorder.TOP
      );
  }
  
}
