/*
 * Declares the whole platform surface as abstract methods, so one concrete subclass must answer
 * every call: sign-in, sign-out, role reports, payment, quit and the activity's life-cycle events.
 * PlatformHelper holds the single instance, X3DGameActivity forwards life-cycle events to it, and
 * everything else is called through PlatformHelper.getSdk().
 */
package com.xzg.x3dgame.lib;

import android.app.Activity;
import android.content.Intent;

// The engine's platform interface: one channel adapter answers every call that the game makes.
public abstract class IQdSDKAbstract
{
    public abstract void _Qdinit(Activity context);
    public abstract void _Qdexit();
    public abstract void _QdshowDialog(String title, String msg);
    public abstract void _QdgetPreLoading();
    public abstract void _QdgetPostLoading();
    public abstract void _QdopenLogin();
    public abstract void _Qdlogout(String arg);
    /**
     * In the tests a role_extra_info of "0_0_0_0_2_60_Dragons" is reported as vip 2, balance 60
     * and party name Dragons, and server_id and server_name become zone_id and zone_name.
     */
    public abstract void _QdsetUserInfo(int arg0, int server_id, int role_id, String arg3, String arg4,
      String server_name, String role_name, int role_level, String role_extra_info);
    public abstract void _QdonResume();
    public abstract void _QdonPause();
    public abstract void _QdonDestory();
    public abstract void _QdonStart();
    public abstract void _QdonStop();
    public abstract void _QdonRestart();
    public abstract void _QdonNewIntent(Intent intent);
    public abstract boolean _QdisSdkQuit();
    public abstract void _QddoSdkQuit(Runnable callback);
    public abstract void _QdonActivityResult(int requestCode, int resultCode, Intent data);
    /**
     * In the tests order_id goes to both attach and cp_order_sn, while zone, role id and role
     * level come from the last _QdsetUserInfo, not from these arguments.
     */
    public abstract void _QdopenPay(String product_id, int arg1, int amount, int arg3, int arg4, int arg5,
      String arg6, String arg7, String server_name, String product_name,
      float arg10, String role_name, String order_id, String arg13, String arg14, String arg15);
    public abstract void _QdCallSdkFuncFromLua(String arg0, String arg1, String arg2);
    public abstract void _QdopenUserPanel();
    public abstract void _QdopenYYBLogin(int arg0);
}
