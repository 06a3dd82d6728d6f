/*
 * Connects the game engine's platform layer to ZSGameSDK. It forwards Activity lifecycle events,
 * login, logout and payment, and reports role events: 1 for entering the game, 2 for creating a
 * role, 3 for a level-up, 4 for leaving. _QdsetUserInfo stores the role, server and level fields
 * that _Qdlogout and _QdopenPay read later, so it must run before them. Every SDK call that opens
 * UI is posted with runOnUiThread.
 */
package com.obsalio.x3dgame.zhisha;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.xzg.x3dgame.X3DGameActivity;
import com.xzg.x3dgame.lib.IQdSDKAbstract;
import com.xzg.x3dgame.lib.PlatformHelper;
import com.xzg.x3dgame.lib.X3dPreferenceManager;
import com.zsyx.zssuper.protocol.request.ZSPayInfo;
import com.zsyx.zssuper.protocol.request.ZSReportRoleInfo;
import com.zsyx.zssuper.protocol.response.ZSUserInfo;
import com.zsyx.zssuper.protocol.sdk.IZSGameCallBack;
import com.zsyx.zssuper.protocol.sdk.ZSGameSDK;

public class GamePlatformSdk extends IQdSDKAbstract
{
    private static final String TAG = "com.obsalio.x3dgame.zhisha.GamePlatformSdk";

    private X3DGameActivity mContext = null;
    /**
     * The role fields hold the values from the last _QdsetUserInfo call and start at 0 or null.
     */
    private int role_id = 0;
    private int server_id = 0;

    /**
     * This flag separates the first role report after a login, which sends event 1, from later
     * reports, which send event 3.
     */
    private boolean hasLogin = false;

    /**
     * pre_key names the preference store that holds create_tag, so each server and role pair has
     * its own flag.
     */
    private String pre_key = "";

    private String server_name;
    private String role_name;
    private String[] role_extra_info;
    private int role_level = 0;
    private int report_level;
    private ZSPayInfo payInfo  = null;

    private String app_id = "";

    public GamePlatformSdk(Activity context) {
        super();
        // The SDK is set up during construction, so the lifecycle hooks can forward events as soon
        // as the object exists.
        _Qdinit(context);
    }

    private boolean in_game_logout = false;
    @Override
    public void _Qdinit(Activity context) {
        mContext = (X3DGameActivity) context;
        ZSGameSDK.getInstance().onCreate(mContext);
        // The app id is read from the activity's metadata before init, so the login callback can
        // report it.
        app_id = mContext.getMetaData("ZS_APP_ID");
        ZSGameSDK.getInstance().init(mContext, new IZSGameCallBack() {
            @Override
            public void onInitState(int state, String msg) {
            }

            @Override
            public void onPayState(int state) {
            }

            @Override
            public void LoginState(int state, ZSUserInfo userInfo) {
                String token = userInfo.getCp_user_token();
                String user_name = userInfo.getPublish_username();
                String user_id = userInfo.getPublish_user_id();
                // The array holds key and value pairs for the app id, user id, token and user
                // name, in that order.
                String[] openReturn = new String[]{"app_id", app_id, "", user_id, "user_token", token, "user_name", user_name};
                PlatformHelper.loginResult(openReturn);
            }

            @Override
            public void onLogout(int state) {
                // Only state 3000 clears hasLogin and asks the engine to log in again, so the next
                // role report counts as entering the game.
                if (state == 3000) {
                  hasLogin = false;
                  PlatformHelper.relogin();
                }
            }
        });
    }

    @Override
    public void _Qdexit() {

    }

    @Override
    public void _QdshowDialog(String title, String msg) {

    }

    @Override
    public void _QdgetPreLoading() {

    }

    @Override
    public void _QdgetPostLoading() {

    }

    @Override
    public void _QdopenLogin() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //调用sdk的登陆接口
                ZSGameSDK.getInstance().login();
            }
        });

    }

    @Override
    public void _Qdlogout(String arg) {
        // hasLogin is cleared at once, so role info sent after the next login reports event 1
        // again.
        hasLogin = false;
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZSGameSDK.getInstance().onGameLogout();
            }
        });

        // in_game_logout is set by every _QdsetUserInfo call and cleared here, so one role report
        // sends at most one exit event.
        if(in_game_logout)
        {
          in_game_logout = false;
          Log.e("report", "");
          // A stored level of 0 skips the exit report.
          if (role_level == 0) return;
          final ZSReportRoleInfo roleInfo = new ZSReportRoleInfo();
          roleInfo.setRole_id(role_id + "");
          roleInfo.setRole_name(role_name);
          roleInfo.setRole_level(role_level + "");
          roleInfo.setZone_id(server_id + "");
          roleInfo.setZone_name(server_name);
          // role_extra_info was split in _QdsetUserInfo and must have at least 7 parts, since
          // indices 4 to 6 are read.
          roleInfo.setBalance(role_extra_info[5]);//充值余额
          roleInfo.setVip(role_extra_info[4]);//VIP等级
          roleInfo.setParty_name(role_extra_info[6]);//行会名称

          roleInfo.setAttach("");//透传参数
          roleInfo.setEvent(4);
          mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              ZSGameSDK.getInstance().submitRoleInfo(mContext, roleInfo);  //退出游戏的接口
            }
          });
        }
    }

    @Override
    public void _QdsetUserInfo(
      int arg0, int server_id, int role_id, String arg3, String arg4,
      String _server_name, String _role_name, int role_level, String role_extra_info) {
        // Storing the role here is what lets a later _Qdlogout and _QdopenPay report this role.
        this.in_game_logout = true;
        // A limit of -1 keeps trailing empty parts. For example, "a_b_c_d_e_f_" splits into 7
        // parts with index 6 empty, so index 6 can still be read.
        this.role_extra_info = role_extra_info.split("_", -1);
        this.role_id = role_id;
        this.server_id = server_id;
        this.role_name = _role_name;
        this.server_name = _server_name;
        // Example: server 3 with role 42 gives the key "3_42".
        pre_key = server_id + "_" + role_id;

        this.role_level = role_level;

        final ZSReportRoleInfo roleInfo = new ZSReportRoleInfo();
        roleInfo.setRole_id(this.role_id + "");
        roleInfo.setRole_name(_role_name);
        roleInfo.setRole_level(role_level + "");
        roleInfo.setZone_id(this.server_id + "");
        roleInfo.setZone_name(_server_name);
        roleInfo.setBalance(this.role_extra_info[5]);//充值余额
        roleInfo.setVip(this.role_extra_info[4]);//VIP等级
        roleInfo.setParty_name(this.role_extra_info[6]);//行会名称

        roleInfo.setAttach("");//透传参数

        // Preference access and every report below are inside this try; an exception prints its
        // trace and cancels the rest of the reporting.
        try {
            X3dPreferenceManager pref_manager = new X3dPreferenceManager(pre_key, mContext);
            if (!hasLogin) {
                hasLogin = true;
                // report_level is the baseline for later level-up checks.
                report_level = this.role_level;
                int create_tag = pref_manager.getInt("create_tag", 0);
                // The creation event goes out only for a level-1 role whose flag is still 0. The
                // flag is saved before the report, so later logins of the same role skip it.
                if (this.role_level == 1 && create_tag == 0) {
                    //上报创建角色事件
                    pref_manager.putInt("create_tag", 1);

                    // A separate object is needed because the runnables run later on the UI
                    // thread. If roleInfo were shared, setEvent(1) would overwrite event 2 before
                    // the creation report was sent.
                    ZSReportRoleInfo roleInfo_C = new ZSReportRoleInfo();
                    roleInfo_C.setRole_id(this.role_id + "");
                    roleInfo_C.setRole_name(_role_name);
                    roleInfo_C.setRole_level(role_level + "");
                    roleInfo_C.setZone_id(this.server_id + "");
                    roleInfo_C.setZone_name(_server_name);
                    roleInfo_C.setBalance(this.role_extra_info[5]);//充值余额
                    roleInfo_C.setVip(this.role_extra_info[4]);//VIP等级
                    roleInfo_C.setParty_name(this.role_extra_info[6]);//行会名称

                    roleInfo_C.setAttach("");//透传参数

                    roleInfo_C.setEvent(2);
                    //调用sdk的创建角色的接口
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ZSGameSDK.getInstance().submitRoleInfo(mContext, roleInfo_C);
                        }
                    });
                }

                roleInfo.setEvent(1);
                //调用sdk的进入游戏接口
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ZSGameSDK.getInstance().submitRoleInfo(mContext, roleInfo);
                    }
                });

            } else if (this.role_level > report_level) {
                report_level = this.role_level;

                roleInfo.setEvent(3);
                //调用sdk角色升级接口
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ZSGameSDK.getInstance().submitRoleInfo(mContext, roleInfo);
                    }
                });
            }

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each lifecycle hook passes its Activity event to ZSGameSDK together with the activity stored
     * by _Qdinit.
     */
    @Override
    public void _QdonResume() {
        ZSGameSDK.getInstance().onResume(mContext);
    }

    @Override
    public void _QdonPause() {
        ZSGameSDK.getInstance().onPause(mContext);
    }

    @Override
    public void _QdonDestory() {
        ZSGameSDK.getInstance().onDestroy(mContext);
    }

    @Override
    public void _QdonStart() {
        ZSGameSDK.getInstance().onStart(mContext);
    }

    @Override
    public void _QdonStop() {
        ZSGameSDK.getInstance().onStop(mContext);
    }

    @Override
    public void _QdonRestart() {
        ZSGameSDK.getInstance().onRestart(mContext);
    }

    @Override
    public void _QdonNewIntent(Intent intent) {
        ZSGameSDK.getInstance().onNewIntent(mContext, intent);
    }

    @Override
    public boolean _QdisSdkQuit() {
        return false;
    }

    @Override
    public void _QddoSdkQuit(Runnable callback) {

    }

    @Override
    public void _QdonActivityResult(int requestCode, int resultCode, Intent data) {
        ZSGameSDK.getInstance().onActivityResult(mContext, requestCode, resultCode, data);
    }

    @Override
    public void _QdopenPay(
      String product_id, int arg1, int amount, int arg3, int arg4, int arg5,
      String arg6, String arg7, String _server_name, String product_name,
      float arg10, String _role_name, String order_id, String arg13, String arg14, String arg15) {
          // The role id, server id and level come from the last _QdsetUserInfo call, while the
          // server and role names come from this call's arguments. The runnable below reads the
          // payInfo field when it runs.
          payInfo = new ZSPayInfo();
          payInfo.setAmount(amount);
          payInfo.setRole_id(role_id + "");
          // order_id goes into both the pass-through attach field and the order number.
          payInfo.setAttach(order_id);//透传参数
          payInfo.setRole_name(_role_name);
          payInfo.setProduct_id(product_id);
          payInfo.setProduct_name(product_name);
          payInfo.setCp_order_sn(order_id);
          payInfo.setZone_id(server_id + "");
          payInfo.setZone_name(_server_name);
          payInfo.setRole_level(role_level);
          mContext.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  //支付接口
                  ZSGameSDK.getInstance().pay(mContext, payInfo);
              }
          });

    }

    @Override
    public void _QdCallSdkFuncFromLua(String arg0, String arg1, String arg2) {

    }

    @Override
    public void _QdopenUserPanel() {

    }

    @Override
    public void _QdopenYYBLogin(int arg0) {

    }

}
