package com.taobao.ju.android.silentdownload;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Environment;

import com.taobao.ju.android.common.miscdata.cache.MiscDataFileCache;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.silentdownload.appcenter.download.DownloadAppService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Silent download: on power, over Wi-Fi, with battery and room enough, the configured partner app's package is downloaded by DownloadAppService. */
@RunWith(RobolectricTestRunner.class)
public class SilentDownloadTest {

    /** Plugs the phone in with the switch misc data's download window and the given network; answers the service started. */
    private static Intent plugIn(String startTime, String endTime, int networkType) {
        Application app = RuntimeEnvironment.getApplication();
        // the switch misc data, kept in their file cache as the foreground refresh leaves them
        MiscData switches = new MiscData();
        switches.groupName = MiscType.SWITCH.getGroupName();
        switches.dataKey = MiscType.SWITCH.getKey();
        switches.dataValue = "{\"silentDownload\":{\"startTime\":\"" + startTime + "\",\"endTime\":\"" + endTime + "\","
                + "\"packageName\":\"com.example.partner\",\"downloadURL\":\"http://localhost/partner.apk\"}}";
        new MiscDataFileCache(app).writeToFile(switches);

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                networkType, 0, true, NetworkInfo.State.CONNECTED));
        NetworkUtil.updateAndGetCurrentNetworkType();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        shadowOf(app).clearStartedServices();

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void pluggingInOnWifiStartsTheConfiguredDownload() {
        Intent started = plugIn("20200101", "20991231", ConnectivityManager.TYPE_WIFI);
        assertNotNull(started);
        assertEquals(DownloadAppService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra(DownloadAppService.APK_ID_PARAM).startsWith("externalApk:"));
    }

    @Test
    public void outsideItsDaysOrOffWifiNothingIsDownloaded() {
        assertNull(plugIn("20200101", "20200131", ConnectivityManager.TYPE_WIFI));
        assertNull(plugIn("20200101", "20991231", ConnectivityManager.TYPE_MOBILE));
    }
}
