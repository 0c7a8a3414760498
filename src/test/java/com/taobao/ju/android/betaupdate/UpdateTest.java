package com.taobao.ju.android.betaupdate;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Update: the launcher asks the misc data for a newer version and offers it in a dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private static final String KEY = "betaupdate_android";

    @After
    public void dropTheVersion() {
        LocalServer.get().store().section("misc").remove(KEY);
    }

    @Test
    public void theLauncherOffersANewerVersion() throws Exception {
        LocalServer.get().store().put("misc", KEY, JSON.parseObject("{\"version\":\"99.1.0\",\"url\":\"http://localhost/ju.apk\","
                + "\"title\":\"聚划算 99.1\",\"desc\":\"更快更好用\",\"tipLimit\":\"1\",\"tipInterval\":\"0\"}"));
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ShadowLooper.idleMainLooper();

        // Robolectric's TabHost starts no tab, so the launcher's getCurrentActivity() is null when initTabs asks for
        // the update: start the current tab as the TabHost would and make the launcher's call with it
        Intent tabIntent = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        FragmentActivity tab = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(tabIntent.getComponent().getClassName()).asSubclass(Activity.class), tabIntent).setup().get();
        main.tabMainExtraProvider.get().checkUpdate(tab);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        DialogFragment tip = (DialogFragment) tab.getSupportFragmentManager().findFragmentByTag("update");
        assertNotNull(tip);
        assertEquals("聚划算 99.1", ((TextView) tip.getDialog().findViewById(R.id.title)).getText().toString());
        assertEquals("更快更好用", ((TextView) tip.getDialog().findViewById(R.id.jhs_update_info_tv)).getText().toString());
        tip.getDialog().findViewById(R.id.jhs_btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(tab.getSupportFragmentManager().findFragmentByTag("update"));
    }

    @Test
    public void onlyAHigherVersionNumberMakesAnUpdate() {
        Map<String, Object> online = JSONObject.parseObject("{\"version\":\"2.1\",\"tipLimit\":2,\"tipInterval\":\"30\"}");
        UpdateInfo info = UpdateInfo.newInstance(online, "2.0.9");
        assertEquals("2.1", info.version);
        assertEquals(2, info.tipLimit);
        assertEquals(30 * 60 * 1000, info.tipInterval);
        assertNull(UpdateInfo.newInstance(online, "2.1.0"));
        assertNull(UpdateInfo.newInstance(online, "10.0"));
        assertNull(UpdateInfo.newInstance(JSONObject.parseObject("{\"url\":\"http://localhost/ju.apk\"}"), "1.0"));
    }
}
