// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): the registry
// does not serve it and its campaign servers cannot be reached here. Only the parts the app's own
// campaign code calls are written, as plain value classes.
package com.google.firebase.inappmessaging;

/** The kinds of event logged for a campaign message. */
public enum EventType {
    UNKNOWN_EVENT_TYPE(0), IMPRESSION_EVENT_TYPE(1), CLICK_EVENT_TYPE(2);

    private final int value;

    EventType(int value) { this.value = value; }

    public int getNumber() { return value; }

    public static EventType forNumber(int value) {
        for (EventType t : values()) if (t.value == value) return t;
        return null;
    }
}
