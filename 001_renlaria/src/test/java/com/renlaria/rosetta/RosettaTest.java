/*
 * Runs the Rosetta-J translation editor end to end through its real main method, menus and
 * dialogs, on small properties, class and Java resource files written into a class-wide temporary
 * folder that is also set as user.home. start disposes the single view and resets Main's static
 * state before each launch, and menu clicks items on the event thread after the menus refresh.
 * answer runs a background thread that waits for each modal dialog in turn and replies on the
 * event thread, recording titles and message text; done joins it and surfaces any failure it
 * caught. keys and flags flatten the current terms into comma lists for compact assertions.
 */
package com.renlaria.rosetta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renlaria.gui.FindDialog;
import com.renlaria.gui.TFontChooserPanel;
import com.renlaria.gui.TTable;
import com.renlaria.gui.TwoGraphicSplashScreenDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.JTextComponent;
import javax.tools.ToolProvider;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the editor as Main starts it, one test per job. Modal dialogs are answered
 * from another thread: a file path (or null to cancel) for a chooser, a text for an input
 * dialog, two file paths for the two-file dialog, else the text of the button to press.
 */
public class RosettaTest {

	/**
	 * A class rule, so one folder serves every test; files written earlier stay there, and later
	 * tests overwrite them by name.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	static File dir;
	/**
	 * Holds a comment line, a key with no blanks around '=', a repeated key, an empty value and a
	 * value continued with backslash-newline, yielding six terms: greeting, farewell, dup, dup,
	 * empty, long.
	 */
	static final String BASE = "# Sample base\ngreeting = Hello\nfarewell=Goodbye\ndup = first\ndup = second\nempty=\nlong = This value goes \\\non over two lines\n";
	/**
	 * Shares greeting with the base and adds extra, which the base lacks, so merging gives seven
	 * terms.
	 */
	static final String TARGET = "greeting = Bonjour\nextra = Seulement cible\n";
	/**
	 * The warnings of the seven merged terms in key order, as flags() prints them after BASE is
	 * loaded with TARGET.
	 */
	static final String MERGED_FLAGS = "0,16,17,17,16,16,256";
	/**
	 * messages holds the text of each dialog answered with a button and titles the title of each
	 * answered dialog; JUnit makes a new instance per test, so both start empty.
	 */
	final List<String> messages = new ArrayList<String>(), titles = new ArrayList<String>();
	/**
	 * Written by the answering thread and read by done on the test thread.
	 */
	volatile String failure;
	/**
	 * Static because start sets it from a lambda on the event thread; a01 reads it right after a
	 * launch.
	 */
	static boolean splashFirst;

	@BeforeClass
	public static void setUpClass() throws Exception {
		dir = tmp.getRoot();
		// Set before Main is first used, so the preferences file lands in the temporary folder;
		// a10 later reads .rosetta.properties there.
		System.setProperty("user.home", dir.getPath());
		// A zero splash delay keeps the many starts fast; a01 raises it once to see the splash.
		Main.getPreferences().setSplashScreenDelay(0);
	}

	static String file(String name, String text) throws Exception {
		File f = new File(dir, name);
		// Written with the platform default charset; all non-ASCII text in the samples is given as
		// escapes.
		Files.write(f.toPath(), text.getBytes());
		return f.getPath();
	}

	static String read(String name) throws Exception {
		// Line separators are turned into \n so expected strings match on every platform.
		return new String(Files.readAllBytes(new File(dir, name).toPath())).replace(System.getProperty("line.separator"), "\n");
	}

	/**
	 * Starts the editor by its main, replacing any view left by an earlier start. The editor runs
	 * one view per program, so the old view, its file and its preference listener are dropped
	 * here, as at a first start.
	 */
	static View start(String... args) throws Exception {
		final View old = Main.getView();
		if (old != null) {
			edt(() -> old.dispose());
		}
		// Main's view field and the preferences' pcs field are private, so reflection clears the
		// view and gives the preferences a fresh PropertyChangeSupport, dropping listeners of
		// disposed views.
		Field view = Main.class.getDeclaredField("view"), pcs = PrefsModel.class.getDeclaredField("pcs");
		view.setAccessible(true);
		view.set(null, null);
		pcs.setAccessible(true);
		pcs.set(Main.getPreferences(), new PropertyChangeSupport(Main.getPreferences()));
		Main.setFileBeingEdited(null);
		Main.main(args);
		// No view yet while a splash JWindow shows means the splash came first; a01 checks this
		// with a 500 ms delay.
		edt(() -> splashFirst = (Main.getView() == null && showing(JWindow.class, SplashScreenPanel.class) != null));
		// Polls for up to 15 seconds until main has created the view and it is showing.
		for (long end = System.currentTimeMillis() + 15000; Main.getView() == null || !Main.getView().isShowing();) {
			assertTrue("view not shown", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
		// An empty task lets events queued during startup run before the test continues.
		edt(() -> {});
		return Main.getView();
	}

	static void edt(Runnable r) throws Exception {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (InvocationTargetException e) {
			// Unwraps InvocationTargetException so an assertion failing on the event thread fails
			// the test with its own message; any other cause is rethrown as an Exception.
			if (e.getCause() instanceof Error) {
				throw (Error) e.getCause();
			}
			throw (Exception) e.getCause();
		}
	}

	/** The showing window of the given type that holds a component of the given type. */
	static Window showing(Class<? extends Window> type, Class<?> part) {
		Window found = null;
		for (Window w : Window.getWindows()) {
			// The loop keeps the last matching window in Window.getWindows order.
			found = (type.isInstance(w) && w.isShowing() && first(w, part) != null) ? w : found;
		}
		return found;
	}

	static TTable table() {
		return Main.getView().getTableView().getTable();
	}

	static String keys() {
		return terms(false);
	}

	static String flags() {
		return terms(true);
	}

	static String terms(boolean flags) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < Main.getCurrentTerms().size(); i++) {
			TranslationTerm term = Main.getCurrentTerms().elementAt(i);
			// A null key prints as "null", which a07 relies on after blanking a key.
			sb.append(i == 0 ? "" : ",").append(flags ? "" + term.getWarnings() : term.getKey());
		}
		return sb.toString();
	}

	static TranslationTerm term(String key) {
		return Main.getCurrentTerms().getTerm(key);
	}

	/** Clicks a menu item of the view after the menus update their enabled states. */
	static void menu(final String text) throws Exception {
		edt(() -> {
			ViewMenuBar bar = (ViewMenuBar) Main.getView().getJMenuBar();
			// Refreshing first makes isEnabled reflect the current state, so a disabled item fails
			// the test instead of doing nothing.
			bar.updateMenus();
			for (int i = 0; i < bar.getMenuCount(); i++) {
				for (Component c : bar.getMenu(i).getMenuComponents()) {
					if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
						assertTrue(text + " disabled", c.isEnabled());
						((JMenuItem) c).doClick(0);
						return;
					}
				}
			}
			// This fail runs on the event thread, and edt rethrows its AssertionError on the test
			// thread.
			fail("no menu item " + text);
		});
	}

	/**
	 * Depth first, each parent before its children, appending into the given list.
	 */
	static <T> List<T> find(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				find((Container) child, type, found);
			}
		}
		return found;
	}

	static <T> T first(Container c, Class<T> type) {
		List<T> found = find(c, type, new ArrayList<T>());
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * Clicks the first button in tree order whose text matches exactly.
	 */
	static void click(Container c, String text) {
		for (AbstractButton b : find(c, AbstractButton.class, new ArrayList<AbstractButton>())) {
			if (text.equals(b.getText())) {
				b.doClick(0);
				return;
			}
		}
		fail("no button " + text);
	}

	/** Answers the next modal dialogs, one reply each, from another thread. */
	Thread answer(final Object... replies) {
		Thread t = new Thread(() -> {
			try {
				for (Object reply : replies) {
					Dialog d = null;
					// Waits up to 10 seconds for a showing modal dialog; if several show, the last
					// in Window.getWindows order is answered.
					for (long end = System.currentTimeMillis() + 10000; d == null; Thread.sleep(20)) {
						assertTrue("no dialog for " + reply, System.currentTimeMillis() < end);
						for (Window w : Window.getWindows()) {
							d = (w instanceof Dialog && ((Dialog) w).isModal() && w.isShowing()) ? (Dialog) w : d;
						}
					}
					final Dialog dialog = d;
					titles.add(d.getTitle());
					// The reply goes through the event queue because Swing components must be
					// touched there; this thread stays free to watch the dialog.
					SwingUtilities.invokeLater(() -> reply(dialog, reply));
					// Waits for the dialog to hide before taking the next reply, so the same
					// dialog is never answered twice.
					for (long end = System.currentTimeMillis() + 10000; dialog.isShowing(); Thread.sleep(20)) {
						assertTrue("dialog stays for " + reply, System.currentTimeMillis() < end);
					}
				}
			} catch (Throwable e) {
				failure = String.valueOf(e);
			}
		});
		t.start();
		return t;
	}

	void reply(Dialog d, Object reply) {
		JFileChooser chooser = first(d, JFileChooser.class);
		JOptionPane pane = first(d, JOptionPane.class);
		// Checked in this order: a file chooser takes a path or null; an option pane takes the
		// reply as its input value; a dialog with two text fields takes a String array; any other
		// dialog is clicked by button text.
		if (chooser != null && reply == null) {
			chooser.cancelSelection();
		} else if (chooser != null) {
			for (FileFilter filter : chooser.getChoosableFileFilters()) {
				// Picks a filter that accepts the file (the last one if several do) so the chooser
				// treats the chosen extension as that file type.
				if (filter.accept(new File((String) reply))) {
					chooser.setFileFilter(filter);
				}
			}
			chooser.setSelectedFile(new File((String) reply));
			chooser.approveSelection();
		} else if (pane != null) {
			pane.setInputValue(reply);
			pane.setValue(JOptionPane.OK_OPTION);
		} else if (reply instanceof String[]) {
			// The first two text fields in tree order receive the base path and then the target
			// path.
			List<JTextField> fields = find(d, JTextField.class, new ArrayList<JTextField>());
			fields.get(0).setText(((String[]) reply)[0]);
			fields.get(1).setText(((String[]) reply)[1]);
			click(d, "OK");
		} else {
			StringBuffer text = new StringBuffer();
			for (JTextComponent c : find(d, JTextComponent.class, new ArrayList<JTextComponent>())) {
				text.append(c.getText());
			}
			// Collects the text of every text component so tests can match the message the dialog
			// showed.
			messages.add(text.toString());
			click(d, (String) reply);
		}
	}

	void done(Thread t) throws Exception {
		t.join(15000);
		// A live thread means some expected dialog never appeared within the join's 15 seconds.
		assertFalse("dialogs still expected", t.isAlive());
		assertNull(failure);
	}

	@Test(timeout = 60000)
	public void a01Start() throws Exception {
		String base = file("base.properties", BASE), target = file("target.properties", TARGET);
		// A 500 ms delay keeps the splash up long enough for start to see it before the view; the
		// next line restores zero.
		Main.getPreferences().setSplashScreenDelay(500);
		View view = start();
		Main.getPreferences().setSplashScreenDelay(0);
		assertTrue(splashFirst);
		assertEquals("Rosetta-J", view.getTitle());
		assertEquals(3, view.getJMenuBar().getMenuCount());
		assertEquals(0, table().getRowCount());
		view = start("-base");
		assertTrue(Main.isBaseFileEditingEnabled());
		assertEquals("Rosetta-J", view.getTitle());
		assertNull(Main.getFileBeingEdited());
		// A base and a target on the command line merge into the seven terms and show a third,
		// target column.
		view = start(base, target);
		assertFalse(Main.isBaseFileEditingEnabled());
		assertEquals("target.properties - Rosetta-J", view.getTitle());
		assertEquals("greeting,farewell,dup,dup,empty,long,extra", keys());
		assertEquals(MERGED_FLAGS, flags());
		assertEquals(3, table().getColumnCount());
		// Translating from a base alone loads it as the base and asks for a new target file.
		Thread t = answer(dir + "/fr.properties");
		view = start(base);
		done(t);
		assertEquals("fr.properties - Rosetta-J", view.getTitle());
		assertTrue(new File(dir, "fr.properties").exists());
		// Translating from a base alone must leave the base file as it was.
		assertEquals(BASE, read("base.properties"));
		assertEquals("Hello", term("greeting").getBaseValue());
		assertEquals("16,16,17,17,16,16", flags());
		// A missing base file shows a message answered Close, whose text lands in messages.
		t = answer("Close");
		start("-base", dir + "/missing.properties");
		done(t);
		assertTrue(messages.get(0).contains("missing.properties\" was not found"));
		start("-base", base);
		assertEquals("base.properties - Rosetta-J", Main.getView().getTitle());
	}

	@Test(timeout = 30000)
	public void a02OpenBase() throws Exception {
		String base = file("base.properties", BASE);
		start("-base");
		// The first path is missing, its error is closed, and the chooser is then answered with
		// the real base.
		Thread t = answer(dir + "/missing.properties", "Close", base);
		menu("Open Base File");
		done(t);
		assertTrue(messages.get(0).startsWith("File not found"));
		assertEquals("base.properties - Rosetta-J", Main.getView().getTitle());
		assertEquals("greeting,farewell,dup,dup,empty,long", keys());
		// Only the two dup entries have nonzero warnings when the base is loaded alone.
		assertEquals("0,0,1,1,0,0", flags());
		// The continued line is joined and the next line's leading blanks are dropped.
		assertEquals("This value goes on over two lines", term("long").getBaseValue());
		// Base mode shows two columns, against three with a target.
		assertEquals(2, table().getColumnCount());
	}

	@Test(timeout = 30000)
	public void a02OpenBaseAsksForTargetEdit() throws Exception {
		String base = file("base.properties", BASE);
		start("-base", base, file("target.properties", TARGET));
		edt(() -> table().setValueAt("Salut", 0, 2));
		// Cancel on the save prompt of New Base File keeps the edit; No on Open Base File discards
		// it before the chooser takes the base.
		Thread t = answer("Cancel", "No", base);
		menu("New Base File");
		assertEquals("Salut", term("greeting").getTargetValue());
		menu("Open Base File");
		done(t);
		assertEquals("base.properties - Rosetta-J", Main.getView().getTitle());
		assertFalse(Main.getView().getActionManager().isDirty());
		// No must leave the target file untouched on disk.
		assertEquals(TARGET, read("target.properties"));
	}

	@Test(timeout = 30000)
	public void a03OpenBaseAndTarget() throws Exception {
		String base = file("base.properties", BASE), target = file("target.properties", TARGET);
		String other = file("other.properties", "greeting = Hallo\n"), txt = file("base.txt", BASE);
		start(base, other);
		// A target sharing only greeting with the base adds no term, so six remain.
		assertEquals("0,16,17,17,16,16", flags());
		// A blank base path, a missing file, a directory and a .txt file are each rejected with a
		// message answered Close before the valid pair is accepted.
		Thread t = answer(new String[] {"", target}, "Close", new String[] {dir + "/none.properties", target}, "Close",
			new String[] {dir.getPath(), target}, "Close", new String[] {txt, target}, "Close", new String[] {base, target});
		menu("Open Target File");
		done(t);
		assertEquals(Arrays.asList("Both base and target files must be specified.", "Base file not found.",
			"Base file is a directory."), messages.subList(0, 3));
		assertTrue(messages.get(3).startsWith("The file does not have a valid extension."));
		assertEquals("target.properties - Rosetta-J", Main.getView().getTitle());
		assertEquals(MERGED_FLAGS, flags());
		assertEquals("Bonjour", term("greeting").getTargetValue());
	}

	@Test(timeout = 30000)
	public void a04NewBase() throws Exception {
		start("-base", file("base.properties", BASE));
		// A selected row must not survive into the new, empty term list.
		edt(() -> table().setRowSelectionInterval(3, 3));
		menu("New Base File");
		assertEquals(0, table().getRowCount());
		assertEquals("Rosetta-J", Main.getView().getTitle());
		// Insert Resource adds row 0 to the empty table, which receives a key and a value with é.
		menu("Insert Resource");
		edt(() -> {
			table().setValueAt("k", 0, 0);
			table().setValueAt("v\u00e9", 0, 1);
		});
		// Yes with Save As cancelled keeps the unsaved terms.
		Thread t = answer("Yes", null);
		menu("New Base File");
		done(t);
		assertEquals(1, table().getRowCount());
		// Save on untitled terms asks for a new file through Save As.
		t = answer(dir + "/newbase.properties");
		menu("Save");
		done(t);
		assertEquals("k = v\\u00e9\n", read("newbase.properties"));
		assertEquals("newbase.properties - Rosetta-J", Main.getView().getTitle());
	}

	@Test(timeout = 30000)
	public void a04NewBaseWhileEditing() throws Exception {
		start("-base", file("base.properties", BASE));
		// New Base File runs while a cell editor is open; the single row after the insert shows
		// the stale edit was not written into the new terms.
		edt(() -> assertTrue(table().editCellAt(3, 1, new MouseEvent(table(), MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false))));
		menu("New Base File");
		menu("Insert Resource");
		assertEquals(1, table().getRowCount());
	}

	@Test(timeout = 30000)
	public void a05NewTarget() throws Exception {
		start(file("base.properties", BASE), file("target.properties", TARGET));
		// A null reply cancels the chooser, so the old target stays loaded.
		Thread t = answer((Object) null);
		menu("New Target File");
		done(t);
		assertEquals("Bonjour", term("greeting").getTargetValue());
		assertEquals(MERGED_FLAGS, flags());
		// Deleted first so the chooser creates a new, empty de.properties.
		new File(dir, "de.properties").delete();
		t = answer(dir + "/de.properties");
		menu("New Target File");
		done(t);
		assertTrue(new File(dir, "de.properties").exists());
		assertEquals("de.properties - Rosetta-J", Main.getView().getTitle());
		assertNull(term("greeting").getTargetValue());
		// Only the first six values (17 characters) are compared.
		assertEquals("16,16,17,17,16,16", flags().substring(0, 17));
		edt(() -> table().setValueAt("Hallo", 0, 2));
		t = answer("OK");
		// OK on the Revert prompt brings back the empty new target.
		menu("Revert");
		done(t);
		assertNull(term("greeting").getTargetValue());
	}

	@Test(timeout = 30000)
	public void a05NewTargetDropsOldTargetTerms() throws Exception {
		String base = file("base.properties", BASE);
		start(base, file("target.properties", TARGET));
		Thread t = answer(dir + "/es.properties", new String[] {base, file("it.properties", "greeting = Ciao\nsolo = Solo\n")});
		menu("New Target File");
		assertEquals("greeting,farewell,dup,dup,empty,long", keys());
		// The term extra, which came from the old target, is gone after New Target File, leaving
		// six terms.
		assertEquals(6, Main.getSavedTerms().size());
		menu("Open Target File");
		done(t);
		assertEquals("greeting,farewell,dup,dup,empty,long,solo", keys());
	}

	@Test(timeout = 30000)
	public void a05TargetAsksForBaseEdit() throws Exception {
		start("-base", file("base.properties", BASE));
		edt(() -> table().setValueAt("Hi", 0, 1));
		new File(dir, "de.properties").delete();
		// Cancel on the save prompt aborts Open Target File; Yes saves the base edit before the
		// chooser for New Target File.
		Thread t = answer("Cancel", "Yes", dir + "/de.properties");
		menu("Open Target File");
		menu("New Target File");
		done(t);
		assertTrue(read("base.properties").contains("greeting = Hi\n"));
		assertEquals("de.properties - Rosetta-J", Main.getView().getTitle());
	}

	@Test(timeout = 30000)
	public void a06EditCell() throws Exception {
		start(file("base.properties", BASE), file("target.properties", TARGET));
		final JTextComponent editor = Main.getEditorTextComponent();
		final MouseEvent click = new MouseEvent(table(), MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false);
		edt(() -> {
			// The key column is read-only in target mode and is shown light gray.
			assertTrue(table().editCellAt(1, 0, click));
			assertFalse(editor.isEditable());
			assertEquals(Color.lightGray, editor.getBackground());
			assertTrue(table().editCellAt(1, 2, click));
			assertTrue(editor.isEditable());
			assertNotEquals(Color.lightGray, editor.getBackground());
			Main.getCellEditor().stopCellEditing();
			// Stopping an edit that changed nothing must not mark the file dirty.
			assertFalse(Main.getView().getActionManager().isDirty());
			table().editCellAt(1, 2, click);
			editor.setText("Adi\u00f3s");
			Main.getCellEditor().stopCellEditing();
		});
		// The term keeps ó as an escape while the table shows the decoded text.
		assertEquals("Adi\\u00f3s", term("farewell").getTargetValue());
		assertEquals("Adi\u00f3s", table().getValueAt(1, 2));
		assertEquals(0, term("farewell").getWarnings());
		assertTrue(Main.getView().getTableModel().isTargetDirty());
	}

	@Test(timeout = 30000)
	public void a07InsertRemove() throws Exception {
		start("-base", file("base.properties", BASE));
		edt(() -> table().setRowSelectionInterval(1, 1));
		menu("Insert Resource");
		// A blank key becomes a null key and does not mark the file dirty.
		edt(() -> table().setValueAt("", 1, 0));
		assertEquals("greeting,null,farewell,dup,dup,empty,long", keys());
		assertFalse(Main.getView().getActionManager().isDirty());
		edt(() -> table().setValueAt("dup", 1, 0));
		// Naming the inserted row "dup" gives three dup entries, all flagged.
		assertEquals("0,1,0,1,1,0,0", flags());
		edt(() -> table().setRowSelectionInterval(3, 4));
		menu("Remove Resource");
		// Rows 3 and 4 were the original dup pair, so the one left is no longer a duplicate and
		// every warning clears.
		assertEquals("greeting,dup,farewell,empty,long", keys());
		assertEquals("0,0,0,0,0", flags());
	}

	@Test(timeout = 30000)
	public void a08Save() throws Exception {
		start(file("base.properties", BASE), file("target.properties", TARGET));
		edt(() -> table().setValueAt("Au revoir", 1, 2));
		menu("Save");
		// The target is written with " = " between key and value, holding only target entries in
		// their order.
		assertEquals("greeting = Bonjour\nfarewell = Au revoir\nextra = Seulement cible\n", read("target.properties"));
		start("-base", dir + "/base.properties");
		edt(() -> table().setValueAt("Hi", 0, 1));
		menu("Save");
		// Saving drops the comment, joins the continued value and writes the empty value as "empty
		// = ".
		assertEquals("greeting = Hi\nfarewell = Goodbye\ndup = first\ndup = second\nempty = \nlong = This value goes on over two lines\n",
			read("base.properties"));
	}

	@Test(timeout = 30000)
	public void a08ChoosersStartOnProperties() throws Exception {
		start("-base", file("base.properties", BASE));
		edt(() -> assertEquals(FileManager.PROPERTIES_DESC, FileManager.createOpenFileChooser("", null, null).getFileFilter().getDescription()));
		// A name typed without an extension is saved as a properties file, with no package asked.
		Thread t = answer(dir + "/saved");
		SwingUtilities.invokeLater(() -> Main.getView().getActionManager().saveAs());
		done(t);
		edt(() -> {});
		assertEquals("saved.properties - Rosetta-J", Main.getView().getTitle());
	}

	@Test(timeout = 30000)
	public void a09Revert() throws Exception {
		start(file("base.properties", BASE), file("target.properties", TARGET));
		edt(() -> table().setValueAt("Salut", 0, 2));
		// Cancel keeps the edited value; OK reloads the file and clears the dirty state.
		Thread t = answer("Cancel");
		menu("Revert");
		done(t);
		assertEquals("Salut", term("greeting").getTargetValue());
		t = answer("OK");
		menu("Revert");
		done(t);
		assertEquals("Bonjour", term("greeting").getTargetValue());
		assertFalse(Main.getView().getActionManager().isDirty());
	}

	@Test(timeout = 30000)
	public void a09RevertWhileEditing() throws Exception {
		start(file("base.properties", BASE), file("target.properties", TARGET));
		final MouseEvent click = new MouseEvent(table(), MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false);
		edt(() -> {
			table().setValueAt("Salut", 0, 2);
			// Revert is run while a cell editor is open on the edited row.
			table().editCellAt(0, 2, click);
		});
		Thread t = answer("OK");
		menu("Revert");
		done(t);
		assertFalse(Main.getView().getActionManager().isDirty());
		// On a sorted table the typed text is compared with the edited row's own value.
		edt(() -> {
			Main.getCellEditor().stopCellEditing();
			// After the sort row 0 no longer holds greeting, so typing "Bonjour" there differs
			// from that row's value and must mark the target dirty.
			table().sortByColumn(0);
			table().editCellAt(0, 2, click);
			Main.getEditorTextComponent().setText("Bonjour");
		});
		assertTrue(Main.getView().getTableModel().isTargetDirty());
	}

	@Test(timeout = 30000)
	public void a10Quit() throws Exception {
		start(file("base.properties", BASE), file("target.properties", TARGET));
		edt(() -> table().setValueAt("Salut", 0, 2));
		// Cancel keeps the view open; No closes it without saving but still writes the preferences
		// with the table bounds.
		Thread t = answer("Cancel");
		menu("Exit");
		done(t);
		assertTrue(Main.getView().isDisplayable());
		t = answer("No");
		menu("Exit");
		done(t);
		assertFalse(Main.getView().isDisplayable());
		assertEquals(TARGET, read("target.properties"));
		assertTrue(read(".rosetta.properties").contains("tableview.bounds"));
		start(dir + "/base.properties", dir + "/target.properties");
		edt(() -> table().setValueAt("Salut", 0, 2));
		t = answer("Yes");
		// A window-closing event takes the same path as Exit, and Yes saves the edit before
		// closing.
		edt(() -> Main.getView().dispatchEvent(new WindowEvent(Main.getView(), WindowEvent.WINDOW_CLOSING)));
		done(t);
		assertFalse(Main.getView().isDisplayable());
		assertTrue(read("target.properties").startsWith("greeting = Salut\n"));
	}

	@Test(timeout = 30000)
	public void a11FindReplace() throws Exception {
		start(file("base.properties", BASE), file("target.properties", "greeting = Bonjour bonjour\nextra = Vous ou nous\n"));
		final FindDialog findDialog = Main.getFindDialog();
		menu("Find");
		assertTrue(findDialog.isShowing());
		edt(() -> {
			// "greet" matches the key in row 0, column 0.
			findDialog.setFindString("greet");
			findDialog.getFindButton().doClick(0);
			assertEquals(0, table().getEditingRow());
			assertEquals(0, table().getEditingColumn());
			// "good" matches "Goodbye" in the base column regardless of case, and the match is
			// selected in the editor.
			findDialog.setFindString("good");
			findDialog.getFindButton().doClick(0);
			assertEquals(1, table().getEditingRow());
			assertEquals(1, table().getEditingColumn());
			assertEquals("Good", Main.getEditorTextComponent().getSelectedText());
		});
		// The first Close answers the "zzz" not-found message; the second answers a dialog shown
		// after Replace All.
		Thread t = answer("Close", "Close");
		edt(() -> {
			findDialog.setFindString("zzz");
			findDialog.getFindButton().doClick(0);
		});
		menu("Replace");
		edt(() -> {
			findDialog.setFindString("OU");
			findDialog.setReplaceString("[ou]");
			// Replace All matches "OU" regardless of case and replaces it in the target values.
			findDialog.getReplaceAllButton().doClick(0);
			Main.getCellEditor().stopCellEditing();
		});
		done(t);
		assertEquals("Search string \"zzz\" not found.", messages.get(0));
		assertEquals("Bonj[ou]r bonj[ou]r", term("greeting").getTargetValue());
		assertEquals("V[ou]s [ou] n[ou]s", term("extra").getTargetValue());
	}

	@Test(timeout = 30000)
	public void a11FindDialogMnemonicsAndEnabling() throws Exception {
		start(file("base.properties", BASE), file("target.properties", TARGET));
		final FindDialog findDialog = Main.getFindDialog();
		edt(() -> {
			findDialog.setReplacing(false);
			// An empty search string must leave Find disabled.
			findDialog.setFindString("");
			new FindReplace();
		});
		menu("Find");
		edt(() -> {
			assertFalse(findDialog.getFindButton().isEnabled());
			assertEquals("NRA", "" + (char) findDialog.getFindButton().getMnemonic() + (char) findDialog.getReplaceButton().getMnemonic()
				+ (char) findDialog.getReplaceAllButton().getMnemonic());
			findDialog.setVisible(false);
		});
	}

	@Test(timeout = 30000)
	public void a12Preferences() throws Exception {
		start(file("base.properties", BASE), file("target.properties", TARGET));
		final PrefsModel prefs = Main.getPreferences();
		final int rowHeight = table().getRowHeight();
		menu("Preferences");
		final PrefsDialog dialog = PrefsDialog.getInstance();
		edt(() -> {
			// A 30-point font must make the rows taller once OK is pressed.
			first(dialog, TFontChooserPanel.class).setSelectedFont(new Font("Dialog", Font.PLAIN, 30));
			assertTrue(prefs.isColorEnabled());
			assertEquals(prefs.getBaseOnlyColor(), render(1).getBackground());
			click(dialog, "Enable color row highlighting");
			click(dialog, "OK");
			assertEquals(30, prefs.getTableFontSize());
			assertTrue(table().getRowHeight() > rowHeight);
			assertFalse(prefs.isColorEnabled());
			assertEquals(table().getBackground(), render(1).getBackground());
			prefs.setColorEnabled(true);
			// Marking the table clean and then changing a color must schedule a repaint, proving
			// the table listens to the preference.
			RepaintManager.currentManager(table()).markCompletelyClean(table());
			prefs.setBaseOnlyColor(Color.blue);
			assertFalse(RepaintManager.currentManager(table()).getDirtyRegion(table()).isEmpty());
			assertEquals(Color.blue, render(1).getBackground());
			dialog.show();
			// Default restores a 12-point font and the base-only color (153, 255, 153).
			click(dialog, "Default");
			click(dialog, "OK");
			assertEquals(12, prefs.getTableFontSize());
			assertEquals(new Color(153, 255, 153), prefs.getBaseOnlyColor());
			// The dialog reloads the current preferences on show, so OK keeps a font set outside
			// it.
			prefs.setTableFont(new Font("Dialog", Font.BOLD, 14));
			dialog.show();
			click(dialog, "OK");
			assertEquals(new Font("Dialog", Font.BOLD, 14), prefs.getTableFont());
			prefs.setSplashScreenDelay(0);
		});
	}

	static Component render(int row) {
		// Renders a dummy value in column 0 to read the row's background color.
		return table().getCellRenderer(row, 0).getTableCellRendererComponent(table(), "x", false, false, row, 0);
	}

	@Test(timeout = 30000)
	public void a13About() throws Exception {
		start();
		for (final String key : new String[] {"ESCAPE", "ENTER"}) {
			menu("About Rosetta-J");
			edt(() -> {
				TwoGraphicSplashScreenDialog about = (TwoGraphicSplashScreenDialog) showing(TwoGraphicSplashScreenDialog.class, SplashScreenPanel.class);
				StringBuffer text = new StringBuffer();
				for (JLabel label : find(about, JLabel.class, new ArrayList<JLabel>())) {
					text.append(label.getText()).append('\n');
				}
				assertTrue(text.toString().contains("Version 1.4.2\n"));
				if (key.equals("ENTER")) {
					about.getRootPane().getDefaultButton().doClick(0);
				} else {
					JComponent pane = (JComponent) about.getContentPane();
					// ESCAPE fires the action bound in the content pane's input map and ENTER the
					// default button; each must close the dialog.
					pane.getActionMap().get(pane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(key))).actionPerformed(new ActionEvent(pane, 0, null));
				}
				assertFalse(about.isShowing());
			});
		}
	}

	@Test(timeout = 30000)
	public void a14ClassFile() throws Exception {
		file("Msgs.java", "public class Msgs extends java.util.ListResourceBundle {\n"
			+ "public Object[][] getContents() { return new Object[][] {{\"greeting\", \"Hallo\"}, {\"extra\", \"Nur Ziel\"}}; } }\n");
		// Compiles a ListResourceBundle into the folder; Bad.class below is not a valid class
		// file.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, dir + "/Msgs.java"));
		file("Bad.class", "not a class");
		start("-base");
		// Msgs.class is read with package x.y; Bad.class with an empty package fails, and its
		// error is closed.
		Thread t = answer(dir + "/Msgs.class", "x.y", dir + "/Bad.class", "", "Close");
		menu("Open Base File");
		assertEquals("greeting,extra", keys());
		assertEquals("x.y", Main.getFileBeingEdited().getPackageName());
		menu("Open Base File");
		done(t);
		assertTrue(messages.get(0).startsWith("There was an error while Importing \"Bad\"."));
		start(file("base.properties", BASE), dir + "/Msgs.class");
		// A class file given as the target supplies target values to the merge.
		assertEquals("Hallo", term("greeting").getTargetValue());
		assertEquals(MERGED_FLAGS, flags());
	}

	@Test(timeout = 60000)
	public void a15JavaFile() throws Exception {
		start("-base", new File("src/main/java/com/renlaria/rosetta/RosettaRes.java").getAbsolutePath());
		// The editor's own resource source must give 82 terms, each base value matching the
		// bundle.
		assertEquals(82, Main.getCurrentTerms().size());
		assertEquals("com.renlaria.rosetta", Main.getFileBeingEdited().getPackageName());
		StringBuffer terms = new StringBuffer();
		for (int i = 0; i < 82; i++) {
			TranslationTerm term = Main.getCurrentTerms().elementAt(i);
			assertEquals(RosettaRes.getBundle().getString(term.getKey()), term.getBaseValue());
			terms.append(term.getKey()).append('=').append(term.getBaseValue()).append('\n');
		}
		Thread t = answer(dir + "/RosettaCopy.java", "x.y");
		edt(() -> Main.getView().getActionManager().saveAs());
		done(t);
		assertEquals("RosettaCopy.java - Rosetta-J", Main.getView().getTitle());
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.getPath(), dir + "/RosettaCopy.java"));
		// The compiled copy sits under x/y because it was saved in package x.y; reopening it must
		// give the same key=value list.
		t = answer(dir + "/x/y/RosettaCopy.class", "x.y");
		menu("Open Base File");
		done(t);
		StringBuffer reopened = new StringBuffer();
		for (int i = 0; i < Main.getCurrentTerms().size(); i++) {
			TranslationTerm term = Main.getCurrentTerms().elementAt(i);
			reopened.append(term.getKey()).append('=').append(term.getBaseValue()).append('\n');
		}
		assertEquals(terms.toString(), reopened.toString());
	}

	@Test(timeout = 30000)
	public void a16Table() throws Exception {
		start(file("base.properties", BASE), file("target.properties", TARGET));
		final JTableHeader header = table().getTableHeader();
		edt(() -> {
			// A press at x=5 hits the Key column: the first press sorts ascending, the second
			// descending.
			header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK, 5, 5, 1, false));
			assertEquals("dup", table().getValueAt(0, 0));
			assertEquals("long", table().getValueAt(6, 0));
			header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK, 5, 5, 1, false));
			assertEquals("long", table().getValueAt(0, 0));
			// Setting view row 0 on the sorted table must edit the term long.
			table().setValueAt("Longue", 0, 2);
		});
		assertEquals("Longue", term("long").getTargetValue());
		assertEquals(0, term("long").getWarnings());
		assertNotEquals(Main.getPreferences().getBaseOnlyColor(), render(0).getBackground());
		assertEquals(Main.getPreferences().getBaseOnlyColor(), render(2).getBackground());
		Thread t = answer("Cancel");
		// A right-button press with the popup flag opens the column chooser dialog.
		edt(() -> header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_MASK, 5, 5, 1, true)));
		done(t);
		assertEquals("Select Table Columns", titles.get(0));
	}

	@Test(timeout = 30000)
	public void a16TwoColumnChooserAndArrow() throws Exception {
		start("-base", file("base.properties", BASE));
		final JTableHeader header = table().getTableHeader();
		Thread t = answer("OK");
		edt(() -> header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_MASK, 5, 5, 1, true)));
		done(t);
		assertEquals("Select Table Columns", titles.get(0));
		edt(() -> {
			header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK, 5, 5, 1, false));
			TableCellRenderer r = table().getColumnModel().getColumn(0).getHeaderRenderer();
			// A sorted column's header renderer must show an arrow icon.
			assertTrue(r != null && ((JLabel) r.getTableCellRendererComponent(table(), "Key", false, false, -1, 0)).getIcon() != null);
		});
	}

	@Test(timeout = 30000)
	public void backslashValueShown() throws Exception {
		start("-base", file("paths.properties", "path = C:\\\\users\\\\bob \\\\u00e9 \\u00e9\n"));
		edt(() -> assertEquals("C:\\\\users\\\\bob \\\\u00e9 \u00e9", table().getValueAt(0, 1)));
	}

	@Test(timeout = 30000)
	public void continuedLineDropsLeadingBlanks() throws Exception {
		start("-base", file("msg.properties", "msg = one \\\n    two\n"));
		// The blanks left before the backslash stay, while the next line's leading blanks are
		// dropped.
		assertEquals("one two", term("msg").getBaseValue());
	}
}
