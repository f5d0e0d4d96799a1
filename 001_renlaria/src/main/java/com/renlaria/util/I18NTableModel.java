package com.renlaria.util;

import javax.swing.table.TableModel;

/**
 * A table model whose headings and data are translated through resource bundles.
 */
public interface I18NTableModel extends TableModel {
}
