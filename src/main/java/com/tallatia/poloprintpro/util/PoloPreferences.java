/*
 * Reads and writes string settings in one private SharedPreferences file whose name comes from a
 * string resource. It also stores the remember-password choice as the text "true" or "false".
 */
package com.tallatia.poloprintpro.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallatia.poloprintpro.R;

public class PoloPreferences {
    public static void saveKey(Context context, String key, String value) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE
        );

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key,value);
        // commit writes synchronously before returning, so the next read sees the saved value.
        editor.commit();
    }

    public static String getValue(Context context,String key) {
        String defaultValue = "";
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE
        );
        // A key that was never saved reads as an empty string.
        return sharedPref.getString(key, defaultValue);
    }

    public static boolean getRememberPassword(Context context){
        // Any value other than the exact text "true", including a missing key, means false.
        return "true".equals(getValue(context,context.getString(R.string.remember_password_key)));
    }
    public static void setRememberPassword(Context context,boolean remember){
        saveKey(context,context.getString(R.string.remember_password_key),remember?"true":"false");
    }
}
