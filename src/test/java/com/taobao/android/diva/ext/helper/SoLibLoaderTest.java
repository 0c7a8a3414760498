package com.taobao.android.diva.ext.helper;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.taobao.android.diva.core.BitmapProvider;
import com.taobao.android.diva.ext.model.SoLibLoadStatus;
import com.taobao.downloader.Configuration;
import com.taobao.downloader.adpater.CloundConfigAdapter;
import com.taobao.downloader.download.huc.HUCConnection;
import com.taobao.downloader.download.protocol.Config;
import com.taobao.downloader.request.ConfigRequest;
import com.taobao.downloader.request.Item;
import com.taobao.downloader.util.Utils;
import com.taobao.ju.android.detail.provider.DownloaderProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The 360° panorama's native library: fetched at run time and never loaded here, so the code's own fallback keeps the feature off. */
@RunWith(RobolectricTestRunner.class)
public class SoLibLoaderTest {

    private static final String LIB_URL = "https://downloads.example/uploaded/panorama_lib.zip";

    private Application app;
    private SoLibLoader loader;

    @Before
    public void freshLoader() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field instance = SoLibLoader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SoLibLoader.sSoLibLoadStatus = SoLibLoadStatus.STATUS_UNDEFINED;
        loader = SoLibLoader.getInstance(app);
        loader.setHttpDownloader(new DownloaderProvider());
    }

    private void gyroscopeAndWifi() {
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Waits for the loader's background work; the downloader reports on the main thread, which runs only when delivering. */
    private static void await(SoLibLoadStatus status, boolean deliver) throws InterruptedException {
        for (int i = 0; i < 500 && SoLibLoader.sSoLibLoadStatus != status; i++) {
            if (deliver) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(10);
        }
        assertEquals(status, SoLibLoader.sSoLibLoadStatus);
    }

    @Test
    public void withoutGyroscopeTheFeatureStaysOff() throws Exception {
        assertFalse(loader.isFeatureEnable());
        await(SoLibLoadStatus.STATUS_NOT_SUPPORTED, false);
        assertFalse(loader.isFeatureEnable());
    }

    @Test
    public void aFailedDownloadIsToBeTriedAgain() throws Exception {
        gyroscopeAndWifi();
        assertFalse(loader.isFeatureEnable());
        await(SoLibLoadStatus.STATUS_SO_DOWNLOADING, false);
        await(SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD, true);
        assertFalse(loader.isFeatureEnable());
        await(SoLibLoadStatus.STATUS_SO_DOWNLOADING, false);
    }

    @Test
    public void aDownloadedArchiveThatFailsItsChecksumIsDeletedAndNotLoaded() throws Exception {
        File zip = new File(app.getFilesDir(), "diva/downloads/panorama_lib.zip");
        try (FileOutputStream out = new FileOutputStream(zip)) {
            out.write("not the library".getBytes("UTF-8"));
        }
        loader.onDownloadFinish(LIB_URL, zip.getAbsolutePath());
        await(SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD, false);
        synchronized (loader) {
            assertFalse(zip.exists());
        }
        assertFalse(BitmapProvider.isJniSupport());
    }

    /** The host's other connection class, as its cloud config may switch it on or off. */
    public static class OtherConnection extends HUCConnection {
    }

    @Test
    public void aConnectionSwitchOfZeroKeepsTheDownloadOnThePlainConnection() {
        Configuration.dlConnectionClazz = OtherConnection.class;
        Configuration.cloundConfigAdapter = new CloundConfigAdapter() {
            public String getConfig(String configGroup) {
                return "dlconnection_anet".equals(configGroup) ? "0" : null;
            }

            public ConfigRequest make(String logPrefix) {
                return null;
            }
        };
        try {
            Item item = new Item();
            item.url = LIB_URL;
            assertSame(HUCConnection.class, Utils.getConnection(item, new Config()).getClass());
        } finally {
            Configuration.dlConnectionClazz = null;
            Configuration.cloundConfigAdapter = null;
        }
    }
}
