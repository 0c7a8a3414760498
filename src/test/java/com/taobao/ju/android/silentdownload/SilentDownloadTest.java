package com.taobao.ju.android.silentdownload;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.JuAppCommon;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.silentdownload.appcenter.download.DownloadAppService;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Silent download: on power, over Wi-Fi, with battery and room enough, the configured partner app's package is downloaded by DownloadAppService. */
@RunWith(RobolectricTestRunner.class)
public class SilentDownloadTest {

    private static final String KEY = "Global_UI_Switch_Android";

    @After
    public void dropTheSwitch() {
        LocalServer.get().store().section("misc").remove(KEY);
    }

    @Test
    public void pluggingInOnWifiStartsTheConfiguredDownload() throws InterruptedException {
        LocalServer.get().store().put("misc", KEY, JSON.parseObject("{\"silentDownload\":{\"startTime\":\"20200101\",\"endTime\":\"20991231\","
                + "\"packageName\":\"com.example.partner\",\"downloadURL\":\"http://localhost/partner.apk\"}}"));
        Application app = RuntimeEnvironment.getApplication();
        // A new process: Robolectric keeps statics between tests, and JuApp keeps its JuAppCommon (made for the first
        // test's application) in one: start this application's own
        ReflectionHelpers.setStaticField(JuApp.class, "mJuAppCommon", null);
        JuAppCommon common = ReflectionHelpers.callInstanceMethod(app, "getJuAppCommon");
        common.onPreCreate();
        common.onCreate();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        // the phone's part: the launcher is the top task
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, TabMainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        // the misc data are fetched (and kept in their file cache) when the app comes to the foreground
        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkUtil.updateAndGetCurrentNetworkType();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        shadowOf(app).clearStartedServices();

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(DownloadAppService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra(DownloadAppService.APK_ID_PARAM).startsWith("externalApk:"));
    }
}
