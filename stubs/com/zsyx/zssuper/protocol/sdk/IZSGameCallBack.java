// Stand-in for the publisher's SDK (sign-in, billing, role reports), which can't be had here.
package com.zsyx.zssuper.protocol.sdk;

import com.zsyx.zssuper.protocol.response.ZSUserInfo;

// The game's answers to the SDK's events.
public interface IZSGameCallBack
{
    void onInitState(int state, String msg);
    void onPayState(int state);
    void LoginState(int state, ZSUserInfo userInfo);
    void onLogout(int state);
}
