/*
 * Event holding a single shortcut flag, set when constructed and changeable later through
 * setShortcut.
 */
package com.pritatec.smartapp.home.tuya.event;

public class TyShortcutEvent {
    private boolean isShortcut;
   
    public TyShortcutEvent(boolean isShortcut) {
        this.isShortcut = isShortcut;
    }

    public boolean isShortcut() {
        return isShortcut;
    }

    public void setShortcut(boolean shortcut) {
        isShortcut = shortcut;
    }

}
