package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Category;

/**
 * A cell editor intended to be used in a JTable that wants to make a single
 * cell a field with a '*' button next to it where the user can press or click
 * the '*'.  It uses a TextField for the <code>java.awt.Component</code>
 * editing component, and an TBorderlessButton as the button, adds it to a
 * JPanel.
 * @see javax.swing.table.TableCellEditor
 */
public class ButtonTextFieldEditor extends DefaultCellEditor {
	JPanel panel = new JPanel(new BorderLayout());
	JButton button = new TBorderlessButton();
	JTextField textField;

	static private Category logCategory = Category
			.getInstance(ButtonTextFieldEditor.class.getName());
	
	/**
	 * aTextField is unused; the editor always builds its own TTextField. The order matters: init
	 * reads that field through getComponent, so it must run after the superclass constructor.
	 */
	public ButtonTextFieldEditor(Action action, TTextField aTextField) {
		super(new TTextField());
		this.init();
		if (action != null)
			this.setAction(action);
	}
	public JPanel getPanel() {
		return panel;
	}
	public JTextField getTextField() {
		return textField;
	}

	public String getText() {
		return textField.getText();
	}

	public void setText(String s) {
		textField.setText(s);
	}

	public JButton getButton() {
		return button;
	}

	public void setAction(Action action) {
		this.button.setAction(action);
	}

	public void setFont(Font newFont) {
		this.getButton().setFont(newFont);
		this.getTextField().setFont(newFont);
	}

	/**
	 * Sets an initial <code>value</code> for the editor.  This will cause
	 * the editor to stopEditing and lose any partially edited value if the
	 * editor is editing when this method is called. <p>
	 *
	 * Returns the component that should be added to the client's
	 * <code>Component</code> hierarchy.  Once installed in the client's
	 * hierarchy this component will then be able to draw and receive
	 * user input. <p>
	 *
	 * @param	table		the <code>JTable</code> that is asking the
	 *				editor to edit; can be <code>null</code>
	 * @param	value		the value of the cell to be edited; it is
	 * 				up to the specific editor to interpret
	 *				and draw the value.  For example, if value is
	 *				the string "true", it could be rendered as a
	 *				string or it could be rendered as a check
	 *				box that is checked.  <code>null</code>
	 *				is a valid value
	 * @param	isSelected	true if the cell is to be rendered with
	 *				highlighting
	 * @param	row     	the row of the cell being edited
	 * @param	column  	the column of the cell being edited
	 * @return	the component for editing
	 *
	 * @see javax.swing.table.TableCellEditor
	 */
	public Component getTableCellEditorComponent(
		JTable table, Object value, boolean isSelected, int row, int column)
	{
		// This local shadows the field; both refer to the superclass's editor component.
		JTextField textField = (JTextField)
			super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// The same panel is reused for every cell, so the old children are removed before adding
		// again.
		this.panel.removeAll();
		this.panel.add(textField, "Center");
		this.panel.add(button, "East");
		// Click the button when the text has more than one line,
		// because this default cell editor (this) does not deal with
		// multi-line strings.
		String text = textField.getText();
		// A single '\n' is enough to hand editing over to the button action instead of the text
		// field.
		boolean hasMoreThanOneLine = text.indexOf('\n') >= 0;
		if (hasMoreThanOneLine) {
			this.button.doClick();
			// Let the table redraw the cell after the button action.
			try {
				// Only AbstractTableModel exposes fireTableCellUpdated; for other models the cell
				// is not redrawn.
				AbstractTableModel model = (AbstractTableModel) table.getModel();
				model.fireTableCellUpdated(row, column);
			} catch (ClassCastException e) {
				// just ignore if it's not an AbstractTableModel.
			}
		}
		return panel;
	}

	/**
	 * Notifies the listeners that editing has stopped.
	 */
	public void fireEditingStopped() {
		super.fireEditingStopped();
	}
	protected void init() {
		this.textField = (JTextField) this.getComponent();

		Color color = this.getButton().getBackground();
		// The line border takes the button's background colour, so the field and button appear as
		// one control.
		this.getPanel().setBorder(BorderFactory.createLineBorder(color, 2));
		this.getTextField().setBorder(null);
	}

	private static Category getLog() {
		return logCategory;
	}

	/*
	 * Test: a 2x2 table whose two columns use this editor.
	 */
	public static void main(String[] args) {
		Action action = new AbstractAction("*") {
			public void actionPerformed(ActionEvent e) {
				System.out.println("The button was pressed.");
			}
		};
 		ButtonTextFieldEditor editor = new ButtonTextFieldEditor(action, null);
 		JFrame testFrame = new JFrame(editor.getClass().getName() + " Test");
 		testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
 		DefaultTableModel model = new DefaultTableModel(2, 2);
 		JTable table = new JTable(model);
 		table.getColumnModel().getColumn(0).setCellEditor(editor);
 		table.getColumnModel().getColumn(1).setCellEditor(editor);
 		testFrame.getContentPane().add(new JScrollPane(table));
 		testFrame.pack();
 		testFrame.setVisible(true);
	} // main()
} // ButtonTextFieldEditor
