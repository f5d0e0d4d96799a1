/*
 * A GUIAuthorizer whose isAllowed answer is fixed at construction. Two instances are equal when
 * they hold the same value.
 */
package com.renlaria.gui;

class UnconditionalGUIAuthorizer implements GUIAuthorizer {
    boolean unconditionalReturnValue;

    UnconditionalGUIAuthorizer(boolean anUnconditionalReturnValue) {
        unconditionalReturnValue = anUnconditionalReturnValue;
    }

    public boolean isAllowed() {
        return unconditionalReturnValue;
    }

    public boolean equals(Object o) {
        if (o instanceof UnconditionalGUIAuthorizer) {
            UnconditionalGUIAuthorizer other = (UnconditionalGUIAuthorizer)o;
            return other.unconditionalReturnValue == unconditionalReturnValue;
        } else {
            return false;
        }
    }

    /**
     * A constant hash keeps hashCode consistent with equals, because equal instances always share
     * it.
     */
    public int hashCode() {
        return 1;
    }
}
