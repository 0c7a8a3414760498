package com.taobao.scan;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.luaview.global.JuLuaViewService;
import com.taobao.ma.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan page's Lua tab: its script, from the scan config, runs in the app's LuaView service and shows over the camera. */
@RunWith(RobolectricTestRunner.class)
public class LuaScanTabTest {

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theLuaTabRunsItsScriptOverTheCamera() throws Exception {
        byte[] script = "function onTarget(json) return json end".getBytes(StandardCharsets.UTF_8);
        String url = "http://localhost/scan/hongbao.lua";
        LocalServer.get().store().put("files", url, script);
        StringBuilder sha = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(script)) {
            sha.append(String.format("%02x", b));
        }
        JSONObject config = JSONObject.parseObject("{\"qrcode\":{\"title\":\"扫码\"},\"luaTabs\":[{\"id\":\"hongbao\",\"title\":\"扫红包\",\"needGarreTix\":false}]}");
        config.getJSONArray("luaTabs").getJSONObject(0).put("url", url);
        config.getJSONArray("luaTabs").getJSONObject(0).put("sha256", sha.toString());
        LocalServer.get().store().put("misc", "ar_asset_android", config);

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
        for (int i = 0; i < 200; i++) {
            org.json.JSONObject thunderball = com.taobao.ju.android.common.miscdata.MiscDataUtil.getThunderball();
            if (thunderball != null && thunderball.has("luaTabs")) {
                break;
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The device binds the app's LuaView service, as its manifest declares it.
        Intent service = new Intent(ILuaBridgeProvider.ACTION_SERVICE_LUAVIEW).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, JuLuaViewService.class),
                Robolectric.buildService(JuLuaViewService.class, service).create().get().onBind(service));

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("jhs://go/ju/scanning_code"))).setup().visible().get();
        ShadowLooper.idleMainLooper();
        findText(camera.getWindow().getDecorView(), "扫红包").performClick();
        LuaScanFragment lua = null;
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            lua = (LuaScanFragment) camera.getSupportFragmentManager().findFragmentById(com.taobao.ju.android.mascan.R.id.jhs_camera_root);
            if (((FrameLayout) lua.getView().findViewById(com.taobao.ju.android.mascan.R.id.jhs_scan_lua_container)).getChildCount() > 0) {
                break;
            }
            Thread.sleep(20);
        }
        FrameLayout container = (FrameLayout) lua.getView().findViewById(com.taobao.ju.android.mascan.R.id.jhs_scan_lua_container);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
    }
}
