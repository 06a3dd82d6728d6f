/*
 * The game's entry activity. After the engine's own onCreate, it registers a GamePlatformSdk with
 * PlatformHelper, and it passes permission results and configuration changes to ZSGameSDK after
 * the superclass has handled them.
 */
package com.obsalio.x3dgame.zhisha;

import android.content.res.Configuration;
import android.os.Bundle;

import com.xzg.x3dgame.X3DGameActivity;
import com.xzg.x3dgame.lib.PlatformHelper;
import com.zsyx.zssuper.protocol.sdk.ZSGameSDK;

public class MainActivity extends X3DGameActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    // Creating GamePlatformSdk also initializes ZSGameSDK with this activity.
    PlatformHelper.init(new GamePlatformSdk(this), this);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ZSGameSDK.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ZSGameSDK.getInstance().onConfigurationChanged(this, configuration);
    }
}
