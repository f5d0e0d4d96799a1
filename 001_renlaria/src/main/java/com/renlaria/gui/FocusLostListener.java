package com.renlaria.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
  * A convenient FocusListener.  In the case the FocusEvent
  * is temporary, it will not call its Runnable object, unless
  * explicitly requested in the constructor.
  */

public class FocusLostListener extends FocusAdapter {

  private Runnable runnable;
  private boolean evenIfTemporary;

  /**
    * Constructs a new FocusLostListener instance.
    * @param aRunnable the Runnable object to run when exiting the text field.
    * @param anEvenIfTemporary true to run the specified Runnable object even if
    *  focus is temporarily passed elsewhere for the purposes to returning it in
    *  the very near future.
    */
  
  public FocusLostListener(Runnable aRunnable, boolean anEvenIfTemporary) {
    evenIfTemporary = anEvenIfTemporary;
    runnable = aRunnable;
  }
  
  /**
    * Constructs a new FocusLostListener instance.
    * @param aRunnable the Runnable object to run when exiting the text field.
    */

  public FocusLostListener(Runnable aRunnable) {
    this(aRunnable, false);
  }
  
  /**
    * Responds to a FocusEvent by calling a Runnable
    * object.
    */

  public void focusLost(FocusEvent fe) {
    // A temporary focus loss, such as one to a popup or another window, skips the runnable unless
    // evenIfTemporary was set.
    if (!(fe.isTemporary()) || evenIfTemporary) {
      runnable.run();
    }
  }

}
