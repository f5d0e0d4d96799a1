package com.renlaria.gui;

import javax.swing.DefaultComboBoxModel;

/**
 *A DefaultComboBoxModel used to display a range of integers from a
 *starting value (low) to an ending value (high).  The numbers are
 *integers converted to Strings.  For example, if you specify 2000
 *and 2006, then 2000, 2001, ... 2006 are shown.
 *
 *<br>The range of integers is given to the constructor and may be
 *changed later by calling setupRange().
 */
class IntegerComboBoxModel extends DefaultComboBoxModel {
  private int rangeStart = Integer.MIN_VALUE;
  private int rangeEnd = Integer.MIN_VALUE;
  private int numEntries;
  private boolean restrictToChoices = true;

  /**
   * restrictToChoices is set first, as the code notes, and the rest of the setup then runs in
   * setupRange.
   */
  IntegerComboBoxModel(int start, int end, boolean pRestrictToChoices) {
    restrictToChoices = pRestrictToChoices; // do first
    setupRange(start, end);
  }

  /**
   *Specifies the starting and ending value of the combo box.
   *
   *If the model changes, the selected item is cleared.
   *
   */
  public void setupRange(int start, int end) {
    // If the range actually changed, care about it
    if ((rangeStart != start) || (rangeEnd != end)) {
      // Disallow negative range
      if (start > end) {
        // A reversed range collapses to the single value end; for example, (5, 3) becomes 3..3.
        start = end;
      }
      rangeStart = start;
      rangeEnd = end;
      // For example, 2000..2006 gives 7 entries; a range wider than int allows overflows this
      // count.
      numEntries = rangeEnd - rangeStart + 1;
      removeAllElements();
      // Add the new items, sorted
      for (int i = 0; i < numEntries; i++) {
        addElement(Integer.toString(rangeStart + i));
      }
    }
  }

  /**
   *Returns true if the number provided is acceptable for this model.
   *If the model restricts values to its choices, this is the result of
   *isValueWithinRange(); otherwise every number is valid.
   */
  public boolean isValueValid(int num) {
    // When the model does not restrict values, any number is valid, even one outside the list.
    boolean valueIsValid;
    if (restrictToChoices) {
      valueIsValid = isValueWithinRange(num);
    }
    else {
      valueIsValid = true;
    }
    return valueIsValid;
  }

  public boolean isValueWithinRange(int num) {
    return (num >= rangeStart) && (num <= rangeEnd);
  }

  /**
   *Converts an int to a combo box index, which may be -1 if the val
   *is not in the range this combo box model was set up for.
   *
   *<pre>
   *int comboIndex = model.valueToIndex(val);
   *if (comboIndex != - 1) {
   *  combo.setSelectedItem(Integer.toString(val));
   *}
   *</pre>
   *
   *@param val the integer you wished to set in a JComboBox.  If it lies
   *within the range, its index in the model is returned.  Otherwise, -1
   *is always returned, whether or not the model restricts values to
   *its choices.
   */
  public int valueToIndex(int val) {
    int index = -1;
    if (isValueWithinRange(val)) {
      // Entries are consecutive from rangeStart, so the offset is the index; for example, 2003 in
      // 2000..2006 is index 3.
      index = val - rangeStart;
    }
    return index;
  }
}
