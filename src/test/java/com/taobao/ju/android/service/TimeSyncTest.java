package com.taobao.ju.android.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.JuAppExt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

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

    /** The time difference once the answer, which may come back on another thread, is in. */
    private static long synced(long expected) throws InterruptedException {
        for (int i = 0; i < 40 && Math.abs(ServerTimeSynchronizer.getTimeDiff() - expected) > 5000; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return ServerTimeSynchronizer.getTimeDiff();
    }

    @After
    public void serverOnTime() {
        serverAhead(0);
        ServerTimeSynchronizer.syncServTime(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theStartTakesTheServersClockAndAClockChangeTakesItAgain() throws InterruptedException {
        serverAhead(3600000);
        Application app = RuntimeEnvironment.getApplication();
        // A new process: Robolectric keeps statics between tests, so the JuAppExt made for an earlier test's
        // application is dropped and this application's start runs.
        ReflectionHelpers.setStaticField(JuApp.class, "mJuAppExt", null);
        JuAppExt ext = ReflectionHelpers.callInstanceMethod(app, "getJuAppExt");
        ext.onPreCreate();
        ext.onCreate();
        ShadowLooper.idleMainLooper();
        List<ComponentName> started = new ArrayList<>();
        for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app).getNextStartedService()) {
            started.add(service.getComponent());
        }
        assertTrue(started.toString(), started.contains(new ComponentName(app, TimeSyncService.class)));

        Robolectric.buildService(TimeSyncService.class).create();
        assertEquals(3600000, synced(3600000), 5000);

        serverAhead(-7200000);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        assertEquals(-7200000, synced(-7200000), 5000);
    }
}
