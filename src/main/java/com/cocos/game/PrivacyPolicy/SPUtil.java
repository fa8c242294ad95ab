/*
 * Reads and writes values in one private preferences file, choosing the typed call from the
 * runtime type of the value or default.
 */
package com.cocos.game.PrivacyPolicy;

import android.content.Context;
import android.content.SharedPreferences;

// SharedPreferences 存取，支持 long 与 boolean
public class SPUtil {
    private static final String FILE_NAME = "privacy_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Anything that is not a Boolean is cast to Long, so callers pass a boxed long such as
            // 5L; an Integer fails the cast.
            editor.putLong(key, (Long) value);
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getLong(key, (Long) defaultValue);
    }
}
