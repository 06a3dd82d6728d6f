/*
 * Forwards each life-cycle callback and its arguments to the adapter from PlatformHelper.getSdk(),
 * always after the Activity's own super call, and reads manifest meta-data for callers. It keeps
 * no state of its own, so the adapter must be installed through PlatformHelper.init before the
 * first forwarded callback, or that call fails with a NullPointerException. The calls map one to
 * one: onRestart reaches _QdonRestart, onNewIntent passes the new Intent, and onActivityResult
 * passes request code, result code and data unchanged.
 */
package com.xzg.x3dgame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.xzg.x3dgame.lib.PlatformHelper;

// The engine's activity: hands its life cycle to the adapter that PlatformHelper holds.
// The native renderer and the game's scripts are not part of this project.
public class X3DGameActivity extends Activity
{
    // The application's meta-data value as text (a number as its digits); null when absent.
    public String getMetaData(String name) {
        try {
            // GET_META_DATA is what makes Android fill in metaData; without any meta-data in the
            // manifest it stays null, hence the check below.
            Bundle data = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            // data.get returns the stored object, so an integer value 1001 comes back as "1001"
            // and a boolean as "true".
            return data == null || !data.containsKey(name) ? null : String.valueOf(data.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlatformHelper.getSdk()._QdonStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PlatformHelper.getSdk()._QdonRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlatformHelper.getSdk()._QdonResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlatformHelper.getSdk()._QdonPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PlatformHelper.getSdk()._QdonStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlatformHelper.getSdk()._QdonDestory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PlatformHelper.getSdk()._QdonNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PlatformHelper.getSdk()._QdonActivityResult(requestCode, resultCode, data);
    }
}
