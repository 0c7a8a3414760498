package com.taobao.ju.android.push;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.LWPService;
import com.taobao.ju.android.JuInitManager;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.service.JuIntentService;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.monitor.startup.MonitorBootstrap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import localserver.LocalServer;
import localserver.LwpApis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push over the Laiwang session: the start's core services open it, the app's config signs it in with the device id,
 * and a misc-data message that the server pushes on /ju/msg fetches the keys it names (here the launch splash).
 */
@RunWith(RobolectricTestRunner.class)
public class LwpPushTest {

    @After
    public void endTheSession() {
        LWP.destroy();
        ReflectionHelpers.setStaticField(LWP.class, "agent", null);
        EnvConfig.runMode = EnvConfig.RunMode.PRODUCTION;
    }

    @Test
    public void theStartsSessionSignsInAndAPushedMiscDataMessageFetchesItsKeys() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A new process: the start's once-per-process state begins afresh (Robolectric keeps statics between tests).
        ReflectionHelpers.setStaticField(MonitorBootstrap.class, "initialized", false);
        MonitorBootstrap.init(app, app);
        ReflectionHelpers.setStaticField(JuInitManager.class, "sInstance", ReflectionHelpers.callConstructor(JuInitManager.class));
        JuInitManager.getInstance().startInitDelay();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        long now = System.currentTimeMillis();
        LocalServer.get().store().put("misc", "Splash_Image_DEFAULT", JSON.parseArray("[{\"imgUrl\":\"http://localhost/img/splash-lwp.png\","
                + "\"duration\":\"3\",\"displayStartTime\":\"" + format.format(new Date(now - 3600000)) + "\",\"displayEndTime\":\""
                + format.format(new Date(now + 3600000)) + "\"}]"));

        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        Intent session = null;
        for (Intent started = shadowOf(app).getNextStartedService(); started != null && session == null;
             started = shadowOf(app).getNextStartedService()) {
            session = started.getComponent() != null && LWPService.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        }
        assertNotNull("the start opens the push session", session);
        shadowOf(app).clearStartedServices();

        // the daily run mode's push server is this machine's (JuExtension's setting)
        EnvConfig.runMode = EnvConfig.RunMode.DAILY;
        Robolectric.buildService(LWPService.class, session).create();
        byte[] message = "{\"type\":1,\"content\":\"[\\\"Splash_Image.DEFAULT\\\"]\"}".getBytes(StandardCharsets.UTF_8);
        int reached = 0;
        for (int i = 0; i < 200 && reached == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            reached = LwpApis.push("/ju/msg", message);
        }
        assertEquals("signed in", 1, reached);

        Intent update = null;
        for (int i = 0; i < 100 && update == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            update = shadowOf(app).getNextStartedService();
        }
        assertNotNull(update);
        assertEquals(JuIntentService.class.getName(), app.getPackageManager().resolveService(update, 0).serviceInfo.name);
    }
}
