package com.renlaria.gui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer customized the way we like it.
 */
public class TCellRenderer extends DefaultTableCellRenderer {
  /**
   * False unless a constructor sets it; then each rendered cell's value becomes its tooltip.
   */
  private boolean wantTooltips;
  // Alignment should be one of JLabel.LEFT, CENTER, RIGHT.
  // We choose LEFT by default.
  private int alignment = JLabel.LEFT;

  /**
   * Constructor passing off to init().
   * wantTooltips is set to false by default.
   */
  public TCellRenderer() {
    // Keeps the default LEFT alignment and no tooltips.
    init();
  }

  /**
   * Constructor simply passing on to init().
   *
   * @param pWantTooltips whether this column is showing table-cell tooltips.
   * @param anAlignment the desired alignment of this column.
   *                    Possible values are JLabel.LEFT, CENTER, and RIGHT.
   */
  public TCellRenderer(boolean pWantTooltips, int anAlignment) {
    this.wantTooltips = pWantTooltips;
    this.alignment = anAlignment;
    init();
  }

  /**
   * Constructor calling init().
   * Assumes user does <b>not</b> want tooltips.
   *
   * @param anAlignment the desired alignment of this column.
   *                    Possible values are JLabel.LEFT, CENTER, and RIGHT.
   */
  public TCellRenderer(int anAlignment) {
    this.alignment = anAlignment;
    init();
  }

  /**
   * Constructor calling init().
   * Assumes the default (left) alignment for this column.
   *
   * @param pWantTooltips whether this column is showing table-cell tooltips.
   */
  public TCellRenderer(boolean pWantTooltips) {
    this.wantTooltips = pWantTooltips;
    init();
  }

  /**
   * Initializes the component we are about to render.
   * Also called by all single, public constructors,
   * to ensure that all TCellRenderers behave the same way.
   */
  protected void init() {
    // Reads the alignment field, so constructors must assign it before calling init().
    setHorizontalAlignment(alignment);
  }

  /**
   *
   * This is actually a rubber stamp function to be called more aptly
   * <code>getOurTCellRendererComponent</code>
   * but to honor the base class (and its interface)
   * we must override the <code>getTableCellRendererComponent</code>
   * <p>
   * It tries its best to be a rubber stamp.<br/>
   * Simply here to add the tooltip feature.
   */
  public Component getTableCellRendererComponent(JTable table,
                                                 Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {
    // Be a rubber stamp.
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

    // Any non-null value is shown through its toString(). A
    // null value clears the tooltip.
    if (wantTooltips) { setToolTipText(value == null ? null : value.toString()); }
    // Returns this same label for every cell, so per-cell state must be reset on every call.
    return this;
  }
}
