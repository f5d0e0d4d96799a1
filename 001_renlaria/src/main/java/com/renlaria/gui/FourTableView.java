/*
 * Arranges four table panels in a two-by-two grid of split panes and shows only the slots that
 * have been given a model. Slots 0 and 1 form the top row and slots 2 and 3 the bottom row.
 * setModel records whether its slot is shown, installs the model and column widths in that slot's
 * TTable, and then rebuilds the whole layout. Each rebuild reuses the same row panels and split
 * panes, and fills each row with nothing, a single panel, or a left-right split. Until the first
 * setModel call the view holds no components.
 */
package com.renlaria.gui;

import com.renlaria.util.AggregationUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.apache.log4j.Category;

/**
 *FourTableView displays up to four tables.  You set the table models
 *using the setModel() methods.  Before you set a model for a table,
 *the table is not shown.
 */
public class FourTableView extends JPanel {
  // Indexes for setModel
  public static final int NW = 0;  // northwest
  public static final int NE = 1;  // northeast
  public static final int SW = 2;  // southwest
  public static final int SE = 3;  // southeast

  public static final int MAX_TABLES = 4;

  /**
   *Log4j category.
   */
  private static Category logCategory = Category.getInstance(
    FourTableView.class.getName());

  /**
   *An array of four tables managed by this view.
   */
  private TablePanel[] tablePanels = new TablePanel[MAX_TABLES];
  /**
   * Starts all false, so a slot appears only after setModel gives it a non-null model.
   */
  private boolean[] tableIsVisible = new boolean[MAX_TABLES];
  private JLabel[] labels = new JLabel[MAX_TABLES];
  /**
   * Entries stay null unless the constructor asked for buttons or setButton fills them.
   */
  private TBorderlessButton[] buttons = new TBorderlessButton[MAX_TABLES];
  /**
   * Reused across layouts; createTopOrBottomPanel empties and refills these panels on every call.
   */
  private JPanel panelTop = new JPanel(new BorderLayout());
  private JPanel panelBottom = new JPanel(new BorderLayout());
  private JSplitPane spaneTop = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
  private JSplitPane spaneBottom = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
  private JSplitPane spaneMain = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
    panelTop, panelBottom);

  /**
   * A null tableSize keeps each table's default scrollable viewport size.
   */
  public FourTableView(boolean wantButtons, Dimension tableSize) {
    init(wantButtons, tableSize);
  }

  public FourTableView() {
    init(false, null);
  }

  private static Category getLog() {
    return logCategory;
  }

  public void setTitle(int whichTable, String title) {
    checkIndex(whichTable);
    labels[whichTable].setText(title);
  }

  public JTable getTable(int whichTable) {
    checkIndex(whichTable);
    return tablePanels[whichTable].getTable();
  }

  /**
   *Returns the index of the specified table in this 4-table view.
   *
   *@param table the JTable you want the index of
   *@return the index of the specified table
   *@throws IllegalArgumentException if <I>table</I> was not in this
   *four-table view.
   */
  public int getTableIndex(JTable table) {
    // A null table, or one not held in any slot, falls through to the exception.
    if (table != null) {
      for (int i = 0; i < MAX_TABLES; i++) {
        JTable tableI = getTable(i);
        if (table.equals(tableI)) {
          return i;
        }
      }
    }
    throw new IllegalArgumentException("Table was not in FourTableView: " +
      table);
  }

  public int getButtonIndex(TBorderlessButton button) {
    int buttonNum = AggregationUtils.getArrayElementNum(buttons, button, false);
    return buttonNum;
  }

  public TableModel getModel(int index) {
    checkIndex(index);
    return getTable(index).getModel();
  }

  public TBorderlessButton getButton(int index) {
    checkIndex(index);
    return buttons[index];
  }

  /**
   * Only this array entry changes, and getButton and getButtonIndex read it; the TablePanel built
   * in init keeps the component it was given.
   */
  public void setButton(int index, TBorderlessButton button) {
    checkIndex(index);
    buttons[index] = button;
  }

  public int setColumnWidths(int whichTable, int[] widths) {
    checkIndex(whichTable);
    JTable table = getTable(whichTable);
    int totalWidth = GUIUtilities.setPreferredColumnWidths(table, widths);
    return totalWidth;
  }

  public void setModel(int whichTable, TableModel model, int[] colWidths) {
    checkIndex(whichTable);
    // A table is shown only while it has a model.
    tableIsVisible[whichTable] = (model != null);
    // The cast holds because init gives every TablePanel a TTable.
    TTable table = (TTable) getTable(whichTable);
    // A null model is replaced by an empty one, since the sorter that TTable wraps it in needs one.
    table.setModel(model != null ? model : new DefaultTableModel());
    GUIUtilities.setPreferredColumnWidths(table, colWidths);
    // Rebuilds both rows so the new visibility flag takes effect at once.
    layoutTables();
  }

  public TablePanel getTablePanel(int index) {
    checkIndex(index);
    return tablePanels[index];
  }

  protected void init(boolean wantButtons, Dimension tableSize) {
    setLayout(new BorderLayout());
    Icon blankIcon = GUIUtilities.getImageIcon("blank.png");
    // Every slot gets its panel, label and table here, even though none is shown yet.
    for (int i = 0; i < MAX_TABLES; i++) {
      if (wantButtons) {
        buttons[i] = new TBorderlessButton(blankIcon);
      }
      TTable table = new TTable();
      if (tableSize != null) {
        table.setPreferredScrollableViewportSize(tableSize);
      }
      labels[i] = new JLabel("Table #" + i);
      // Without buttons, the panel's top-right component is null.
      Component topRightComponent = (wantButtons ? buttons[i] : null);
      tablePanels[i] = new TablePanel(table, labels[i], topRightComponent);
      tablePanels[i].setBorder(GUIUtilities.createStandardEmptyBorder());
    }
    // A weight of 0.5 gives each side half of any extra space when a split pane is resized.
    JSplitPane[] panes = {spaneMain, spaneTop, spaneBottom};
    for (int i = 0; i < panes.length; i++) {
      panes[i].setResizeWeight(0.5);
      panes[i].setOneTouchExpandable(true);
    }
  }

  protected void layoutTables() {
    // Clears the view before spaneMain is re-added, because every call rebuilds the layout from
    // scratch.
    removeAll();
    spaneMain.setTopComponent(createTopOrBottomPanel(true));
    spaneMain.setBottomComponent(createTopOrBottomPanel(false));
    spaneMain.setResizeWeight(0.5);
    spaneMain.setOneTouchExpandable(true);
    add(spaneMain, BorderLayout.CENTER);
  }

  protected JPanel createTopOrBottomPanel(boolean isTop) {
    JPanel panel = (isTop ? panelTop : panelBottom);
    panel.removeAll();
    // The top row uses slots 0 and 1; the bottom row uses slots 2 and 3.
    int base = (isTop ? 0 : 2);
    boolean isVisible1 = tableIsVisible[base];
    boolean isVisible2 = tableIsVisible[base + 1];
    int numTables = (isVisible1 ? 1 : 0) + (isVisible2 ? 1 : 0);
    switch (numTables) {
      case 0:
        // Do nothing.  Return an empty top/bottom panel.
        break;
      case 1:
        // For example, with slot 0 hidden and slot 1 shown the offset is 1, so tablePanels[1]
        // fills the top row alone, without a split pane.
        int tableOffset = (isVisible1 ? 0 : 1);
        TablePanel tablePanelToShow = tablePanels[base + tableOffset];
        // BorderLayout places a component added without a constraint in its center.
        panel.add(tablePanelToShow);
        break;
      case 2:
        JSplitPane spane = (isTop ? spaneTop : spaneBottom);
        spane.setLeftComponent(tablePanels[base]);
        spane.setRightComponent(tablePanels[base + 1]);
        panel.add(spane, BorderLayout.CENTER);
        break;
    } // end switch
    return panel;
  }

  protected void checkIndex(int whichTable) {
    // Accepts indexes 0 through 3 only.
    if ((whichTable < 0) || (whichTable > (MAX_TABLES-1))) {
      throw new IllegalArgumentException(
        "Invalid table index in FourTableView.setModel(): " + whichTable);
    }
  }

  public static void main(String[] args) {
    // The optional first argument sets how many slots, counted from NW, get the sample model; a
    // non-numeric argument makes parseInt throw, and a count above four fails in checkIndex.
    int numTables = (args.length == 0 ? 4 : Integer.parseInt(args[0]));
    Object[][] data = {{"0", "zero"}, {"1", "one"}, {"2", "two"}};
    Object[] columnNames = {"Numeral", "Word"};
    FourTableView view = new FourTableView(true, null);
    for (int i = 0; i < numTables; i++) {
      DefaultTableModel model = new DefaultTableModel(data, columnNames);
      view.setModel(i, model, null);
    }
    JFrame frame = new JFrame("FourTableView Test");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(view, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }
}
