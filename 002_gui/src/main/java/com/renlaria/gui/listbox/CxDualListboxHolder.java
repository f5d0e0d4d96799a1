package com.renlaria.gui.listbox;

import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.I18N2;
import com.renlaria.gui.combobox.DisplayableRenderer;
import com.renlaria.gui.panel.CxListHolder;
import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.FontUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** 
 * A panel holding a dual list model.  One select-able list box on
 * the left represents possible choices.  A select-able list box on
 * the right represents the items chosen by the user.  The items are
 * moved between the two listboxes using buttons in the panel between them.
 * Controls and captions also appear in the panel.
 */
public class CxDualListboxHolder extends JPanel
{
  /**
   * A property change event will occur when a selection is made.
   */
  public static final String SELECTION_MADE = "selectionMade";
  /** Background color applied to the panels when set. */
  private static Color backgroundColor = null;   
  /**
   * Selection in this list and in chosenList is kept mutually exclusive by the two selection
   * listeners, so at most one of the choose and return buttons acts on a live selection.
   */
  private JList availableList;
  private JList chosenList;
  private Collection allItems;
  /**
   * These are the caller's models, used directly and not copied, so every move made here is
   * visible in the caller's models.
   */
  private DefaultListModel availableListModel, chosenListModel;
  private JButton chooseButton;
  private JButton returnButton;
  private CxListHolder availableListHolder, chosenListHolder;
  /**
   * Set by every move path (buttons, move-all, double click) and never cleared here; the owner
   * resets it after committing.
   */
  private boolean dirtyFlag = false;

  /**
   * Sets the background color used by dual listbox components created afterwards.
   * @param color The background color to use.
   */
  public static void identify( Color color )
  {
    // Read only in the constructor, so a new color affects holders built afterwards, never
    // existing ones.
    backgroundColor = color;
  } 
  
  /**
   * Constructs a new instance of the dual listbox.  Lists are identified as
   * "available" or "chosen"
   * @param availableItems A List containing the items available.
   * @param chosenItems A List of items the user has chosen.
   * @param allTheItems A List containing all items in the dataset.  This is needed to
   * support drag-and-drop capability between all the lists.
   * @param availableHeader Caption for the available list.
   * @param chosenHeader Caption for the choices list.
   */
  public CxDualListboxHolder( DefaultListModel availableItems, 
                              DefaultListModel chosenItems, 
                              Collection allTheItems,
                              String availableHeader,
                              String chosenHeader )
  {
    this( availableItems,
          chosenItems, 
          allTheItems,
          availableHeader,
          chosenHeader, 
          WhiteSpace.border );   
  }
  
  /**
   * border is passed to BorderUtil.createEmptyBorder as the empty border around the whole panel;
   * the shorter constructor uses WhiteSpace.border.
   */
  public CxDualListboxHolder( DefaultListModel availableItems, 
                              DefaultListModel chosenItems, 
                              Collection allTheItems,
                              String availableHeader,
                              String chosenHeader,
                              int border )
  {
    // BorderLayout lets the CENTER list panel take all the space this holder is given.
    super( new BorderLayout() );
    availableListModel = availableItems;
    chosenListModel = chosenItems;
    allItems = allTheItems;
    // Both lists must exist before createAvailable and createAssigned run, because each one wires
    // listeners that refer to the other list.
    availableList = createList(availableListModel);
    chosenList = createList(chosenListModel);
    JPanel listPanel = new JPanel();
    listPanel.setLayout( new BoxLayout( listPanel, BoxLayout.X_AXIS ) );
    // Only set the background if provided with a non-null value.
    if( backgroundColor != null )
    {
      this.setOpaque(true);
      this.setBackground( backgroundColor );
      listPanel.setOpaque(true);
      listPanel.setBackground( backgroundColor );
    }
    // Order along the X axis gives available list, gap, buttons, gap, chosen list.
    listPanel.add( createAvailable(availableHeader) );
    listPanel.add( javax.swing.Box.createRigidArea( new Dimension(WhiteSpace.afterColon,0) ) );
    listPanel.add( createButtons() );
    listPanel.add( javax.swing.Box.createRigidArea( new Dimension(WhiteSpace.afterColon,0) ) );
    listPanel.add( createAssigned(chosenHeader) );
    this.setBorder( BorderUtil.createEmptyBorder(border));    
    add( listPanel, BorderLayout.CENTER );
    // Selecting row 0 fires the available listener, which enables the choose button; on an empty
    // model nothing is selected and the button keeps its default state.
    availableList.setSelectedIndex(0);
    // Index -1 leaves the chosen list unselected, so the return button stays disabled as set in
    // createButtons.
    chosenList.setSelectedIndex(-1);
  }   
  
  /**
   * Build the pane containing the captioned box holding the list of available items.
   */
  private JPanel createAvailable(String header )
  {
    availableList.setFont(FontUtil.dataFont);
    availableList.addListSelectionListener(new AvailListSelectionListener()); 
    availableList.addMouseListener(new DoubleClickMouseListener(availableList,chosenList));  
    // Drag source and drop target register themselves with the list, so the new instances need not
    // be kept.
    new ListDragSource( availableList ); 
    new ListDropTarget(availableList, allItems);

    availableListHolder = new CxListHolder( availableList, 0 );
    availableListHolder.setNumberedCaption(header);
    return availableListHolder;
  }
       
  /**
   * Build a pane containing a panel of buttons. Buttons containing directional 
   * arrows allow users to choose and return list boxes, buttons that return all the items
   * perform a similar operation. The return button is disabled upon startup;
   * when a user makes a selection from the chosen list, it is enabled.
   */    
  private JPanel createButtons()
  {
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout( new BoxLayout(buttonPanel, BoxLayout.Y_AXIS) );
    
    chooseButton = new JButton(GUIUtilities.getImageIcon(CHOOSE_ITEM_ICON));
    chooseButton.setToolTipText( I18N2.text("ADD") );
    chooseButton.addActionListener( new ChooseItemAction() ); 
   
    returnButton = new JButton(GUIUtilities.getImageIcon(RETURN_ITEM_ICON));
    returnButton.setToolTipText( I18N2.text("REMOVE") );
    returnButton.addActionListener( new ReturnItemAction());
    // Enabled only once the chosen list gets a selection; see ChosenListSelectionListener.
    returnButton.setEnabled(false);
    
    JButton chooseAllButton = new JButton(GUIUtilities.getImageIcon(CHOOSE_ALL_ICON));
    chooseAllButton.setToolTipText( I18N2.text("ADD_ALL") );
    chooseAllButton.addActionListener( new MoveAllAction( availableList, chosenList ) );
    
    JButton returnAllButton = new JButton(GUIUtilities.getImageIcon(RETURN_ALL_ICON));
    returnAllButton.setToolTipText( I18N2.text("REMOVE_ALL") );
    returnAllButton.addActionListener( new MoveAllAction( chosenList, availableList ) );
       
    // The extra lineHeight lowers the first button by one caption line so it lines up with the
    // list tops below the captions.
    buttonPanel.add(Box.createVerticalStrut(WhiteSpace.border+WhiteSpace.lineHeight));
    buttonPanel.add(chooseButton);
    buttonPanel.add(Box.createVerticalStrut(WhiteSpace.border));
    buttonPanel.add(chooseAllButton);
    // Glue pushes the return buttons to the bottom, so the two pairs stay apart as the panel
    // grows.
    buttonPanel.add(Box.createVerticalGlue());
    buttonPanel.add(returnButton);  
    buttonPanel.add(Box.createVerticalStrut(WhiteSpace.border));     
    buttonPanel.add(returnAllButton); 
    
    return buttonPanel;
  }
 
  
  /**
   * Build the pane containing the captioned box holding the list of user's choices.
   */
  private JPanel createAssigned(String header )
  {
    chosenList.setFont(FontUtil.dataFont);
    chosenList.addListSelectionListener(new ChosenListSelectionListener());
    chosenList.addMouseListener(new DoubleClickMouseListener(chosenList,availableList));  
    new ListDragSource( chosenList);
    new ListDropTarget(chosenList, allItems);
   
    chosenListHolder = new CxListHolder( chosenList, 0 );    
    chosenListHolder.setNumberedCaption(header);
    return chosenListHolder;
  }  
  
  /**
   * Listen for selection events from the available list box.
   * If any item has been selected, the choose button is enabled, otherwise disabled.
   * When a selection is made in the available list box, the chosen list box clears 
   * all its selections, if it had any.
   */
  class AvailListSelectionListener implements ListSelectionListener
  {
    public void valueChanged( ListSelectionEvent e )
    {
      if( availableList.getSelectedIndex() == -1 )
      {
        chooseButton.setEnabled(false);
      }
      else
      {
        chooseButton.setEnabled(true);
        chosenList.clearSelection();
      }
    }
 }
 
 /**
  * Listen for selection events from the chosen list box.
  * If any item has been selected, the return button is enabled, otherwise disabled.
  * When a selection is made in the chosen list box, the available list box clears 
  * all its selections, if it had any.
  */  
  class ChosenListSelectionListener implements ListSelectionListener
  {
    public void valueChanged( ListSelectionEvent e )
    {
      if( chosenList.getSelectedIndex() == -1 )
      {
        // A cleared selection still fires SELECTION_MADE, with new value false; since the old
        // value is also false, PropertyChangeSupport drops this event and listeners never see it.
        returnButton.setEnabled(false);
        // Notify any third party listener of a changed selection.
        firePropertyChange( SELECTION_MADE, false, false);
      }
      else
      {
        returnButton.setEnabled(true);
        availableList.clearSelection();
        // Notify any third party listener of a changed selection.
        firePropertyChange( SELECTION_MADE, false, true);
      }
    }  
  }  
 
  /**
   * Iterate over the given array adding each object to the 
   * given list model.
   */
  private void addListElements( Object[] elements, DefaultListModel listModel ) 
  {
    for( int i = 0; i < elements.length; i++ )
    {
      listModel.addElement( elements[i] );
    }
  }
 
  /**
   * A helper method used in constructing our listboxes.
   */
  private JList createList(ListModel listModel)
  {
    JList list;
    list = new JList( listModel );
    list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    // The 30-character prototype fixes cell width and height without measuring every item, so both
    // lists get the same width whatever they hold.
    list.setPrototypeCellValue(LONGEST_ITEM_NAME);
    list.setVisibleRowCount(VISIBLE_ROWS);
    // Swing's own list drag stays off; dragging goes through ListDragSource and ListDropTarget.
    list.setDragEnabled(false);
    list.setCellRenderer(new DisplayableRenderer() );
    return list;
  }

  /**
   * Turns on/off the dirtiness of the contained object.  A dirty object typically needs to be
   * committed.
   * @param changed set the flag to true i.e. the dialog is dirty (has been modified.)
   */
  public void setDirtyFlag( boolean changed )
  {
    dirtyFlag = changed;
  }
  
  /**
   * Indicates whether or not the pane's contents have been updated relative to the
   * contents originally presented.
   * @return true if the contents are different from what they were when first
   * displayed.
   */
  public boolean isDirty()
  {
    return dirtyFlag;
  }
  
  /**
   * Provides access to the users choices.
   * @return The non-ordered set of user choices.
   */
  public Set getChosenItems()
  {
    // Duplicates in the chosen model collapse into one entry, and list order is lost.
    Set assignedItems = new HashSet();
    Enumeration enumeration = chosenListModel.elements();
    while( enumeration.hasMoreElements() )
    {
      assignedItems.add(enumeration.nextElement());
    }
    return assignedItems;
  }
 
  /**
   * Moves the selected items of one list to the other on a double click.
   */
  private class DoubleClickMouseListener extends MouseAdapter 
  {
    private JList fromList;
    private JList toList;
 
  /**
   * Constructs a new double click listener.
   * @param moveFromList The from-the list.  Basically the source of the double click.
   * @param moveToList The to-the list.
   */
    DoubleClickMouseListener(JList moveFromList, JList moveToList) 
    {
      fromList = moveFromList;
      toList = moveToList;
    }
 
  /**
   * Action performed on a mouse-pressed event
   */
    public void mousePressed(MouseEvent e) 
    {
      // On the first press of any click the other list drops its selection, before the selection
      // listeners run.
      toList.clearSelection();
    }
    
  /**
   * Action performed on a mouse click event
   */
    public void mouseClicked( MouseEvent e ) 
    {
      if( e.getClickCount() >= 2 ) 
      {        
        // The casts require both lists to be backed by DefaultListModel, which the constructor
        // guarantees.
        DefaultListModel fromModel = (DefaultListModel) fromList.getModel();
        DefaultListModel toModel = (DefaultListModel) toList.getModel();
        // The values are copied into an array first, so removing them from fromModel while looping
        // does not shift the items being read.
        Object[] availableItems = fromList.getSelectedValues();
        for( int i = 0; i < availableItems.length; i++ )
        {
          toModel.addElement(availableItems[i]);
          // removeElement drops only the first equal entry, so with duplicates each selected value
          // removes one copy.
          fromModel.removeElement(availableItems[i]);
        }
        // Dirty is set even when nothing was selected and nothing moved.
        setDirtyFlag(true);
      }
    }
  }
  
  /**
   * An action used by the choose button to move selected items from the 
   * available list box to the chosen list box.
   */
  private class ChooseItemAction extends AbstractAction
  {
    public void actionPerformed(ActionEvent e)
    {
      Object[] selectedValues = availableList.getSelectedValues();
      for( int i = 0; i < selectedValues.length; i++ )
      {
        chosenListModel.addElement(selectedValues[i]);
        // Clearing each pass keeps the chosen list unselected while the choose button is working.
        chosenList.clearSelection();
        if( !availableListModel.removeElement(selectedValues[i]) )
        {
          System.out.println("choose failed!");
        }  
        setDirtyFlag(true);
      }
    }
  }
  
  /**
   * An action used by the return button to move selected items from the 
   * chosen list box back to the available list box.
   */
  private class ReturnItemAction extends AbstractAction
  {
    public void actionPerformed(ActionEvent e)
    {
      Object[] selectedValues = chosenList.getSelectedValues();
      for( int i = 0; i < selectedValues.length; i++ )
      {
        availableListModel.addElement(selectedValues[i]);
        availableList.clearSelection();
        if( !chosenListModel.removeElement(selectedValues[i]) )
        {
          System.out.println("remove failed!");
        }
        setDirtyFlag(true);
      }
    }
  }
  
  /**
   * An action used by the move-all buttons to move the entire list of items from one
   * JList to the other.
   */
  private class MoveAllAction extends AbstractAction
  {
    private JList fromList;
    private JList toList;
    
    /**
     * Constructs a new move-all action.
     * @param theFromList The list the items are moved from.
     * @param theToList The list the items are moved to.
     */
    MoveAllAction( JList theFromList, JList theToList )
    {
      fromList = theFromList;
      toList = theToList;
    }
    
    public void actionPerformed(ActionEvent e)
    {
      DefaultListModel toModel = (DefaultListModel) toList.getModel();
      DefaultListModel fromModel = (DefaultListModel) fromList.getModel();
      // The snapshot is taken before removeAllElements, so every item reaches toModel in order.
      Object[] elements = fromModel.toArray();
      // An empty source leaves the dirty flag untouched.
      if( elements.length > 0 )
      {
        addListElements( elements, toModel );
        fromModel.removeAllElements();
        setDirtyFlag(true);
      }
    }
  }  
  
  public JList getAvailableList()
  {
    return availableList;
  }
     
  public JList getChosenList()
  {
    return chosenList;
  }
  
  private static final String CHOOSE_ALL_ICON  = "move-right-all.gif";
  private static final String CHOOSE_ITEM_ICON = "move-right.gif";
  private static final String RETURN_ALL_ICON  = "move-left-all.gif";
  private static final String RETURN_ITEM_ICON = "move-left.gif";
  private static final int    VISIBLE_ROWS     = 10;  
  private static final String LONGEST_ITEM_NAME     = "012345678901234567890123456789";   
}
