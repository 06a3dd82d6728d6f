/*
 * Static holder shared by the whole process: init stores the adapter that getSdk returns,
 * loginResult replaces the sign-in map that getLoginInfo returns, and relogin sets it back to
 * null. Before init runs, getSdk returns null.
 */
package com.xzg.x3dgame.lib;

import android.app.Activity;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

// Joins the game's scripts and activity to the channel adapter, and keeps the sign-in for the game.
public class PlatformHelper
{
    private static final String TAG = "PlatformHelper";

    private static IQdSDKAbstract sdk = null;
    private static Map<String, String> loginInfo = null;

    // The adapter's constructor has already run _Qdinit.
    public static void init(IQdSDKAbstract platformSdk, Activity context) {
        sdk = platformSdk;
    }

    public static IQdSDKAbstract getSdk() {
        return sdk;
    }

    public static Map<String, String> getLoginInfo() {
        return loginInfo;
    }

    // Key/value pairs: key at an even index, its value after it.
    public static void loginResult(String[] pairs) {
        Map<String, String> info = new LinkedHashMap<String, String>();
        // Walks the array two at a time; an odd trailing key is dropped and a repeated key keeps
        // its last value, so ["a","1","b","2","a","3","x"] gives {a=3, b=2}.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            info.put(pairs[i], pairs[i + 1]);
        }
        // A new map replaces the old one rather than merging, so keys from an earlier sign-in
        // never linger.
        loginInfo = info;
        Log.i(TAG, "loginResult " + info);
    }

    public static void relogin() {
        loginInfo = null;
        Log.i(TAG, "relogin: back at sign-in");
    }
}
