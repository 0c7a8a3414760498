package com.taobao.ju.android.service;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.taobao.ju.android.R;
import com.taobao.ju.android.splash.SplashManager;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: a real-time message on the ACCS channel goes out as the PUSH broadcast, shows its window, and a tap opens its url;
 * a misc-data message brings the server's new launch splash.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aPushMessageShowsItsWindowAndATapOpensItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearStartedServices();

        String content = "{\"title\":\"整点秒杀开始了\",\"desc\":\"好货五折\",\"actionUrl\":\"jhs://go/ju/settings?from=push\"}";
        String message = "{\"type\":3,\"content\":" + com.alibaba.fastjson.JSON.toJSONString(content) + "}";
        Intent data = new Intent(app, TaoCallbackService.class).putExtra("serviceId", "ju")
                .putExtra("data", message.getBytes(StandardCharsets.UTF_8));
        Robolectric.buildService(TaoCallbackService.class, data).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(PushService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(PushService.class, started).create().startCommand(0, 2);
        ShadowLooper.idleMainLooper();

        WindowManager windowManager = (WindowManager) app.getSystemService(Application.WINDOW_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        View push = windows.get(windows.size() - 1);
        assertEquals("整点秒杀开始了", ((TextView) push.findViewById(R.id.push_title)).getText().toString());
        assertEquals("好货五折", ((TextView) push.findViewById(R.id.push_content)).getText().toString());

        shadowOf(app).clearNextStartedActivities();
        long now = SystemClock.uptimeMillis();
        push.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("jhs://go/ju/settings?from=push", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aMiscDataMessageBringsTheServersNewSplashWhichTheNextLaunchShows() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        LocalServer.get().store().put("files", "http://localhost/img/splash-autumn.png", png.toByteArray());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        long now = System.currentTimeMillis();
        LocalServer.get().store().put("misc", "Splash_Image_DEFAULT", JSON.parseArray("[{\"imgUrl\":\"http://localhost/img/splash-autumn.png\","
                + "\"duration\":\"3\",\"displayStartTime\":\"" + format.format(new Date(now - 3600000)) + "\",\"displayEndTime\":\""
                + format.format(new Date(now + 3600000)) + "\"}]"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(TabMainActivity.class, launch).setup();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearStartedServices();

        byte[] changed = "{\"type\":1,\"content\":\"[\\\"Splash_Image.DEFAULT\\\"]\"}".getBytes(StandardCharsets.UTF_8);
        Robolectric.buildService(TaoCallbackService.class, new Intent(app, TaoCallbackService.class).putExtra("serviceId", "ju")
                .putExtra("data", changed)).create().startCommand(0, 1);
        Intent update = null;
        for (int i = 0; i < 100 && update == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            update = shadowOf(app).getNextStartedService();
        }
        // asked by its action: the manifest's filter names the service
        assertEquals(JuIntentService.class.getName(), app.getPackageManager().resolveService(update, 0).serviceInfo.name);
        Robolectric.buildService(JuIntentService.class, update).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !app.getSharedPreferences("SP_SETTING", 0).contains("SPLASH_FILENAME"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        TabMainActivity next = Robolectric.buildActivity(TabMainActivity.class, launch).setup().get();
        ImageView splash = (ImageView) next.findViewById(R.id.jhs_iv_splash);
        String shown = shadowOf(((BitmapDrawable) splash.getDrawable()).getBitmap()).getCreatedFromPath();
        assertEquals("splash-autumn.png", new java.io.File(shown).getName());
        ReflectionHelpers.setStaticField(SplashManager.class, "instance", null);
    }
}
