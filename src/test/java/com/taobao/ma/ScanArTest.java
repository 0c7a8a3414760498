package com.taobao.ma;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ma.huodong.HudongBusiness;
import com.taobao.ma.huodong.HudongResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import localserver.LocalServer;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The AR side of scanning: the logo tab without its engine, the logo query. */
@RunWith(RobolectricTestRunner.class)
public class ScanArTest {

    /** The launcher, then (with a key to wait for) the server's push that the scan config (misc data ar_asset.android) changed. */
    private static Application launch(String thunderballKey) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(com.taobao.ju.android.ui.main.TabMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        if (thunderballKey == null) {
            return app;
        }
        String push = "{\"type\":1,\"content\":\"[\\\"ar_asset.android\\\"]\"}";
        Robolectric.buildService(com.taobao.ju.android.service.TaoCallbackService.class,
                new Intent(app, com.taobao.ju.android.service.TaoCallbackService.class).putExtra("serviceId", "ju")
                        .putExtra("data", push.getBytes("UTF-8"))).create().startCommand(0, 1);
        for (int i = 0; i < 200 && !thunderballHas(thunderballKey); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return app;
    }

    private static boolean thunderballHas(String key) {
        org.json.JSONObject thunderball = com.taobao.ju.android.common.miscdata.MiscDataUtil.getThunderball();
        return key == null || thunderball != null && thunderball.has(key);
    }

    @Test
    public void aChangedScanConfigDropsTheLogoTabWithoutItsEngine() throws Exception {
        JSONObject config = JSONObject.parseObject("{\"qrcode\":{\"title\":\"扫码\"},\"garretix\":{\"title\":\"扫Logo\"},\"defaultTab\":\"garretix\"}");
        LocalServer.get().store().put("misc", "ar_asset_android", config);
        launch("garretix");

        // Two tabs configured; the logo tab's native engine can't load, so only the QR tab shows, without a tab bar.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("jhs://go/ju/scanning_code"))).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ScanConfig.sInstance.tabs.size());
        assertEquals(View.GONE, camera.findViewById(com.taobao.ju.android.mascan.R.id.ju_scan_bottom_tab).getVisibility());
        assertTrue(camera.getSupportFragmentManager().findFragmentById(com.taobao.ju.android.mascan.R.id.jhs_camera_root) instanceof QrcodeFragment);
    }

    @Test
    public void aFoundLogoIsLookedUpOnTheServer() throws Exception {
        LocalServer.get().store().put("scanLogos", "logo-7", JSONObject.parseObject("{\"actionType\":2,\"actionUrl\":\"jhs://go/ju/webview?url=x\",\"actionText\":\"领礼物\"}"));
        Application app = launch(null);
        final HudongResult[] answers = new HudongResult[2];
        for (final String logo : new String[]{"logo-7", "logo-unknown"}) {
            new HudongBusiness(app, null).getARResult(logo, new INetEventAdapter() {
                @Override
                public void onSuccess(int what, MtopResponse response, BaseOutDo out, Object params) {
                    answers["logo-7".equals(logo) ? 0 : 1] = (HudongResult) out.getData();
                }
            });
        }
        for (int i = 0; i < 50 && (answers[0] == null || answers[1] == null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, answers[0].code);
        assertEquals(2, answers[0].model.actionType);
        assertEquals("领礼物", answers[0].model.actionText);
        assertEquals(1, answers[1].code);
        assertTrue(answers[1].model.tips.length() > 0);
    }

}
