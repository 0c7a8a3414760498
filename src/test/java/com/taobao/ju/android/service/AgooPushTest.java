package com.taobao.ju.android.service;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.TaobaoIntentService;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.ju.android.ui.msg.MsgCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Agoo push: a message handed to the app's TaobaoIntentService (also from the Meizu channel) shows its notification, and a tap opens the message's url. */
@RunWith(RobolectricTestRunner.class)
public class AgooPushTest {

    @Test
    public void anAgooMessageShowsItsNotificationAndATapOpensItsUrl() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();

        String body = "{\"title\":\"聚划算\",\"text\":\"今晚八点开抢\",\"url\":\"jhs://go/ju/settings?from=agoo\"}";
        Intent message = new Intent(app, TaobaoIntentService.class).putExtra("id", "m1").putExtra("task_id", "t1").putExtra("body", body);
        Robolectric.buildService(TaobaoIntentService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        for (int i = 0; i < 50 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            shown = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, shown.size());

        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MsgCategoryActivity.class.getName(), tap.getComponent().getClassName());
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(MsgCategoryActivity.class, tap).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("jhs://go/ju/settings?from=agoo", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aMessageOnTheMeizuChannelReachesTheAgooService() {
        Application app = RuntimeEnvironment.getApplication();
        String body = "{\"title\":\"聚划算\",\"text\":\"今晚八点开抢\",\"url\":\"jhs://go/ju/settings?from=meizu\"}";
        app.sendBroadcast(new Intent("com.meizu.flyme.push.intent.MESSAGE").putExtra("id", "m2").putExtra("body", body));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TaobaoIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals(body, started.getStringExtra("body"));
    }

    @Test
    public void inTheBackgroundAMessageWithAPictureShowsItInABigNotification() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        LocalServer.get().store().put("files", "http://localhost/img/push-banner.png", png.toByteArray());
        // no process of the app in the foreground
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());

        String body = "{\"title\":\"聚划算\",\"text\":\"今晚八点开抢\",\"url\":\"jhs://go/ju/settings?from=agoo\","
                + "\"exts\":{\"ju_big_img\":\"" + LocalServer.get().httpAddress() + "/img/push-banner.png\"}}";
        Intent message = new Intent(app, TaobaoIntentService.class).putExtra("id", "m3").putExtra("task_id", "t3").putExtra("body", body);
        Robolectric.buildService(TaobaoIntentService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && shadowOf(manager).getNotification(2) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Notification big = shadowOf(manager).getNotification(2);
        assertEquals("今晚八点开抢", big.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(com.taobao.ju.android.R.layout.jhs_ll_big_notification, big.bigContentView.getLayoutId());
        assertEquals("jhs://go/ju/messagebox", shadowOf(big.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void aSilentMessageShowsNothingAndRefreshesTheMiscDataItNames() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.get().store().put("misc", "Splash_Image_DEFAULT", JSON.parseArray("[{\"imgUrl\":\"http://localhost/img/splash-winter.png\","
                + "\"duration\":\"3\",\"displayStartTime\":\"20000101000000\",\"displayEndTime\":\"20991231000000\"}]"));
        String body = "{\"exts\":{\"ju_type\":\"miscdata\",\"ju_data\":\"Splash_Image.DEFAULT\"}}";
        Robolectric.buildService(TaobaoIntentService.class, new Intent(app, TaobaoIntentService.class).putExtra("id", "m4")
                .putExtra("body", body)).create().startCommand(0, 1);
        Intent silent = nextStartedService(app);
        assertEquals(JuIntentService.class.getName(), app.getPackageManager().resolveService(silent, 0).serviceInfo.name);
        Robolectric.buildService(JuIntentService.class, silent).create().startCommand(0, 1);

        // the refreshed splash key asks for its image
        assertEquals("ACTION_JU_UPDATE_SPLASH", nextStartedService(app).getAction());
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }

    private static Intent nextStartedService(Application app) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            started = shadowOf(app).getNextStartedService();
        }
        return started;
    }
}
