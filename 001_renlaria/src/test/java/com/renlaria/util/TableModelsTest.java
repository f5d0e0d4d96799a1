/*
 * Tests MapTableModel through the editable table its own main builds, then the uneditable and oid
 * models and the I18N wrapper, which translates headings and cells once it is localized. The
 * wrapper reads through to the oid model, so a later change to that model shows up in its
 * translations.
 */
package com.renlaria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class TableModelsTest {

	/**
	 * Finds a key's model row by scanning getKey, or returns -1. Rows are looked up again for each
	 * edit, so no index is reused after a key changes.
	 */
	private static int rowOf(MapTableModel model, String key) {
		for (int row = 0; row < model.getRowCount(); row++) {
			if (key.equals(model.getKey(row))) {
				return row;
			}
		}
		return -1;
	}

	/** E7: MapTableModel's own main; a value typed into the table, a key renamed, a taken key refused. */
	@Test(timeout = 30000)
	public void mapTableModelMainEditsItsMap() throws Exception {
		SwingUtilities.invokeAndWait(() -> MapTableModel.main(new String[0]));
		JFrame frame = null;
		// Only a frame that is still displayable counts, so a disposed frame with the same title
		// is not picked.
		for (Frame f : Frame.getFrames()) {
			if ("MapTableModel Test".equals(f.getTitle()) && f.isDisplayable()) {
				frame = (JFrame) f;
			}
		}
		// The table is reached through the scroll pane that main puts first in the content pane.
		final JTable table = (JTable) ((JScrollPane) frame.getContentPane().getComponent(0)).getViewport().getView();
		final MapTableModel model = (MapTableModel) table.getModel();
		final Map map = model.getMap();
		try {
			SwingUtilities.invokeAndWait(() -> {
				// Going through the cell editor and stopCellEditing commits the value the way a
				// user's typing would.
				assertTrue(table.editCellAt(rowOf(model, "two"), MapTableModel.VALUE_COLUMN));
				((JTextField) table.getEditorComponent()).setText("zwei");
				table.getCellEditor().stopCellEditing();
				table.setValueAt("2", rowOf(model, "two"), MapTableModel.KEY_COLUMN);
				// "three" is already a key, so this rename must leave both entries and all three
				// rows as they were.
				table.setValueAt("three", rowOf(model, "one"), MapTableModel.KEY_COLUMN);
			});
			assertEquals("zwei", map.get("2"));
			assertFalse(map.containsKey("two"));
			assertEquals("un", map.get("one"));
			assertEquals("trois", map.get("three"));
			assertEquals(3, table.getRowCount());
		} finally {
			frame.dispose();
		}
	}

	/** E7: uneditable and oid models; the I18N wrapper translates headings and data once localized. */
	@Test
	public void oidAndI18NTableModels() {
		Object[][] data = { { "YES", "x" }, { " ", "y" } };
		// A JTable refuses to edit this model's cells.
		assertFalse(new JTable(new DefaultUneditableTableModel(data, new Object[] { "A", "B" })).editCellAt(0, 0));

		DefaultOidTableModel oidModel = new DefaultOidTableModel(data, new Object[] { "NAME", "TYPE" },
			new Class[] { String.class, Object.class }, new String[] { "oid1", "oid2" }, new Object[] { "t1", "t2" });
		assertFalse(oidModel.isCellEditable(0, 0));
		try {
			// One class for a two-column model is rejected. The AssertionError below is not an
			// IllegalArgumentException, so it escapes the catch if nothing is thrown.
			oidModel.setColumnClasses(new Class[] { String.class });
			throw new AssertionError("no exception");
		} catch (IllegalArgumentException expected) {
		}

		String bundle = UIStrings.class.getName();
		// The column bundles translate column 0 and leave column 1, which has a null bundle,
		// untranslated.
		I18NOidTableModel i18n = new I18NOidTableModel(oidModel, bundle, new String[] { bundle, null });
		// Before localize, headings and cells come back as the raw keys.
		assertEquals("NAME", i18n.getColumnName(0));
		assertEquals("YES", i18n.getValueAt(0, 0));
		i18n.localize(Locale.ENGLISH);
		i18n.testTranslate();
		assertEquals("Name", i18n.getColumnName(0));
		assertEquals("Type", i18n.getColumnName(1));
		assertEquals("Yes", i18n.getValueAt(0, 0));
		// A blank cell passes through untranslated.
		assertEquals(" ", i18n.getValueAt(1, 0));
		assertEquals("x", i18n.getValueAt(0, 1));
		// Changing the wrapped model to a key the bundle lacks makes the next translated read
		// throw.
		oidModel.setValueAt("NOT_A_KEY", 0, 0);
		try {
			i18n.getValueAt(0, 0);
			throw new AssertionError("no exception");
		} catch (MissingResourceException expected) {
		}
	}
}
