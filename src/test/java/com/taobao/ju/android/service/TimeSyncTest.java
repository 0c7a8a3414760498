package com.taobao.ju.android.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Time sync: the start runs TimeSyncService, which takes the server's clock, and again on each change of the device's clock. */
@RunWith(RobolectricTestRunner.class)
public class TimeSyncTest {

    private static void serverAhead(final long millis) {
        LocalServer.get().register("mtop.common.getTimestamp", (params, userId, store) -> {
            JSONObject data = new JSONObject();
            data.put("t", String.valueOf(System.currentTimeMillis() + millis));
            return data;
        });
    }

    @After
    public void serverOnTime() {
        serverAhead(0);
        ServerTimeSynchronizer.syncServTime(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theStartTakesTheServersClockAndAClockChangeTakesItAgain() {
        serverAhead(3600000);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        List<ComponentName> started = new ArrayList<>();
        for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app).getNextStartedService()) {
            started.add(service.getComponent());
        }
        assertTrue(started.toString(), started.contains(new ComponentName(app, TimeSyncService.class)));

        Robolectric.buildService(TimeSyncService.class).create();
        ShadowLooper.idleMainLooper();
        assertEquals(3600000, ServerTimeSynchronizer.getTimeDiff(), 5000);

        serverAhead(-7200000);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals(-7200000, ServerTimeSynchronizer.getTimeDiff(), 5000);
    }
}
