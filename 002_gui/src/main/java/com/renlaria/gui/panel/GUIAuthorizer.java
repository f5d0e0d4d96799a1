/*
 * A yes-or-no permission check that HolderPanel consults for visibility and enabling.
 */
package com.renlaria.gui.panel;

public interface GUIAuthorizer
{
    public boolean isAllowed();
}
