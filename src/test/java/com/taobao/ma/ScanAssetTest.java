package com.taobao.ma;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ar.ARResultDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;

/** The AR assets: a changed scan config's assets are fetched from the server and unpacked, and reported ready once they are. */
@RunWith(RobolectricTestRunner.class)
public class ScanAssetTest {

    @Test
    public void newArAssetsInTheScanConfigAreDownloadedAndUnpacked() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ZipOutputStream out = new ZipOutputStream(zip);
        out.putNextEntry(new ZipEntry("3/targets.json"));
        out.write("{\"targets\":[\"logo-7\"]}".getBytes("UTF-8"));
        out.closeEntry();
        out.close();
        LocalServer.get().store().put("files", "http://localhost/ar/assets-3.zip", zip.toByteArray());
        JSONObject config = JSONObject.parseObject("{\"version\":3}");
        config.put("asset_data_url", LocalServer.get().httpAddress() + "/ar/assets-3.zip");
        LocalServer.get().store().put("misc", "ar_asset_android", config);

        final String[] ready = new String[1];
        ARResultDispatcher.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == ARResultDispatcher.AR_MESSAGE_ASSETREADY && new File((String) msg.obj).exists()) {
                    ready[0] = (String) msg.obj;
                }
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(com.taobao.ju.android.ui.main.TabMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        // The server pushes that the scan config (misc data ar_asset.android) changed.
        String push = "{\"type\":1,\"content\":\"[\\\"ar_asset.android\\\"]\"}";
        Robolectric.buildService(com.taobao.ju.android.service.TaoCallbackService.class,
                new Intent(app, com.taobao.ju.android.service.TaoCallbackService.class).putExtra("serviceId", "ju")
                        .putExtra("data", push.getBytes("UTF-8"))).create().startCommand(0, 1);
        File assets = app.getDir("ar_assets", Context.MODE_PRIVATE);
        for (int i = 0; i < 250 && ready[0] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ARResultDispatcher.setHandler(null);
        assertEquals(new File(assets, "3/targets.json").getAbsolutePath(), ready[0]);
        assertEquals("{\"targets\":[\"logo-7\"]}", new String(Files.readAllBytes(new File(assets, "3/targets.json").toPath()), "UTF-8"));
    }
}
