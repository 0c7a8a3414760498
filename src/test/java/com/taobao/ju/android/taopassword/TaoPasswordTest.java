package com.taobao.ju.android.taopassword;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.JuAppExt;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.lifecycle.LifecycleRegistry;
import com.taobao.ju.android.common.business.TaoKouLingBusiness;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.ju.android.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tao-passwords: a share makes one and copies it; a screen that starts with one on the clipboard shows what it names. */
@RunWith(RobolectricTestRunner.class)
public class TaoPasswordTest {

    /**
     * The app keeps its lifecycle registry (bound to the first application) and the tao-password switch for the life of
     * the process; each test has a new application, so both start afresh here.
     */
    @Before
    public void freshProcessState() throws Exception {
        Field registry = LifecycleRegistry.class.getDeclaredField("instance");
        registry.setAccessible(true);
        registry.set(null, null);
        LifecycleRegistry.getInstance(RuntimeEnvironment.getApplication());
        Field ext = JuApp.class.getDeclaredField("mJuAppExt");
        ext.setAccessible(true);
        if (ext.get(null) != null) {
            Field inited = JuAppExt.class.getDeclaredField("taoPasswordInited");
            inited.setAccessible(true);
            inited.set(ext.get(null), false);
        }
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static TabMainActivity launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        settle();
        return main;
    }

    /** Opens the settings screen through its route: a screen where a password may show. */
    private static void openSettings() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        JuNavigator.from(app).toUri("jhs://go/ju/settings");
        Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        settle();
    }

    private static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void aSharedPasswordOpensItsPageFromTheClipboard() throws Exception {
        TabMainActivity main = launch();
        ShareContent share = new ShareContent(main, "保温杯限时抢", "", null, "jhs://go/ju/settings?from=share", 0);
        new TaoKouLingBusiness(main, null, share).generateTaoKouling(main);
        settle();
        String copied = clip();
        assertTrue(copied, copied.matches("(?s).*￥[0-9A-Za-z]{11}￥.*"));
        Dialog generated = ShadowDialog.getLatestDialog();
        assertEquals(copied, ((TextView) generated.findViewById(R.id.jkl_content)).getText().toString());
        generated.dismiss();

        openSettings();
        Dialog found = ShadowDialog.getLatestDialog();
        assertTrue(found != generated && found.isShowing());
        assertEquals("保温杯限时抢", ((TextView) found.findViewById(R.id.jkl_title)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        found.findViewById(R.id.jkl_enter).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("jhs://go/ju/settings?from=share", opened.getDataString());
    }

    @Test
    public void anUnknownPasswordShowsNotFound() throws Exception {
        launch();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "快来看 ￥AAAAAAAAAAA￥"));
        openSettings();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("聚口令不存在", ((TextView) dialog.findViewById(R.id.jkl_title)).getText().toString());
    }
}
