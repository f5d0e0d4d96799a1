/*
 * Builds the widgets of the gui package, drives them with synthetic mouse and key events or
 * programmatic clicks, and checks the values and windows that result. Every touch of a component
 * runs on the event dispatch thread through onEdt, which rethrows any exception or assertion
 * failure on the test thread. Modal dialogs block whoever opens them, so tests open them with
 * invokeLater and then poll Window.getWindows through waitForWindow until the dialog shows. find
 * and findAll walk the component tree to reach buttons, labels, lists and tables by type and text.
 */
package com.renlaria.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.renlaria.util.DateTimeUtils;

public class GuiLibraryTest {

	/**
	 * Gives each test a fresh directory that is deleted afterwards; only the text viewer test
	 * writes into it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A header click sorts the column ascending (nulls first), the next click reverses it (nulls last). */
	@Test(timeout = 20000)
	public void tableSorterSortsByHeaderClick() throws Exception {
		TableSorter sorter = new TableSorter(new SortTestTableModel());
		JTable table = new JTable(sorter);
		// The header listener must be attached before any click, or clickHeader below would change
		// nothing.
		sorter.addMouseListenerToHeaderInTable(table);
		// The assertions expect getState to report 1 after the first click on a column, 2 after
		// the second, and 0 once another column is sorted.
		TableSorterHeaderRenderer renderer =
			(TableSorterHeaderRenderer) table.getColumnModel().getColumn(1).getHeaderRenderer();

		clickHeader(table, 1);
		assertArrayEquals(new Object[] { null, -50, 0, 1, 100, 100 }, column(table, 1));
		assertEquals(1, renderer.getState(1));
		clickHeader(table, 1);
		assertArrayEquals(new Object[] { 100, 100, 1, 0, -50, null }, column(table, 1));
		assertEquals(2, renderer.getState(1));
		// Sorting column 3 resets column 1's state, and the ascending order puts the null value in
		// view row 0.
		clickHeader(table, 3);
		assertEquals(0, renderer.getState(1));
		assertEquals(DateTimeUtils.createDate(1776, 7, 4), table.getValueAt(1, 3));
		assertNull(table.getValueAt(0, 3));
		// getModelIndex maps a view row back to its model row: after sorting column 3, view row 2
		// is expected to be model row 4.
		assertEquals(4, sorter.getModelIndex(2));
	}

	/** A header click keeps the selected row positions selected. */
	@Test(timeout = 20000)
	public void tableSorterKeepsSelection() throws Exception {
		TableSorter sorter = new TableSorter(new SortTestTableModel());
		JTable table = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(table);
		// The selection holds view row 2, and it must still be row 2 after the rows are reordered.
		onEdt(() -> table.setRowSelectionInterval(2, 2));
		clickHeader(table, 1);
		assertEquals(2, table.getSelectedRow());
	}

	/** A TTable given a second model sorts once per header click, ascending first. */
	@Test(timeout = 20000)
	public void tTableNewModelSortsOncePerClick() throws Exception {
		TTable table = new TTable(new SortTestTableModel());
		// Replacing the model must not leave a second header listener behind; a second toggle
		// within one click would leave the column descending, so the ascending result shows only
		// one sort ran.
		table.setModel(new DefaultTableModel(new Object[][] { { "pear" }, { "apple" }, { "fig" } }, new Object[] { "Fruit" }));
		clickHeader(table, 0);
		assertArrayEquals(new Object[] { "apple", "fig", "pear" }, column(table, 0));
	}

	/** FourTableView.setModel with a null model removes that table. */
	@Test(timeout = 20000)
	public void fourTableViewNullModelRemovesTable() throws Exception {
		FourTableView view = new FourTableView();
		onEdt(() -> {
			view.setModel(0, new SortTestTableModel(), null);
			view.setModel(0, null, null);
			// getTablePanel still returns the panel after removal, so the test checks that it is
			// no longer inside the view.
			assertFalse(SwingUtilities.isDescendingFrom(view.getTablePanel(0), view));
		});
	}

	/** -1 shows the current date, and a property change listener hears the field's changes. */
	@Test(timeout = 20000)
	public void dateInputFieldCurrentDateAndListeners() throws Exception {
		onEdt(() -> {
			// The three -1 arguments ask for the current date, compared by year, month and day
			// only so the time of day does not matter.
			DateInputField field = new DateInputField(-1, -1, -1, null, true);
			assertTrue(DateTimeUtils.isYrMoDaEqual(new Date(), field.getDate()));
			List<String> heard = new ArrayList<>();
			field.addPropertyChangeListener(e -> heard.add(e.getPropertyName()));
			// setBackground fires a "background" property change, which proves a listener added to
			// the field hears the field's own changes.
			field.setBackground(Color.red);
			assertTrue(heard.contains("background"));
		});
	}

	/** The calendar button's dialog sets the date on OK, keeps it on Cancel, and gives null for "not specified". */
	@Test(timeout = 20000)
	public void dateInputComponentCalendarDialog() throws Exception {
		DateInputComponent input = new DateInputComponent(DateTimeUtils.createDate(2020, 3, 10));
		// The first button found in the component tree is taken to be the calendar button.
		AbstractButton calendarButton = find(input, AbstractButton.class, null);

		CalendarDateDialog dialog = openCalendar(calendarButton);
		// These references from the first opening are used again after the later openings, so the
		// test expects the input to reuse one dialog instance.
		JTable days = find(dialog, JTable.class, null);
		onEdt(() -> {
			// On opening, the selected day cell must show 10, the day of the starting date.
			assertEquals(Integer.valueOf(10), days.getValueAt(days.getSelectedRow(), days.getSelectedColumn()));
			find(dialog, JComboBox.class, null).setSelectedIndex(3);
			// getRowCol maps a day number to its grid cell, because the cell depends on the
			// weekday the month starts on; combo index 3 with day 20 is expected to give
			// createDate(2020, 4, 20).
			RowCol cell = ((DayOfMonthCalendarModel) days.getModel()).getRowCol(20);
			days.changeSelection(cell.row, cell.col, false, false);
		});
		click(find(dialog, AbstractButton.class, "OK"));
		Date chosen = input.getDate();
		assertTrue(DateTimeUtils.isYrMoDaEqual(DateTimeUtils.createDate(2020, 4, 20), chosen));

		openCalendar(calendarButton);
		// A different cell is selected before Cancel so the check proves Cancel drops it;
		// assertSame requires the very same Date object, not just an equal one.
		onEdt(() -> days.changeSelection(0, 6, false, false));
		click(find(dialog, AbstractButton.class, "Cancel"));
		assertSame(chosen, input.getDate());

		openCalendar(calendarButton);
		click(find(dialog, AbstractButton.class, "Date Not Specified"));
		assertNull(input.getDate());
		assertEquals("Not Specified", find(input, JLabel.class, null).getText());
	}

	/** Ctrl+Z and Ctrl+Y in a TTextArea undo and redo typing. */
	@Test(timeout = 20000)
	public void undoRedoKeysInTextArea() throws Exception {
		TTextArea area = new TTextArea();
		JFrame frame = new JFrame();
		onEdt(() -> {
			frame.getContentPane().add(area);
			frame.pack();
			frame.setVisible(true);
			for (char c : "ab".toCharArray()) {
				// Each KEY_TYPED event inserts one character and becomes its own undoable edit, so
				// one Ctrl+Z removes only "b".
				area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
			}
			assertEquals("ab", area.getText());
			// Only KEY_PRESSED with the Ctrl mask is sent, which is what a key binding on Ctrl+Z
			// or Ctrl+Y reacts to.
			ctrlKey(area, KeyEvent.VK_Z);
			assertEquals("a", area.getText());
			ctrlKey(area, KeyEvent.VK_Z);
			assertEquals("", area.getText());
			ctrlKey(area, KeyEvent.VK_Y);
			assertEquals("a", area.getText());
			frame.dispose();
		});
	}

	/** Items move by the move buttons and by double-click; OK reports the assigned subset. */
	@Test(timeout = 20000)
	public void subsetSelectListFormMovesItems() throws Exception {
		SubsetSelectListForm form = new SubsetSelectListForm("Test",
			new String[] { "0", "1", "2", "3", "4", "5" }, "From", "To", null);
		// Starts with "2" and "4" assigned and 0, 1, 3, 5 unassigned.
		form.setSelected(new String[] { "2", "4" });
		// findAll returns lists in tree order, so the first is the unassigned list and the second
		// the assigned one.
		List<JList> lists = findAll(form.getDialog(), JList.class, null);
		JList unassigned = lists.get(0), assigned = lists.get(1);
		// The move buttons carry icons and no text; findAll treats null text as "", so the empty
		// filter matches them, and the first one with an icon is the assign button.
		AbstractButton assign = findAll(form.getDialog(), AbstractButton.class, "").stream()
			.filter(b -> b.getIcon() != null).findFirst().get();
		onEdt(() -> {
			unassigned.setSelectedIndex(0);
			assign.doClick();
			assigned.setSelectedValue("2", false);
			// Moving "0" across gives 0, 2, 4 assigned; the double-click (click count 2) sends "2"
			// back, leaving 0, 4 assigned and 1, 2, 3, 5 unassigned, each kept in source order.
			assigned.dispatchEvent(new MouseEvent(assigned, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
			find(form.getDialog(), AbstractButton.class, "OK").doClick();
		});
		assertTrue(form.wasOkPressed());
		assertArrayEquals(new String[] { "0", "4" }, form.getAssignedStrings());
		assertArrayEquals(new String[] { "1", "2", "3", "5" }, form.getUnassignedStrings());
		form.dispose();
	}

	/** Message dialogs show their buttons and detail, and return the button pressed. */
	@Test(timeout = 20000)
	public void messageDialogReturnsPressedButton() throws Exception {
		// 99 is a value showQuestion is not expected to return, so waitFor only passes once the
		// dialog has answered.
		AtomicInteger response = new AtomicInteger(99);
		// showQuestion blocks until the dialog closes, so it runs from a queued task while this
		// thread goes on to find and press the buttons.
		SwingUtilities.invokeLater(() -> response.set(TMessageDialog.showQuestion("Go on?", null, null, 1)));
		TMessageDialog question = waitForWindow(TMessageDialog.class);
		assertEquals("Question", question.getTitle());
		find(question, AbstractButton.class, "Yes");
		find(question, AbstractButton.class, "Cancel");
		// With no detail given, the question dialog shows no Show Detail button.
		assertTrue(findAll(question, AbstractButton.class, "Show Detail").isEmpty());
		click(find(question, AbstractButton.class, "No"));
		waitFor(() -> response.get() == 1);

		SwingUtilities.invokeLater(() -> response.set(TMessageDialog.showError("Failed.", new Exception("boom"), (Component) null)));
		TMessageDialog error = waitForWindow(TMessageDialog.class);
		assertEquals("Error", error.getTitle());
		assertNotNull(find(error, JLabel.class, null).getIcon());
		click(find(error, AbstractButton.class, "Show Detail"));
		// The detail area is expected to start with the exception's toString, as a printed stack
		// trace does.
		assertTrue(findAll(error, JTextArea.class, null).stream()
			.anyMatch(t -> t.getText().startsWith("java.lang.Exception: boom")));
		assertNotNull(find(error, AbstractButton.class, "Copy"));
		click(find(error, AbstractButton.class, "Close"));
		// Close on the error dialog is expected to return -1, while No on the question returned 1.
		waitFor(() -> response.get() == -1);
	}

	/** TextViewer's main shows the file with its \\uXXXX escapes decoded. */
	@Test(timeout = 20000)
	public void textViewerShowsDecodedFile() throws Exception {
		File file = tmp.newFile("text.txt");
		// The doubled backslash writes a literal backslash-u escape into the file, which the
		// viewer must turn into é.
		Files.write(file.toPath(), "caf\\u00e9 au lait\nline 2\n".getBytes(StandardCharsets.UTF_8));
		TextViewer.main(new String[] { file.getPath() });
		TextViewer viewer = waitForWindow(TextViewer.class);
		assertEquals("caf\u00e9 au lait\nline 2\n", viewer.textArea.getText());
		assertTrue(viewer.getTitle().contains(file.getPath()));
		onEdt(viewer::dispose);
	}

	// --- fixtures ---

	private static void clickHeader(JTable table, int column) throws Exception {
		onEdt(() -> {
			JTableHeader header = table.getTableHeader();
			// Aims 5 pixels inside the column's header rectangle so the point falls on that
			// column.
			int x = header.getHeaderRect(column).x + 5;
			// A press and then a release are sent so a listener on either event sees the click.
			header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, 5, 1, false, MouseEvent.BUTTON1));
			header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, 0, 0, x, 5, 1, false, MouseEvent.BUTTON1));
		});
	}

	/**
	 * Reads the column in view order, which after a sort differs from the model order.
	 */
	private static Object[] column(JTable table, int column) {
		Object[] values = new Object[table.getRowCount()];
		for (int row = 0; row < values.length; row++) {
			values[row] = table.getValueAt(row, column);
		}
		return values;
	}

	private static void ctrlKey(Component c, int key) {
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, key, KeyEvent.CHAR_UNDEFINED));
	}

	private static CalendarDateDialog openCalendar(AbstractButton calendarButton) throws Exception {
		SwingUtilities.invokeLater(calendarButton::doClick);
		return waitForWindow(CalendarDateDialog.class);
	}

	/** Clicks a button on the event thread and lets a modal caller finish its work. */
	private static void click(AbstractButton button) throws Exception {
		onEdt(button::doClick);
		// Each empty round trip through the event queue lets the closing modal dialog's event loop
		// exit and the code that opened it resume, so values such as input.getDate are set before
		// the test reads them.
		onEdt(() -> { });
		onEdt(() -> { });
	}

	/**
	 * Lets test bodies throw checked exceptions, which Runnable does not allow.
	 */
	private interface Body {
		void run() throws Exception;
	}

	private static void onEdt(Body body) throws Exception {
		// One-element arrays because the lambda can only capture effectively final locals;
		// catching inside keeps invokeAndWait from wrapping an assertion failure in
		// InvocationTargetException.
		Exception[] failure = new Exception[1];
		Error[] error = new Error[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				body.run();
			} catch (Exception e) {
				failure[0] = e;
			} catch (Error e) {
				error[0] = e;
			}
		});
		if (failure[0] != null) throw failure[0];
		if (error[0] != null) throw error[0];
	}

	private interface Condition {
		boolean holds();
	}

	private static void waitFor(Condition condition) throws Exception {
		// There is no timeout here; the test's timeout annotation ends a wait whose condition
		// never holds.
		while (!condition.holds()) {
			Thread.sleep(20);
		}
	}

	private static <T extends Window> T waitForWindow(Class<T> type) throws Exception {
		List<T> found = new ArrayList<>();
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				// All matching windows of one scan are collected and the first in
				// Window.getWindows order is returned.
				if (type.isInstance(w) && w.isShowing()) found.add(type.cast(w));
			}
			return !found.isEmpty();
		});
		return found.get(0);
	}

	/** The first component of the type, whose button or label text equals text when text is not null. */
	private static <T> T find(Container root, Class<T> type, String text) {
		List<T> all = findAll(root, type, text);
		assertFalse("no " + type.getSimpleName() + " " + text, all.isEmpty());
		return all.get(0);
	}

	private static <T> List<T> findAll(Container root, Class<T> type, String text) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			String cText = c instanceof AbstractButton ? ((AbstractButton) c).getText()
				: c instanceof JLabel ? ((JLabel) c).getText() : null;
			// A component that is neither button nor label counts as having text "", so text ""
			// matches it as well as blank buttons; recursion visits each parent before its
			// children, depth first.
			if (type.isInstance(c) && (text == null || text.equals(cText == null ? "" : cText))) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(findAll((Container) c, type, text));
		}
		return found;
	}
}
