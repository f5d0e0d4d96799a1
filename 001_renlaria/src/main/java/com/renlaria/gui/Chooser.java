package com.renlaria.gui;

import com.renlaria.util.TextUtils;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

import org.apache.log4j.Category;

/**
 * A class used to choose an item from a tabular list and to return the
 * index of the selected row. The returned index is translated to the
 * index of the data model row - it is not the view row index.
 */
public class Chooser extends TDialog
{	
	private static final Category logCategory = Category.getInstance(Chooser.class.getName());

	private ResourceBundle uiStringsBundle = UIStrings.getBundle();
	
	TTable table;
	
	private Action actionSelect;
	private JButton [] buttons;
	
	private StandardButtonPanel buttonPanel;
	
	private JLabel tableLabel = new JLabel();
	
	/** An explicit set of column widths can optionally be given. */
	private int[] columnWidths;
	
	public Chooser(JFrame ownerFrame, String windowTitle, int[] pColumnWidths, 
			TableModel tableModel)
	{
		super(ownerFrame, windowTitle, true);
		columnWidths = pColumnWidths;
		init(ownerFrame, windowTitle, tableModel);
	}
	
	private static Category getLog()
	{
		return logCategory;
	}
	
	public static Action createDefaultDoneAction()
	{
		return new CloseWindowAction(UIStrings.getBundle().getString("DONE"));
	}
	
	/** 
	 * @return the index of the selected row in the <b>underlying TableModel</b>
	 * (not the view).
	 */
	public int getSelectedRow()
	{		
		// The view row is mapped back to the model row, so sorting the table does not change which
		// data row is reported; with no selection the view index is -1.
		return table.getModelIndex(table.getSelectedRow());	
	}
	
	public boolean isAnyRowSelected()
	{
		return !getTable().getSelectionModel().isSelectionEmpty();
	}
	
	/** 
	 * Returns a reference to the table shown. No object creation occurs -
	 * an existing object is returned. 
	 *  
	 * @return a reference to the table shown. 
	 */
	public TTable getTable()
	{
		return table;
	}
		
	/**
	 * Sets the <code>TableModel</code> to be viewed.
	 * @param tm the <code>TableModel</code> to be viewed.
	 */
	public void setTableModel(TableModel tm)
	{
		// Setting a new model can reset the selection and the columns, so the action states and
		// the column widths are applied again afterwards.
		table.setModel(tm);
		updateActionStates();	
		GUIUtilities.setColumnWidths(table, columnWidths, true);
	}
		
	public void sortByColumn(int column)
	{
		table.sortByColumn(column, true);
	}
	
	public void sortByColumn(int column, boolean ascending)
	{
		table.sortByColumn(column, ascending);
	}
	
	public void setTableLabelText(String text)
	{
		// Blank text is treated as null, so the label takes no border and no space.
		if (TextUtils.isStringNullEmptyOrBlank(text))
			text = null;
		
		// The empty border adds 5 pixels above and 12 below the label only while it has text.
		Border border = (text == null) ? null : BorderFactory.createEmptyBorder(5, 0, 12, 0);
		tableLabel.setBorder(border);
		tableLabel.setText(text);
		pack();		
	}
	
	public void setActions(Action[] actions)
	{
		// The buttons have to exist before pack and before the select action can be enabled or
		// disabled.
		buttonPanel.setActions(actions);		
		pack();		
		updateActionStates();
	}
		
	public void setupStandardActionScheme(Action selectAction, boolean disposeOnClose)
	{
		Action cancelAction = new CloseWindowAction(this,			
			UIStrings.getBundle().getString("DONE"),
			disposeOnClose);
		
		// Select comes first and Done second; setSelectAction must precede setActions because
		// setActions recomputes the select action's enabled state from the table selection.
		setSelectAction(selectAction);
		setActions(new Action [] { selectAction, cancelAction });
		setDefaultAction(selectAction);
		setCancelAction(cancelAction);
	}
	
	public void setupStandardActionScheme(Action selectAction)
	{
		setupStandardActionScheme(selectAction, true);
	}
	
	public void setDefaultAction(Action action)
	{
		getRootPane().setDefaultButton( getButton(action) );
	}
	
	public void setCancelAction(Action action)
	{
		// The Escape key clicks the cancel button, so the cancel action has to be one of the
		// actions already passed to setActions.
		addKeyListener(KeysClickButtonsKeyListener.createEscapeKeyListener(
			getButton(action)
		));
		setCloseAction(action);
	}
	
	public void setSelectAction(Action action)
	{
		actionSelect = action;
	}
	
	public Action getSelectAction()
	{
		return actionSelect;
	}
	
	public JButton getButton(Action action)
	{
		return buttonPanel.getButton(action);	
	}
	
	public void setSelectionMode(int selectionMode)
	{
		table.getSelectionModel().setSelectionMode(selectionMode);
	}
	
	private void init(JFrame ownerFrame, String windowTitle, TableModel tableModel)
	{		
		 // Closing the window is left entirely to the cancel action registered through
		 // setCloseAction.
		 setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		 
		 // The table must exist before createInnerPanel puts it in a scroll pane.
		 createAndSetupTable(tableModel);
		 		 		
		 // Wrap the whole thing in a border (for which there may actually
		 // be no visible space).
		 JPanel outerPanel = new JPanel(new BorderLayout());
		 outerPanel.setBorder(GUIUtilities.createStandardEmptyBorder());		 		 		 
		 outerPanel.add(createInnerPanel(), BorderLayout.CENTER);
		 
		 setContentPane(outerPanel);
		 pack();

		 // Select the first row and give the table the focus when the window opens.
		 addWindowListener(
				 new WindowAdapter()
				 {
				 	public void windowOpened(WindowEvent we)
				 	{
				 		// An empty table gets no selection, so the select action stays disabled.
				 		if (table.getRowCount() > 0) table.setRowSelectionInterval(0, 0);
				 		table.requestFocus();
				 	}
				 }
		 );
		 if (ownerFrame != null)			
			GUIUtilities.positionSubordinateContainer(ownerFrame, this);
	}
	
	private JPanel createInnerPanel()
	{
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
		panel.add(createTopPanel(), BorderLayout.NORTH);
		panel.add(createButtonPanel(), BorderLayout.SOUTH);
		 
		return panel;	
	}
	
	/**
	 * Creates a <code>Container</code> for usage at the top of the dialog.
	 * Derived classes might want to use this space for a caption or other 
	 * dialog header information.
	 * By default, it has a caption label that gets set from {@link #setTableLabelText(String)}.
	 */
	protected Container createTopPanel()
	{
		return tableLabel;
	}
	
	/** Creates the table, setting it up with a selection listener but 
	 * does not add it to any containing panel. It is assumed this should
	 * be embedded within a <code>JScrollPane</code>.
	 */
	protected void createAndSetupTable(TableModel tableModel)
	{
		// The listeners are attached before the model is set, so they already see the first
		// selection events.
		table = new TTable();			
		table.getSelectionModel().addListSelectionListener(new TableSelectionListener());			
		table.addMouseListener(new TableMouseListener(this));	
		
		if (tableModel != null)
			setTableModel(tableModel);
	}
	
	protected Container createButtonPanel()
	{
		buttonPanel = new StandardButtonPanel();
		JPanel panel = GUIUtilities.createSingleComponentBorderLayoutPanel(
			buttonPanel, BorderLayout.EAST
		);		
		int vborder = GUIUtilities.getStandardLineHeight();
		panel.setBorder(BorderFactory.createEmptyBorder(vborder, 0, 0, 0));		
		return panel;
	}	
	
	protected void updateActionStates()
	{	
		// The select action is enabled only while at least one row is selected.
		if (getSelectAction() != null)
			getSelectAction().setEnabled( isAnyRowSelected() );		
	}
	
	static class TableMouseListener extends MouseAdapter
	{
		private final Chooser chooser;
		
		TableMouseListener(Chooser chooser)
		{
			this.chooser = chooser;
		}
		
		public void mousePressed(MouseEvent me)
		{
			// A double click stands in for pressing the select button, but only while that action
			// is enabled.
			if ( me.getClickCount() == 2 &&
				chooser.getSelectAction() != null && 
				chooser.getSelectAction().isEnabled()
			)
				chooser.getButton(chooser.getSelectAction()).doClick();						
		}
	}
	
	class TableSelectionListener implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent event)
		{
			// If the user is still dragging the mouse, don't respond 
			// yet to user action on the table. Wait until the mouse 
			// button is released.
			if ( !event.getValueIsAdjusting() )
				updateActionStates();						
		}
	}
	/**
	 * Tests this UI class using hardcoded data.
	 */
	public static void main(String[] args)
	{
		TableModel model = DialogLauncherTestFrame.createSampleColorTableModel(false);
		
		final Chooser chooser = 
			new Chooser(null, "Chooser Test", new int[] { 150, 150 }, model);				
		chooser.setupStandardActionScheme(
			new UnimplementedAction("Select"));
			
		// Using a Runnable
		Runnable runnable = 
			new Runnable()
			{
				public void run()
				{
					int row = chooser.getSelectedRow();
					// Column 1 is read through the original model, since the row index is a model
					// index rather than a view index.
					Object selectedObject = chooser.getTable().getOriginalModel().getValueAt(row, 1);
					System.out.println(
						new StringBuffer().append("Object selected was: ").append(selectedObject).toString());
					System.out.println(
						"\nNote: the button action handling, including\n" +							
						"distinguishing between the Select and Done buttons\n" +							
						"is under review and will hopefully be changed. - blakeb"
					);
				}
			};
		
		JFrame frame = new DialogLauncherTestFrame(
			chooser, "Chooser Test", "Launch Chooser", runnable);
		
		frame.setVisible(true);
	}
		
}
