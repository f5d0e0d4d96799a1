package com.renlaria.gui;

import com.renlaria.util.DateTimeUtils;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Modal dialog for picking a date from a month calendar.  The month and the
 * year are chosen in combo boxes and the day in the month grid.
 * <p>
 * show(Date) blocks until the dialog closes; getDate() then gives the chosen
 * date after OK, null after "Date Not Specified", and the very Date object
 * that was shown after Cancel.
 */
public class CalendarDateDialog extends JDialog {
	private ResourceBundle	bundle =	UIStrings.getBundle();
	private DayOfMonthCalendarModel	model =	new DayOfMonthCalendarModel();
	private JTable	table =	new JTable(model);
	private JComboBox	comboYear =	new JComboBox(new IntegerComboBoxModel(1900, 2100, true));
	private JComboBox	comboMonth =	new JComboBox();
	private JButton	buttonNotSpecified =	new JButton(bundle.getString("DATE_NOT_SPECIFIED"));
	private Date	date;

	public CalendarDateDialog() {
		super((Frame) null, UIStrings.getBundle().getString("SELECT_DATE"), true);

		// The keys run from MONTH_01 to MONTH_12. Combo index 0 is January, which matches
		// Calendar.MONTH, so the index is used as it is there and plus one for a 1-based month.
		for (int month = 1; month <= 12; month++) {
			comboMonth.addItem(bundle.getString(month < 10 ? "MONTH_0" + month : "MONTH_" + month));
		}
		ActionListener	monthListener =	new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showMonth();
			}
		};
		// A change in either combo redraws the month. showDate sets the year and then the month,
		// so it can redraw twice.
		comboMonth.addActionListener(monthListener);
		comboYear.addActionListener(monthListener);
		JPanel	panelMonth =	new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelMonth.add(comboMonth);
		panelMonth.add(new JLabel(bundle.getString("YEAR")));
		panelMonth.add(comboYear);

		// Cells outside the month hold -1 and are drawn blank.
		table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			protected void setValue(Object value) {
				setText(((Integer) value).intValue() > 0 ? value.toString() : "");
			}
		});
		((DefaultTableCellRenderer) table.getDefaultRenderer(Object.class)).
			setHorizontalAlignment(SwingConstants.CENTER);
		// Single cell selection keeps one selected cell, so the selected row and column name one
		// day.
		table.setCellSelectionEnabled(true);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);
		JPanel	panelDays =	new JPanel(new BorderLayout());
		panelDays.add(table.getTableHeader(), BorderLayout.NORTH);
		panelDays.add(table, BorderLayout.CENTER);

		JButton	buttonToday =	new JButton(bundle.getString("TODAY"));
		buttonToday.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showDate(new Date());
			}
		});
		buttonNotSpecified.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				date =	null;
				setVisible(false);
			}
		});
		StandardOkCancelButtonPanel	panelOkCancel =	new StandardOkCancelButtonPanel();
		panelOkCancel.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int day =	getSelectedDay();
				// A blank cell or no selection gives no day above 0, and the date then stays as it
				// was shown.
				if (day > 0) {
					// The year items are strings, and the month is passed 1-based.
					date =	DateTimeUtils.createDate(Integer.parseInt((String) comboYear.getSelectedItem()),
						comboMonth.getSelectedIndex() + 1, day);
				}
				setVisible(false);
			}
		});
		// Cancel, like the close box, leaves the date as it was shown.
		panelOkCancel.getCancelButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		// Enter presses OK.
		getRootPane().setDefaultButton(panelOkCancel.getOkButton());
		JPanel	panelButtons =	new JPanel(new BorderLayout());
		JPanel	panelDateButtons =	new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		panelDateButtons.setBorder(BorderFactory.createEmptyBorder(12, 0, 0, 0));
		panelDateButtons.add(buttonToday);
		panelDateButtons.add(buttonNotSpecified);
		panelButtons.add(panelDateButtons, BorderLayout.WEST);
		panelButtons.add(panelOkCancel, BorderLayout.EAST);

		JPanel	panel =	new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		panel.add(panelMonth, BorderLayout.NORTH);
		panel.add(panelDays, BorderLayout.CENTER);
		panel.add(panelButtons, BorderLayout.SOUTH);
		getContentPane().add(panel);
		// Filling the grid here gives the dialog a month and a size before it is first shown.
		showDate(new Date());
	}

	/**
	 * Shows or hides the "Date Not Specified" button.
	 */
	public void setAllowDateNotSpecified(boolean allow) {
		buttonNotSpecified.setVisible(allow);
	}

	/**
	 * Shows the dialog on the given date, or on today when it is null, and
	 * returns when the dialog is closed.
	 */
	public void show(Date aDate) {
		// Cancel and the close box return this very object.
		date =	aDate;
		// A null date still shows today, but getDate() stays null unless OK picks a day.
		showDate(aDate != null ? aDate : new Date());
		// The dialog is modal, so this returns only once it is hidden.
		setVisible(true);
	}

	public Date getDate() {
		return date;
	}

	/**
	 * Shows the month of the given date with its day selected.
	 */
	private void showDate(Date aDate) {
		Calendar	calendar =	Calendar.getInstance();
		calendar.setTime(aDate);
		comboYear.setSelectedItem(Integer.toString(calendar.get(Calendar.YEAR)));
		// Calendar.MONTH is 0-based, the same as the combo index.
		comboMonth.setSelectedIndex(calendar.get(Calendar.MONTH));
		selectDay(calendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Shows the month chosen in the combo boxes, keeping the selected day
	 * where the month has it.
	 */
	private void showMonth() {
		// The day is read before the model changes, while the selection still points into the old
		// grid.
		int day =	getSelectedDay();
		model.setMonth(Integer.parseInt((String) comboYear.getSelectedItem()),
			comboMonth.getSelectedIndex() + 1);
		selectDay(day);
		pack();
	}

	private void selectDay(int day) {
		// Clamps to the month's days: 31 shown for a 28-day February selects 28, and -1 selects 1.
		RowCol	rowCol =	model.getRowCol(Math.max(1, Math.min(day,
			model.calendar.getActualMaximum(Calendar.DAY_OF_MONTH))));
		table.changeSelection(rowCol.row, rowCol.col, false, false);
	}

	private int getSelectedDay() {
		return model.getDayAt(table.getSelectedRow(), table.getSelectedColumn());
	}
}
