// Stand-in for the publisher's SDK (sign-in, billing, role reports), which can't be had here.
// It signs in a local guest, answers every pay as unpaid and logs what reaches it under the tag "ZSGameSDK".
package com.zsyx.zssuper.protocol.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;

import com.zsyx.zssuper.protocol.request.ZSPayInfo;
import com.zsyx.zssuper.protocol.request.ZSReportRoleInfo;
import com.zsyx.zssuper.protocol.response.ZSUserInfo;

import java.util.Arrays;
import java.util.UUID;

public class ZSGameSDK
{
    private static final String TAG = "ZSGameSDK";
    public static final int STATE_SUCCESS = 1;
    public static final int PAY_UNPAID = 0;
    public static final int LOGOUT = 3000;

    private static final ZSGameSDK instance = new ZSGameSDK();

    private Activity activity;
    private IZSGameCallBack callBack;

    public static ZSGameSDK getInstance() { return instance; }

    private static void log(String msg) { Log.i(TAG, msg); }

    public void onCreate(Activity activity) {
        this.activity = activity;
        log("onCreate");
    }

    public void init(Activity activity, IZSGameCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        log("init -> onInitState " + STATE_SUCCESS);
        callBack.onInitState(STATE_SUCCESS, "init");
    }

    // Signs in this device's guest: its id is made once and kept, the token is new each time.
    public void login() {
        SharedPreferences pref = activity.getSharedPreferences(TAG, Activity.MODE_PRIVATE);
        String id = pref.getString("guest_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            pref.edit().putString("guest_id", id).commit();
        }
        ZSUserInfo user = new ZSUserInfo(id, "guest_" + id.substring(0, 6), UUID.randomUUID().toString());
        log("login " + user.getPublish_user_id());
        callBack.LoginState(STATE_SUCCESS, user);
    }

    public void onGameLogout() {
        log("onGameLogout");
        callBack.onLogout(LOGOUT);
    }

    public void submitRoleInfo(Activity activity, ZSReportRoleInfo roleInfo) { log("submitRoleInfo " + roleInfo); }

    public void pay(Activity activity, ZSPayInfo payInfo) {
        log("pay " + payInfo + " -> unpaid");
        callBack.onPayState(PAY_UNPAID);
    }

    public void onStart(Activity activity) { log("onStart"); }
    public void onRestart(Activity activity) { log("onRestart"); }
    public void onResume(Activity activity) { log("onResume"); }
    public void onPause(Activity activity) { log("onPause"); }
    public void onStop(Activity activity) { log("onStop"); }
    public void onDestroy(Activity activity) { log("onDestroy"); }
    public void onNewIntent(Activity activity, Intent intent) { log("onNewIntent " + intent); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
    }

    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        log("onConfigurationChanged " + configuration.orientation);
    }
}
