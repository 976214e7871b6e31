/*
 * Carries an EventType and a message text, both fixed at construction. showErrorToast is a static
 * helper that shows a message as an Android Toast.
 */
package com.tallatia.poloprintpro.event;

import android.content.Context;
import android.widget.Toast;

/**
 * An event that carries only its EventType and a message.
 */
public class BaseEvent {
    private EventType type;
    private String message;

    public BaseEvent(EventType type, String message) {
        this.type = type;
        this.message = message;
    }

    public EventType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    /**
     * duration goes straight to Toast.makeText, which expects Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showErrorToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
