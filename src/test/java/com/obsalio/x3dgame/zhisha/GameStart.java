/*
 * Plays one full pass with no assertions: builds and starts MainActivity, signs in, enters a
 * level-1 role, pays and signs out through the adapter, then pauses, stops and destroys the
 * activity. ShadowLog.stream prints each log line, the stub's included, to standard output as it
 * is written, so the run shows every call the stub received; it fails only if a call throws.
 */
package com.obsalio.x3dgame.zhisha;

import com.xzg.x3dgame.lib.IQdSDKAbstract;
import com.xzg.x3dgame.lib.PlatformHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// The start: launches MainActivity and plays the engine scripts' part once through PlatformHelper.
// Left out of `mvn test` by its name; run it with `mvn -q test -Dtest=GameStart`.
@RunWith(RobolectricTestRunner.class)
public class GameStart
{
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        IQdSDKAbstract sdk = PlatformHelper.getSdk();
        sdk._QdopenLogin();
        sdk._QdsetUserInfo(0, 7, 1001, "", "", "Server 7", "Hero", 1, "0_0_0_0_2_60_Dragons");
        sdk._QdopenPay("gold_60", 0, 6, 0, 0, 0, "", "", "Server 7", "60 gold", 6f, "Hero", "order-1", "", "", "");
        sdk._Qdlogout("");
        controller.pause().stop().destroy();
    }
}
