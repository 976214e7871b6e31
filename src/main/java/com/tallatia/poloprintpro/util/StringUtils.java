/*
 * Small helpers that turn null or blank text into predictable results and format timestamps for
 * display.
 */
package com.tallatia.poloprintpro.util;

import android.text.Editable;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Trims first, so text made only of spaces counts as empty here, unlike isEmpty.
     */
    public static boolean isEditableValueEmpty(Editable editable) {
        return editable == null || editable.toString().trim().isEmpty();
    }

    /**
     * Never null: an absent text gives "".
     */
    public static String getEditableValue(Editable editable) {
        return editable == null ? "" : editable.toString();
    }

    public static String getEditTextValue(EditText editText) {
        return getEditableValue(editText.getText());
    }

    /**
     * Milliseconds since the epoch as local "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTimeReadable(long time) {
        // A new formatter per call, so no SimpleDateFormat, which is not thread-safe, is shared
        // between threads; the output uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
