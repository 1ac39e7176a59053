/*
 * Event with two flags, one telling of a new pushed message and one of entering the page.
 */
package com.pritatec.smartapp.home.tuya.event;

public class TyMessageChangeEvent {
    private boolean pushMessage;
    private boolean entryPage;

    public TyMessageChangeEvent(boolean entryPage, boolean pushMessage) {
        this.entryPage = entryPage;
        this.pushMessage = pushMessage;
    }

    public TyMessageChangeEvent(boolean pushMessage) {
        this.pushMessage = pushMessage;
    }

    /**
     * Reads the pushMessage field; the accessor name differs from the field name.
     */
    public boolean isNewMessage() {
        return pushMessage;
    }

    public void setNewMessage(boolean newMessage) {
        this.pushMessage = newMessage;
    }

    public boolean isEntryPage() {
        return entryPage;
    }

    public void setEntryPage(boolean entryPage) {
        this.entryPage = entryPage;
    }

}
