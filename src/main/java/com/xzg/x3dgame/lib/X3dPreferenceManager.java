/*
 * Reads and writes ints in a private SharedPreferences file named by the caller; managers built
 * with the same name share one file.
 */
package com.xzg.x3dgame.lib;

import android.content.Context;
import android.content.SharedPreferences;

// One SharedPreferences file per name; each change is saved at once.
public class X3dPreferenceManager
{
    private final SharedPreferences pref;

    public X3dPreferenceManager(String name, Context context) {
        pref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return pref.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // commit writes to disk before returning, so a later getInt on the same file sees the
        // value.
        pref.edit().putInt(key, value).commit();
    }
}
