// Stand-in for the publisher's SDK (sign-in, billing, role reports), which can't be had here.
package com.zsyx.zssuper.protocol.response;

// The signed-in account that ZSGameSDK hands to LoginState.
public class ZSUserInfo
{
    private final String publish_user_id;
    private final String publish_username;
    private final String cp_user_token;

    public ZSUserInfo(String publish_user_id, String publish_username, String cp_user_token) {
        this.publish_user_id = publish_user_id;
        this.publish_username = publish_username;
        this.cp_user_token = cp_user_token;
    }

    public String getPublish_user_id() { return publish_user_id; }
    public String getPublish_username() { return publish_username; }
    public String getCp_user_token() { return cp_user_token; }
}
