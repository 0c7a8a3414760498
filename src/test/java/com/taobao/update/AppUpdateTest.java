package com.taobao.update;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.JuAppExt;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.mascan.R;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.ju.android.ui.setting.SettingActivity;
import com.taobao.ma.CameraActivity;
import com.taobao.ma.QrcodeFragment;
import com.taobao.update.apk.ApkUpdateContext;
import com.taobao.update.apk.MainUpdateData;
import com.taobao.update.apk.processor.NotifyCheckProcessor;
import com.taobao.update.bundle.processor.Md5Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;

import localserver.LocalServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The self-update SDK: the start asks the server for a newer apk, offers it on the screen in front, downloads and installs it. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private static final String APK = "http://localhost/apkupdate/ju-9.1.0.apk";

    @After
    public void dropTheUpdate() {
        LocalServer.get().store().section("update").remove("main");
        LocalServer.get().store().section("files").remove(APK);
        LocalServer.get().store().section("updatePlans").remove("P1");
    }

    /** A new process: the start made for this test's application ran before the server had the update. */
    private static Application start() {
        ReflectionHelpers.setStaticField(JuApp.class, "mJuAppExt", null);
        Application app = RuntimeEnvironment.getApplication();
        JuAppExt ext = ReflectionHelpers.callInstanceMethod(app, "getJuAppExt");
        ext.onPreCreate();
        ext.onCreate();
        return app;
    }

    private static AlertDialog awaitOffer() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theStartOffersANewerApkAndInstallsIt() throws Exception {
        byte[] apk = "a newer apk".getBytes("UTF-8");
        LocalServer.get().store().put("files", APK, apk);
        LocalServer.get().store().put("update", "main", JSON.parseObject("{\"version\":\"9.1.0\",\"info\":\"更快更稳定\","
                + "\"downloadUrl\":\"" + APK + "\",\"md5\":\"" + Md5Utils.byteArrayToHex(MessageDigest.getInstance("MD5").digest(apk))
                + "\",\"remindCount\":1}"));

        Application app = start();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(TabMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        AlertDialog offer = awaitOffer();
        assertNotNull(offer);
        assertEquals("发现新版本 9.1.0", shadowOf(offer).getTitle().toString());
        assertEquals("更快更稳定", shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if ("application/vnd.android.package-archive".equals(started.getType())) {
                    install = started;
                }
            }
        }
        assertNotNull(install);
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void aScannedDeployCodeOffersItsPlansApk() throws Exception {
        LocalServer.get().store().put("updatePlans", "P1", JSON.parseObject("{\"main\":{\"version\":\"9.3.0\","
                + "\"info\":\"测试包\",\"downloadUrl\":\"" + APK + "\",\"remindCount\":1}}"));
        start();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("jhs://go/ju/scanning_code"))).setup().get();
        QrcodeFragment qr = (QrcodeFragment) camera.getSupportFragmentManager().findFragmentById(R.id.jhs_camera_root);
        qr.onQrcode("{\"dynamicdeploy\":{\"targetversion\":\"9.3.0\",\"url\":\""
                + LocalServer.get().httpAddress() + "/update/plan?id=P1\"}}");

        AlertDialog offer = awaitOffer();
        assertNotNull(offer);
        assertEquals("发现新版本 9.3.0", shadowOf(offer).getTitle().toString());
        assertEquals("测试包", shadowOf(offer).getMessage().toString());
    }

    @Test
    public void theSettingsCheckSaysTheAppIsNewestWhenTheServerHasNothingNewer() throws Exception {
        // the server's apk is the running version (the manifest's 2.0.0): nothing to update to
        LocalServer.get().store().put("update", "main", JSON.parseObject("{\"version\":\"2.0.0\",\"downloadUrl\":\"" + APK + "\"}"));
        Application app = start();
        JuNavigator.from(app).toUri("jhs://go/ju/settings");
        Intent started = shadowOf(app).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        settings.findViewById(com.taobao.ju.android.R.id.jhs_fl_check_update).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aBackgroundUpdateIsRemindedAtMostItsCountADayAndOnlyWhenNewer() {
        MainUpdateData data = new MainUpdateData();
        data.version = "9.2.0";
        data.remindCount = 2;
        assertTrue(check(data, true).success);
        assertTrue(check(data, true).success);
        ApkUpdateContext third = check(data, true);
        assertFalse(third.success);
        assertEquals(-52, third.errorCode);
        // a check that the user asks for, or a forced update, is not counted
        assertTrue(check(data, false).success);
        data.remindStrategy = 2;
        assertTrue(check(data, true).success);
        // the running version (the manifest's 2.0.0) is nothing to update to
        data.version = "2.0.0";
        assertEquals(-53, check(data, false).errorCode);
    }

    private static ApkUpdateContext check(MainUpdateData data, boolean background) {
        ApkUpdateContext context = new ApkUpdateContext();
        context.background = background;
        context.mainUpdate = data;
        new NotifyCheckProcessor().execute(context);
        return context;
    }
}
