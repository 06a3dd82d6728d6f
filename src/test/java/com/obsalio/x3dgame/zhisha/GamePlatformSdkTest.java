/*
 * Drives the channel adapter that MainActivity installs in PlatformHelper and checks what reaches
 * the publisher SDK stub, which logs every call under the tag ZSGameSDK for Robolectric's
 * ShadowLog to collect. sdkLog lists those messages, reports keeps only the role reports and
 * events pulls their event numbers, so each test asserts on the order and content of calls. Each
 * test starts from a fresh setup(), after which the adapter has already created and initialised
 * the SDK.
 */
package com.obsalio.x3dgame.zhisha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.xzg.x3dgame.lib.IQdSDKAbstract;
import com.xzg.x3dgame.lib.PlatformHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GamePlatformSdkTest
{
    /**
     * Split at "_": vip is reported as 2, balance as 60 and party_name as Dragons.
     */
    private static final String ROLE = "0_0_0_0_2_60_Dragons";

    private ActivityController<MainActivity> controller;
    private IQdSDKAbstract sdk;

    @Before
    public void launch() {
        // setup() runs create, start and resume, so the adapter exists and has initialised the SDK
        // before any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        sdk = PlatformHelper.getSdk();
    }

    private static List<String> sdkLog() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ZSGameSDK")) messages.add(item.msg);
        return messages;
    }

    private static List<String> reports() {
        List<String> reports = new ArrayList<String>();
        for (String msg : sdkLog()) if (msg.startsWith("submitRoleInfo")) reports.add(msg);
        return reports;
    }

    private static List<String> events() {
        List<String> events = new ArrayList<String>();
        // Keeps only the digits after "event=", so "... attach=, event=4}" gives "4".
        for (String report : reports()) events.add(report.replaceAll(".*event=(\\d+).*", "$1"));
        return events;
    }

    @Test
    public void startCreatesAndInitialisesTheSdk() {
        assertTrue(sdk instanceof GamePlatformSdk);
        // The SDK's onCreate is logged before init and its onInitState answer.
        assertEquals(Arrays.asList("onCreate", "init -> onInitState 1"), sdkLog().subList(0, 2));
    }

    @Test
    public void signInHandsTheAppIdAndTheGuestToTheGame() {
        sdk._QdopenLogin();
        Map<String, String> login = PlatformHelper.getLoginInfo();
        assertEquals("1001", login.get("app_id"));
        // The adapter hands the guest's id to the game under the empty key, which is also the id
        // the stub logs on sign-in.
        String id = login.get("");
        assertEquals("login " + id, sdkLog().get(sdkLog().size() - 1));
        // The stub names the guest "guest_" plus the first 6 characters of its id.
        assertEquals("guest_" + id.substring(0, 6), login.get("user_name"));
        assertTrue(login.get("user_token").length() > 0);
    }

    @Test
    public void roleReportsCreateOnceEnterAndLevelUp() {
        sdk._QdopenLogin();
        sdk._QdsetUserInfo(0, 7, 1001, "", "", "Server 7", "Hero", 1, ROLE);
        // The first level-1 report after sign-in gives event 2, then 1.
        assertEquals(Arrays.asList("2", "1"), events());
        sdk._QdsetUserInfo(0, 7, 1001, "", "", "Server 7", "Hero", 1, ROLE);
        sdk._QdsetUserInfo(0, 7, 1001, "", "", "Server 7", "Hero", 2, ROLE);
        // Repeating the same level adds no report; level 2 adds event 3.
        assertEquals(Arrays.asList("2", "1", "3"), events());
        sdk._Qdlogout("");
        sdk._QdopenLogin();
        sdk._QdsetUserInfo(0, 7, 1001, "", "", "Server 7", "Hero", 1, ROLE);
        // Sign-out adds 4; after signing in again the same level-1 role gives only 1, so event 2
        // is not repeated.
        assertEquals(Arrays.asList("2", "1", "3", "4", "1"), events());
    }

    @Test
    public void signOutFromTheGameReportsExitOnlyAfterARoleEntered() {
        sdk._QdopenLogin();
        sdk._Qdlogout("");
        // With no role entered, sign-out sends no report but still clears the sign-in map.
        assertTrue(reports().isEmpty());
        assertNull(PlatformHelper.getLoginInfo());

        sdk._QdopenLogin();
        sdk._QdsetUserInfo(0, 7, 1001, "", "", "Server 7", "Hero", 3, ROLE);
        sdk._Qdlogout("");
        // At level 3 only event 1 is reported, unlike the level-1 role above, so index 1 is the
        // exit report; it repeats the role's last values with event=4.
        assertEquals("submitRoleInfo {role_id=1001, role_name=Hero, role_level=3, zone_id=7, zone_name=Server 7,"
            + " balance=60, vip=2, party_name=Dragons, attach=, event=4}", reports().get(1));
        // The stub's onGameLogout answers through onLogout, after which the game's sign-in map is
        // null.
        assertTrue(sdkLog().contains("onGameLogout"));
        assertNull(PlatformHelper.getLoginInfo());
    }

    @Test
    public void aRoleInNoGuildEntersAndExits() {
        // Reports go out even without a sign-in; level 3 again gives only event 1.
        sdk._QdsetUserInfo(0, 7, 1001, "", "", "Server 7", "Hero", 3, "0_0_0_0_2_60_");
        sdk._Qdlogout("");
        assertEquals(Arrays.asList("1", "4"), events());
        // A role text ending in an empty last field is reported with an empty party_name.
        assertTrue(reports().get(1).contains("party_name=, attach=, event=4"));
    }

    @Test
    public void payHandsTheOrderToTheSdkAndIsUnpaid() {
        sdk._QdsetUserInfo(0, 7, 1001, "", "", "Server 7", "Hero", 1, ROLE);
        sdk._QdopenPay("gold_60", 0, 6, 0, 0, 0, "", "", "Server 7", "60 gold", 6f, "Hero", "order-1", "", "", "");
        // zone_id 7, role_id 1001 and role_level 1 come from the earlier _QdsetUserInfo, since the
        // pay arguments carry none of them; "unpaid" is the stub's fixed answer.
        assertEquals("pay {amount=6, role_id=1001, attach=order-1, role_name=Hero, product_id=gold_60,"
            + " product_name=60 gold, cp_order_sn=order-1, zone_id=7, zone_name=Server 7, role_level=1} -> unpaid",
            sdkLog().get(sdkLog().size() - 1));
    }

    @Test
    public void lifecycleReachesTheSdk() {
        MainActivity activity = controller.get();
        // Clearing the log drops the launch entries, so only the calls below count.
        ShadowLog.reset();
        controller.pause().stop().restart().start().resume();
        controller.newIntent(new Intent("open"));
        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 5);
        // Delivers onActivityResult with request code 5; RESULT_OK shows as -1 in the log.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(6, new String[] {"camera"}, new int[] {0});
        Configuration configuration = new Configuration();
        configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // ORIENTATION_LANDSCAPE is logged as its value 2.
        activity.onConfigurationChanged(configuration);
        controller.pause().stop().destroy();

        String log = String.join("\n", sdkLog());
        for (String expected : new String[] {"onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent Intent { act=open }", "onActivityResult 5 -1", "onRequestPermissionsResult 6 [camera]",
                "onConfigurationChanged 2", "onDestroy"}) {
            // contains checks presence, not order; the expected text is the failure message.
            assertTrue(expected, log.contains(expected));
        }
    }
}
