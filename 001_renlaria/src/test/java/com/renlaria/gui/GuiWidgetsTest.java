/*
 * Tests build each Swing widget, drive it through clicks, key events and setters, and then check
 * what it reports. The test thread never touches components directly: onEdt runs a body through
 * invokeAndWait and rethrows its checked exception. Modal dialogs are shown from an invokeLater
 * task in openModal, and the thread polls with waitFor until they are up. click runs an empty
 * onEdt after the click, so a modal show has returned before the test asserts. find and findAll
 * walk the container tree by type and button or label text. Windows listed in opened are disposed
 * after each test.
 */
package com.renlaria.gui;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.*;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import javax.swing.*;

import org.junit.After;
import org.junit.Test;

import com.renlaria.util.MapTableModel;
import com.renlaria.util.UIStrings;

/**
 * Each widget built as its users build it, driven by clicks and keys. Modal dialogs are opened
 * with invokeLater and answered from the test thread.
 */
public class GuiWidgetsTest {

	/**
	 * Windows registered by tests and helpers. Disposing them after each test stops a leftover
	 * showing window from being matched by a later waitForWindow, which returns the first match.
	 */
	final List<Window> opened = new ArrayList<>();

	@After
	public void disposeWindows() throws Exception {
		// Disposal runs on the event thread. Disposing a modal dialog that is still up also ends
		// its pending show call.
		onEdt(() -> opened.forEach(Window::dispose));
	}

	/** MapTablePanel's + adds the entry typed into its dialog and - removes the selected one; Chooser reports model rows. */
	@Test(timeout = 20000)
	public void tablePanelsAndChooser() throws Exception {
		// Insertion order is kept, so the key lists can be compared with ordered lists before and
		// after the add and the remove.
		Map<String, String> map = new LinkedHashMap<>();
		map.put("a", "1");
		map.put("b", "2");
		MapTableModel model = new MapTableModel(map);
		TTable table = new TTable(model);
		MapTablePanel panel = new MapTablePanel(table, model);
		show(panel);
		JButton remove = find(panel, JButton.class, "-");
		assertFalse(remove.isEnabled());
		// The + button opens a modal dialog whose show blocks the code that called it. Clicking it
		// from an invokeLater task leaves the test thread free to answer the dialog.
		SwingUtilities.invokeLater(find(panel, JButton.class, "+")::doClick);
		TextFieldDialog add = waitForWindow(TextFieldDialog.class, null);
		onEdt(() -> find(add, JTextField.class, null).setText("c"));
		// After OK the add handler finishes and appends "c" to the end of the map.
		click(find(add, JButton.class, s("OK")));
		assertEquals(Arrays.asList("a", "b", "c"), new ArrayList<>(map.keySet()));
		assertEquals(3, table.getRowCount());
		// Sorting column 0 descending gives the view order c, b, a. View row 2 is then "a", which
		// is model row 0, and the remaining keys b, c show that the panel removed the model row,
		// not view row 2.
		onEdt(() -> {
			table.sortByColumn(0, false);
			table.setRowSelectionInterval(2, 2);
			assertTrue(remove.isEnabled());
			remove.doClick();
		});
		assertEquals(Arrays.asList("b", "c"), new ArrayList<>(map.keySet()));

		Chooser chooser = new Chooser(null, "Chooser", null, DialogLauncherTestFrame.createSampleColorTableModel(false));
		Action select = new CloseWindowAction("Select");
		onEdt(() -> {
			// No row is selected yet, so the scheme leaves select disabled. Selecting a row
			// enables it.
			chooser.setupStandardActionScheme(select);
			assertFalse(select.isEnabled());
			chooser.sortByColumn(1, false);
			chooser.getTable().setRowSelectionInterval(0, 0);
			assertTrue(select.isEnabled());
			// After the sort, view row 0 is model row 5, and getSelectedRow reports the model
			// index.
			assertEquals(5, chooser.getSelectedRow());
		});
		// 2048 bytes / 1024 = 2, rendered as "2 KB".
		assertEquals("2 KB", ((JLabel) new LongToXBRenderer().getTableCellRendererComponent(table, 2048L, false, false, 0, 0)).getText());
	}

	/** OK in the login dialog gives the hex MD5 of user id + password; the close box does not count as OK. */
	@Test(timeout = 20000)
	public void loginDialogEncodesPassword() throws Exception {
		LoginDialog dialog = new LoginDialog("Login", GUIUtilities.getImageIcon("blank.png"), GUIUtilities.getImageIcon("blank.png"), null, new String[] { "Welcome" });
		LoginPanel panel = dialog.getLoginPanel();
		openModal(dialog);
		onEdt(() -> {
			panel.getUserIDField().setText("bob");
			// The password has a non-ASCII character, so the check also covers how the text is
			// turned into bytes before hashing.
			panel.getPasswordField().setText("s\u00e9cret");
		});
		click(panel.getOkButton());
		assertTrue(panel.wasOkPressed());
		// The expected digest is taken over the user id followed directly by the password, with no
		// separator, as UTF-8 bytes.
		byte[] md5 = MessageDigest.getInstance("MD5").digest("bobs\u00e9cret".getBytes("UTF-8"));
		// BigInteger with signum 1 keeps the digest positive, and %032x pads leading zeros to all
		// 32 hex digits.
		assertEquals(String.format("%032x", new BigInteger(1, md5)), panel.getEncodedPassword());

		// The same dialog is reopened, so the OK state left by the previous run must not count
		// after a close-box exit.
		openModal(dialog);
		// Dispatching WINDOW_CLOSING on the event thread acts like the user pressing the close
		// box.
		onEdt(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		assertFalse(dialog.isVisible());
		assertFalse(panel.wasOkPressed());
	}

	/** Escape and the close box cancel the change-password dialog; the evaluator enables the OK action once set. */
	@Test(timeout = 20000)
	public void changePasswordDialogCancelsAndEnablesOk() throws Exception {
		Action ok = new CloseWindowAction("Ok");
		ChangePasswordDialog dialog = new ChangePasswordDialog((Frame) null, "Change Password", true, ok);
		// Fields are in the tree order of findAll, so index 1 is the second password field.
		List<JPasswordField> fields = findAll(dialog, JPasswordField.class, null);
		onEdt(() -> {
			dialog.setOkAction(ok);
			// With the fields empty the OK action starts disabled. Text in the second field is
			// enough to enable it.
			assertFalse(ok.isEnabled());
			fields.get(1).setText("new");
			assertTrue(ok.isEnabled());
		});
		openModal(dialog);
		// Escape is sent as a KEY_PRESSED to the first field. It must close the dialog without any
		// OK button being involved.
		onEdt(() -> escape(fields.get(0)));
		assertFalse(dialog.isVisible());
		openModal(dialog);
		onEdt(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		assertFalse(dialog.isVisible());
	}

	/** The font choosers return the chosen font on OK, and null (or not OK) on Cancel. */
	@Test(timeout = 20000)
	public void fontChoosersReturnFontOnOk() throws Exception {
		FontChooser chooser = new FontChooser(new Font("Serif", Font.BOLD, 14));
		openModal(chooser);
		click(find(chooser, JButton.class, s("OK")));
		// Nothing is changed before OK, so the returned font keeps the initial bold style and size
		// 14.
		Font font = chooser.getFont();
		assertEquals(Font.BOLD, font.getStyle());
		assertEquals(14, font.getSize());
		openModal(chooser);
		click(find(chooser, JButton.class, s("CANCEL")));
		// Cancel clears the result: getFont gives null, not the initial font.
		assertNull(chooser.getFont());

		TFontChooser tChooser = new TFontChooser(new Font("Monospaced", Font.PLAIN, 20));
		openModal(tChooser);
		// The second combo box in tree order holds the sizes. An Integer is passed so it matches
		// the items' type.
		onEdt(() -> findAll(tChooser, JComboBox.class, null).get(1).setSelectedItem(Integer.valueOf(30)));
		click(find(tChooser, JButton.class, s("OK")));
		assertTrue(tChooser.wasOkPressed());
		assertEquals(30, tChooser.getSelectedFontSize());
		openModal(tChooser);
		// Escape sent to the first combo box cancels the dialog, and the earlier OK is no longer
		// reported.
		onEdt(() -> escape(find(tChooser, JComboBox.class, null)));
		assertFalse(tChooser.isVisible());
		assertFalse(tChooser.wasOkPressed());
	}

	/** The find dialog's buttons enable with text, Enter runs the find action, Escape hides it. */
	@Test(timeout = 20000)
	public void findDialogKeys() throws Exception {
		FindDialog dialog = new FindDialog();
		// The dialog is not opened through show or openModal, so it is registered here to be
		// disposed.
		opened.add(dialog);
		// A one-element array gives the lambda a counter it can change.
		int[] found = new int[1];
		dialog.setFindAction(new RunnableAction(() -> found[0]++));
		onEdt(() -> {
			// Replacing mode is set before showing. setVisible returns inside this same body, so
			// the dialog does not block here.
			dialog.setReplacing(true);
			dialog.setVisible(true);
			// With no search text both buttons stay disabled. Typing "word" enables them.
			assertFalse(dialog.getFindButton().isEnabled());
			JTextField field = find(dialog, JTextField.class, null);
			field.setText("word");
			assertTrue(dialog.getFindButton().isEnabled() && dialog.getReplaceAllButton().isEnabled());
			assertEquals(s("FIND_NEXT"), dialog.getFindButton().getText());
			// A typed newline in the field runs the find action exactly once.
			typed(field, '\n');
			assertEquals(1, found[0]);
			// A KEY_TYPED event carrying the Escape character hides the dialog.
			typed(field, (char) KeyEvent.VK_ESCAPE);
			assertFalse(dialog.isVisible());
		});
	}

	/** Open TFrames are listed in the window chooser, and Bring to Front restores the chosen one. */
	@Test(timeout = 20000)
	public void windowChooserBringsFrameToFront() throws Exception {
		TFrame first = new TFrame("First frame"), second = new TFrame("Second frame");
		opened.add(first);
		opened.add(second);
		WindowChooserMenuItem item = new WindowChooserMenuItem();
		// The chooser is a shared instance and is not added to opened, so it outlives this test.
		WindowChooser chooser = WindowChooser.getInstance();
		onEdt(() -> {
			first.setVisible(true);
			second.setVisible(true);
			// The first frame is iconified, so bringing it to the front can be checked by its
			// state returning to NORMAL.
			first.setState(Frame.ICONIFIED);
			// The menu item toggles the chooser: the first click shows it and relabels the item
			// with the hide text, and the second click hides it.
			item.doClick();
			assertTrue(chooser.isVisible());
			assertEquals(UIStrings.getBundle().getString("HIDE_WINDOW_MANAGER"), item.getText());
			// Rows are looked up by title because the chooser's row order is not fixed.
			int row = rowOf(chooser.getTable(), "First frame");
			chooser.getTable().setRowSelectionInterval(row, row);
			chooser.getFrontButton().doClick();
			assertEquals(Frame.NORMAL, first.getState());
			item.doClick();
			assertFalse(chooser.isVisible());
		});
		onEdt(second::dispose);
		// This empty event-thread task runs after the events queued by the dispose, so the
		// chooser's table is updated before it is read.
		onEdt(() -> { });
		assertEquals(-1, rowOf(chooser.getTable(), "Second frame"));
	}

	/** Cut, Copy, Paste, Clear and Select All act on the window's focused text field. */
	@Test(timeout = 20000)
	public void editActionsOnFocusedField() throws Exception {
		JTextField field = new JTextField("hello world", 20);
		JFrame frame = show(field);
		// requestFocus works asynchronously, and the edit actions act on the focused field. The
		// test therefore polls until the frame reports the field as its focus owner.
		onEdt(field::requestFocus);
		waitFor(() -> frame.getFocusOwner() == field);
		onEdt(() -> {
			field.select(0, 5);
			new CopyAction(frame).actionPerformed(null);
			assertEquals("hello", clipboard());
			// Characters 6 to 11 are "world". Cutting them leaves "hello " and puts "world" on the
			// clipboard.
			field.select(6, 11);
			new CutAction(frame).actionPerformed(null);
			assertEquals("hello ", field.getText());
			assertEquals("world", clipboard());
			field.setCaretPosition(0);
			// With the caret at 0, the paste inserts "world" before "hello ", giving "worldhello
			// ".
			new PasteAction(frame).actionPerformed(null);
			assertEquals("worldhello ", field.getText());
			GUIUtilities.getSelectAllAction(frame).actionPerformed(null);
		});
		// The selection is read in a separate event-thread call, after anything the select-all
		// action posted to the queue has run.
		onEdt(() -> assertEquals("worldhello ", field.getSelectedText()));
		onEdt(() -> new ClearAction(frame).actionPerformed(null));
		assertEquals("", field.getText());
	}

	/** The input dialogs report OK with their values and Cancel with none. */
	@Test(timeout = 20000)
	public void inputDialogsReportOkAndCancel() throws Exception {
		ChoiceListDialog choice = new ChoiceListDialog(null, "OS", new String[] { "Pick one." }, "OS:", "Fanatic", new String[] { "Linux", "Mac", "Windows" });
		openModal(choice);
		onEdt(() -> {
			// Index 2 is "Windows". The check box is the dialog's "Fanatic" option.
			find(choice, JComboBox.class, null).setSelectedIndex(2);
			find(choice, JCheckBox.class, null).setSelected(true);
		});
		click(find(choice, JButton.class, s("OK")));
		assertEquals(2, choice.getSelectedIndex());
		assertTrue(choice.getCheckBoxSelected());
		openModal(choice);
		click(find(choice, JButton.class, s("CANCEL")));
		// Cancel resets both results: the index becomes -1 and the check box reads false, even
		// though OK set them before.
		assertEquals(-1, choice.getSelectedIndex());
		assertFalse(choice.getCheckBoxSelected());

		TextComponentDialog text = new TextComponentDialog(null, new TTextField(20), "first", "Text", null, "Enter:", null, false);
		openModal(text);
		// A typed newline accepts the dialog with its initial text unchanged.
		onEdt(() -> typed(find(text, TTextField.class, null), '\n'));
		assertEquals("first", text.getText());

		TextAreaDialog area = new TextAreaDialog(null, "Area", true);
		area.setFont(new Font("Monospaced", Font.PLAIN, 13));
		openModal(area);
		onEdt(() -> area.setText("two\nlines"));
		// This button is found by the literal text "Ok", not by a bundle key.
		click(find(area, JButton.class, "Ok"));
		assertTrue(area.getOkPressed());
		assertEquals("two\nlines", area.getText());
		openModal(area);
		// A typed Escape in the text area cancels, so OK is reported as not pressed.
		onEdt(() -> typed(area.getTextArea(), (char) KeyEvent.VK_ESCAPE));
		assertFalse(area.getOkPressed());

		JPanel red = new JPanel(), blue = new JPanel();
		List<VariablePanelDialogItemModel> models = Arrays.asList(
			new VariablePanelDialogDefaultItemModel("Red", red, "Red title", new CloseWindowAction(null, "Cancel", false)),
			new VariablePanelDialogDefaultItemModel("Blue", blue, "Blue title", null));
		// The initial index 1 selects the Blue item, so the dialog takes Blue's title before it is
		// shown.
		VariablePanelDialog variable = new VariablePanelDialog(models, "Panels:", 1, null, true);
		assertEquals("Blue title", variable.getTitle());
		openModal(variable);
		onEdt(() -> {
			variable.getComboBox().setSelectedIndex(0);
			assertEquals("Red title", variable.getTitle());
			// Selecting Red swaps the content: the red panel's parent becomes the dialog's content
			// pane.
			assertSame(variable.getContentPane(), red.getParent());
			typed(red, (char) KeyEvent.VK_ESCAPE);
		});
		assertFalse(variable.isVisible());
	}

	/** The twirler collapses and expands the panel and its caption follows. */
	@Test(timeout = 20000)
	public void collapsiblePanelTwirls() throws Exception {
		JLabel content = new JLabel("content");
		// The caption provider gives "Show" when collapsed and "Hide" when expanded. The panel
		// starts collapsed, as the first checks show.
		CollapsiblePanel panel = new CollapsiblePanel(content, null, new CollapsiblePanelCaptionProvider() {
			public String getCaption(boolean collapsed) {
				return collapsed ? "Show" : "Hide";
			}
		}, true);
		show(panel);
		onEdt(() -> {
			assertFalse(content.isShowing());
			// find fails the test if no label has this text, so this line checks the caption.
			find(panel, JLabel.class, "Show");
			panel.getTwirlerButton().doClick();
			assertTrue(content.isShowing());
			find(panel, JLabel.class, "Hide");
			panel.getTwirlerButton().doClick();
			assertFalse(content.isShowing());
		});
	}

	/** AuthorizingJTable.main -v hides the table and -e disables it, so clicks select nothing. */
	@Test(timeout = 20000)
	public void authorizingTableFromMain() throws Exception {
		// With -e the table is built disabled but still visible.
		onEdt(() -> AuthorizingJTable.main(new String[] { "-e" }));
		AuthorizingJTable table = find(waitForWindow(JFrame.class, "AuthorizingJTable Test"), AuthorizingJTable.class, null);
		opened.add(SwingUtilities.getWindowAncestor(table));
		onEdt(() -> {
			assertFalse(table.isEnabled());
			assertTrue(table.isVisible());
			// The press at (5, 5) falls inside row 0. It is sent straight to the table, so the
			// same event can be replayed after the permission changes.
			MouseEvent press = new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1);
			table.dispatchEvent(press);
			assertEquals(-1, table.getSelectedRow());
			// Once this authorizer is the enabling permission, the same press selects row 0.
			table.setEnablingPermission(new DefaultGUIAuthorizer());
			table.dispatchEvent(press);
			assertEquals(0, table.getSelectedRow());
			// An authorizer built with false, used as the view permission, hides the table.
			table.setViewPermission(new UnconditionalGUIAuthorizer(false));
			assertFalse(table.isVisible());
		});
	}

	/** Fonts, colours and rectangles round trip through the properties helper; blank or short mementos give null. */
	@Test
	public void mementosRoundTrip() {
		GUIEnabledPropertiesHelper helper = new GUIEnabledPropertiesHelper(new Properties());
		helper.setFont("font", new Font("Serif", Font.ITALIC, 15));
		helper.setColor("color", new Color(10, 20, 30));
		helper.setRectangle("bounds", new Rectangle(1, 2, 300, 400));
		assertEquals(new Font("Serif", Font.ITALIC, 15), helper.getFont("font"));
		assertEquals(new Color(10, 20, 30), helper.getColor("color"));
		assertEquals(new Rectangle(1, 2, 300, 400), helper.getRectangle("bounds"));
		// The font is stored as "name,style,size". Font.ITALIC is 2, so the value is "Serif,2,15".
		assertEquals("Serif,2,15", helper.getProperties().getProperty("font"));
		assertNull(helper.getFont("missing"));
		// A colour memento with only two parts gives null.
		assertNull(Mementos.getColor("1, 2"));
		// A font memento missing its size throws instead of returning null.
		assertThrows(IllegalArgumentException.class, () -> Mementos.getFont("Serif,2"));
	}

	/** A colour chosen in MultiColorInputPanel's chooser is kept; LabeledComponentGridPanel ties labels to fields. */
	@Test(timeout = 20000)
	public void colorPanelAndLabeledGrid() throws Exception {
		MultiColorInputPanel colors = new MultiColorInputPanel(new String[] { "Text", "Back" }, new Color[] { Color.red, Color.green });
		show(colors);
		List<JButton> buttons = findAll(colors, JButton.class, null);
		// The colour button opens a modal chooser dialog, so it is clicked from an invokeLater
		// task.
		SwingUtilities.invokeLater(buttons.get(1)::doClick);
		JDialog dialog = waitForWindow(JDialog.class, null);
		onEdt(() -> find(dialog, JColorChooser.class, null).setColor(Color.yellow));
		// The OK text comes from the look and feel's ColorChooser.okText, not from the application
		// bundle.
		click(find(dialog, JButton.class, UIManager.getString("ColorChooser.okText")));
		// Only entry 1 changes, both in the stored colour and on its label's background. Entry 0
		// keeps red.
		assertEquals(Color.yellow, colors.getSelectedColor(1));
		assertEquals(Color.yellow, colors.getColorLabel(1).getBackground());
		assertEquals(Color.red, colors.getSelectedColor(0));

		JTextField a = new JTextField(), b = new JTextField();
		LabeledComponentGridPanel grid = new LabeledComponentGridPanel(new String[] { "Name", "Age" }, new Component[] { a, b }, 3, false);
		grid.setMnemonics(new char[] { 'N', 'A' });
		// Each label is tied through labelFor to the component at the same index.
		assertSame(b, grid.getLabels()[1].getLabelFor());
		assertEquals('A', grid.getLabels()[1].getDisplayedMnemonic());
	}

	/** CloseWindowAction closes its button's window; the document listener sees every edit. */
	@Test(timeout = 20000)
	public void smallActionsAndListeners() throws Exception {
		onEdt(() -> AllEventDocumentListener.main(new String[0]));
		JFrame frame = waitForWindow(JFrame.class, "AllEventDocumentListener Test");
		opened.add(frame);
		List<JPasswordField> fields = findAll(frame, JPasswordField.class, null);
		// The first label in the frame is the result line that the listener rewrites.
		JLabel result = find(frame, JLabel.class, null);
		onEdt(() -> {
			// The fields match only after both hold "pw", so the label changes from NO to YES.
			fields.get(0).setText("pw");
			assertEquals("Password fields match? NO", result.getText());
			fields.get(1).setText("pw");
			assertEquals("Password fields match? YES", result.getText());
		});

		JButton close = new JButton(new CloseWindowAction());
		JFrame closing = show(close);
		onEdt(close::doClick);
		// The window is not displayable, so the action disposed it rather than only hiding it.
		assertFalse(closing.isDisplayable());
	}

	// --- fixtures ---

	static String s(String key) {
		return UIStrings.getBundle().getString(key);
	}

	/**
	 * Titles are read from column 1. The view row is returned, or -1 if no row matches.
	 */
	static int rowOf(JTable table, String title) {
		for (int i = 0; i < table.getRowCount(); i++) {
			if (title.equals(table.getValueAt(i, 1))) return i;
		}
		return -1;
	}

	static String clipboard() throws Exception {
		// The clipboard content is read as plain text from the string flavor.
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	/**
	 * The component is wrapped in a new frame, which is registered for disposal, packed and shown
	 * on the event thread.
	 */
	JFrame show(JComponent component) throws Exception {
		JFrame frame = new JFrame();
		opened.add(frame);
		onEdt(() -> {
			frame.getContentPane().add(component);
			frame.pack();
			frame.setVisible(true);
		});
		return frame;
	}

	/** Shows a modal dialog from the event thread and waits until it is up. */
	void openModal(JDialog dialog) throws Exception {
		// The dialog is registered before it is shown, so it is disposed even if the test fails
		// while it is up.
		opened.add(dialog);
		// show runs the modal loop and does not return until the dialog closes. Running it from
		// invokeLater keeps the test thread free.
		SwingUtilities.invokeLater(dialog::show);
		waitFor(dialog::isShowing);
		// The empty task runs only after the events queued before it, so the dialog has finished
		// coming up before the test acts on it.
		onEdt(() -> { });
	}

	static void escape(Component c) {
		// Escape is sent as a key press with an undefined character, which is how key bindings on
		// the Escape key see it.
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
	}

	static void typed(Component c, char ch) {
		// A KEY_TYPED event must carry VK_UNDEFINED as its key code and a defined character, or
		// AWT rejects it.
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
	}

	/** Clicks a button on the event thread and lets a modal caller finish. */
	static void click(AbstractButton button) throws Exception {
		onEdt(button::doClick);
		// If the click closed a modal dialog, its show call returns in a later event task. This
		// empty task waits for that, so getters then return the final values.
		onEdt(() -> { });
	}

	/**
	 * Unlike Runnable, a body may throw checked exceptions, which onEdt then rethrows on the test
	 * thread.
	 */
	interface Body {
		void run() throws Exception;
	}

	static void onEdt(Body body) throws Exception {
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				body.run();
			} catch (Exception e) {
				// Only Exceptions are captured. An assertion failure inside the body is an Error
				// and comes out of invokeAndWait wrapped in an InvocationTargetException.
				failure[0] = e;
			}
		});
		if (failure[0] != null) throw failure[0];
	}

	/**
	 * Polls every 20 ms with no limit of its own. The test's timeout is what ends a wait that
	 * never succeeds.
	 */
	static void waitFor(BooleanSupplier condition) throws Exception {
		while (!condition.getAsBoolean()) {
			Thread.sleep(20);
		}
	}

	/** The first showing window of the type, with the given title unless title is null. */
	static <T extends Window> T waitForWindow(Class<T> type, String title) throws Exception {
		List<Window> found = new ArrayList<>();
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				// A title is compared only for Frames, so a search with a title never matches a
				// dialog.
				if (type.isInstance(w) && w.isShowing() && (title == null || w instanceof Frame && title.equals(((Frame) w).getTitle()))) found.add(w);
			}
			return !found.isEmpty();
		});
		return type.cast(found.get(0));
	}

	/** The first component of the type whose button or label text equals text, when text is not null. */
	static <T> T find(Container root, Class<T> type, String text) {
		List<T> all = findAll(root, type, text);
		// The failure message names the type and text being looked for.
		assertFalse("no " + type.getSimpleName() + " " + text, all.isEmpty());
		return all.get(0);
	}

	static <T> List<T> findAll(Container root, Class<T> type, String text) {
		List<T> found = new ArrayList<>();
		// Components are collected in pre-order: each one is added before its descendants and
		// before its next sibling. Index-based picks such as get(1) rely on this order.
		for (Component c : root.getComponents()) {
			String cText = c instanceof AbstractButton ? ((AbstractButton) c).getText()
				: c instanceof JLabel ? ((JLabel) c).getText() : null;
			// Only buttons and labels have text here, so with a non-null text any other type never
			// matches.
			if (type.isInstance(c) && (text == null || text.equals(cText))) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(findAll((Container) c, type, text));
		}
		return found;
	}
}
