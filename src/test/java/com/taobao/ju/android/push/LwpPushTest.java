package com.taobao.ju.android.push;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selrovel.protocol.IAidlService;
import com.selrovel.protocol.LWPConfig;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.LWPService;
import com.selrovel.protocol.android.Receive;
import com.selrovel.protocol.android.ReceiveService;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response2;
import com.selrovel.protocol.lang.Callback;
import com.selrovel.protocol.push.RequestRouter;
import com.taobao.ju.android.JuInitManager;
import com.taobao.ju.android.common.box.engine.BoxSystem;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.android.R;
import com.taobao.ju.android.homepage.widget.interact.InteractViewPager;
import com.taobao.ju.android.service.JuIntentService;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.monitor.startup.MonitorBootstrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import localserver.LocalServer;
import localserver.LwpApis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push over the Laiwang session: the start's core services open it, the app's config signs it in with the device id,
 * and what the server pushes on /ju/msg reaches the app: changed misc keys are fetched, a changed box page reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class LwpPushTest {

    private Application app;
    private Intent session;

    /** A new process started from the launcher: the start asks for the push session's service. */
    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        BoxSystem.destroy();
        RequestRouter.clear();
        // the start's once-per-process state begins afresh (Robolectric keeps statics between tests)
        ReflectionHelpers.setStaticField(MonitorBootstrap.class, "initialized", false);
        MonitorBootstrap.init(app, app);
        ReflectionHelpers.setStaticField(JuInitManager.class, "sInstance", ReflectionHelpers.callConstructor(JuInitManager.class));
        JuInitManager.getInstance().startInitDelay();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        for (Intent started = shadowOf(app).getNextStartedService(); started != null && session == null;
             started = shadowOf(app).getNextStartedService()) {
            session = started.getComponent() != null && LWPService.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        }
        assertNotNull("the start opens the push session", session);
        shadowOf(app).clearStartedServices();
    }

    @After
    public void endTheSession() {
        LWP.destroy();
        ReflectionHelpers.setStaticField(LWP.class, "agent", null);
        EnvConfig.runMode = EnvConfig.RunMode.PRODUCTION;
        JuExtension.lookupHostAddress = null;
        BoxSystem.destroy();
    }

    /** Runs the session's service (the daily run mode's push server is this machine's: JuExtension's setting) and pushes the message once it is signed in. */
    private void push(String message) throws InterruptedException {
        push(EnvConfig.RunMode.DAILY, message);
    }

    private void push(EnvConfig.RunMode runMode, String message) throws InterruptedException {
        EnvConfig.runMode = runMode;
        Robolectric.buildService(LWPService.class, session).create();
        int reached = 0;
        for (int i = 0; i < 400 && reached == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            reached = LwpApis.push("/ju/msg", message.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("signed in", 1, reached);
    }

    @Test
    public void aPushedMiscDataChangeFetchesItsKeys() throws InterruptedException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        long now = System.currentTimeMillis();
        LocalServer.get().store().put("misc", "Splash_Image_DEFAULT", JSON.parseArray("[{\"imgUrl\":\"http://localhost/img/splash-lwp.png\","
                + "\"duration\":\"3\",\"displayStartTime\":\"" + format.format(new Date(now - 3600000)) + "\",\"displayEndTime\":\""
                + format.format(new Date(now + 3600000)) + "\"}]"));

        push("{\"type\":1,\"content\":\"[\\\"Splash_Image.DEFAULT\\\"]\"}");

        Intent update = null;
        for (int i = 0; i < 100 && update == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            update = shadowOf(app).getNextStartedService();
        }
        assertNotNull(update);
        assertEquals(JuIntentService.class.getName(), app.getPackageManager().resolveService(update, 0).serviceInfo.name);
    }

    /**
     * In the production run mode the session asks the server-list lookup host (a setting: this machine) for its server.
     * The protocol's scheduler stand-in runs one task at a time, so the first connect waits out the look-up (short) and
     * fails; the retry comes at once (delayed tasks wait for Robolectric's clock) and takes the looked-up server.
     */
    @Test
    public void theProductionSessionFindsItsServerThroughTheLookupHost() throws InterruptedException {
        JuExtension.lookupHostAddress = LocalServer.get().httpAddress().substring("http://".length());
        int pingTimeout = LWPConfig.pingTimeout;
        long reconnectDelay = LWPConfig.reconnectDelay;
        LWPConfig.pingTimeout = 500;
        LWPConfig.reconnectDelay = 0;
        try {
            push(EnvConfig.RunMode.PRODUCTION, "{\"type\":1,\"content\":\"[]\"}");
        } finally {
            LWPConfig.pingTimeout = pingTimeout;
            LWPConfig.reconnectDelay = reconnectDelay;
        }
    }

    /** A message that the push service hands over in two chunks reaches its receiver once, whole, after the last one. */
    @Test
    public void aMessageInChunksReachesItsReceiverWhole() {
        final List<String> received = new ArrayList<String>();
        RequestRouter.register("/ju/chunked", new Receive<Request, Response2>() {
            @Override
            public void apply(Request request, Callback<Response2> callback) {
                received.add(new String(request.payload(), StandardCharsets.UTF_8));
            }
        });
        // the receiver binds to the push session's service
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(IAidlService.class.getName())
                .setClass(app, LWPService.class), new ComponentName(app, LWPService.class), null);
        ReceiveService service = Robolectric.buildService(ReceiveService.class).create().get();
        String[] parts = {"hello ", "world"};
        for (int seq = 0; seq < parts.length; seq++) {
            Bundle chunk = new Bundle();
            chunk.putString("id", "m1");
            chunk.putString("url", "/ju/chunked");
            chunk.putString("bundle-id", "m1");
            chunk.putInt("bundle-seq", seq);
            if (seq == 0) {
                chunk.putInt("bundle-total", parts.length);
            }
            chunk.putByteArray("payload", parts[seq].getBytes(StandardCharsets.UTF_8));
            service.onStartCommand(new Intent(LWP.Action.MESSAGE.name()).putExtras(chunk), 0, seq + 1);
        }
        assertEquals(Collections.singletonList("hello world"), received);
    }

    /** The interaction page's boxes as the server keeps them (place JU_MAIN_ACTIVITY, version 1.0): one button a picture. */
    private static void boxes(String... pictures) {
        StringBuilder blocks = new StringBuilder();
        for (String picture : pictures) {
            blocks.append(blocks.length() == 0 ? "" : ",").append("{\"type\":\"button\",\"name\":\"").append(picture)
                    .append("\",\"width\":750,\"height\":300,\"data\":{\"imageURL\":\"http://localhost/img/").append(picture)
                    .append(".png\",\"actionURL\":\"jhs://go/ju/home\"}}");
        }
        LocalServer.get().store().put("resource", "pages", JSONArray.parseArray("[{\"location\":\"JU_MAIN_ACTIVITY\",\"version\":\"1.0\","
                + "\"model\":{\"type\":\"array\",\"blocks\":[" + blocks + "]}}]"));
    }

    private static int pages(InteractViewPager pager) throws InterruptedException {
        for (int i = 0; i < 40 && pager.getAdapter() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Test
    public void aPushedBoxChangeReloadsTheInteractionPage() throws InterruptedException {
        boxes("spring");
        Intent tab = new Intent(app, HomeTabActivity.class).putExtra("url", "jhs://go/ju/interact");
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, tab).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("jhs://go/ju/interact");
        InteractViewPager pager = (InteractViewPager) shown.getView().findViewById(R.id.jhs_top_interact_viewpager);
        assertEquals(1, pages(pager));

        boxes("spring", "summer");
        push("{\"type\":2,\"content\":\"[\\\"JU_MAIN_ACTIVITY:1.0\\\"]\"}");
        for (int i = 0; i < 40 && pager.getAdapter().getCount() != 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, pager.getAdapter().getCount());
    }
}
