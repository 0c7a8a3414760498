package com.taobao.ju.android.ui.main;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.tabbar.TabBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: JuApp, the launcher, its consent dialogs, the tab bar and the first tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static ActivityController<TabMainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(TabMainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<TabMainActivity> controller = Robolectric.buildActivity(TabMainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void acceptingTheConsentShowsTheTabsAndTheFirstTab() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof JuApp);
        TabMainActivity activity = launch().get();

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.jhs_policy_agree).performClick();
        assertFalse(consent.isShowing());

        TabBar tabBar = (TabBar) activity.findViewById(R.id.jhs_tbMain);
        assertEquals(4, tabBar.getTabsCount());
        assertEquals("jhs://go/ju/today_home", tabBar.getTab(0).getUrl());
        assertEquals("jhs://go/ju/my_profile", tabBar.getTab(3).getUrl());
        // the first tab: no TAB filter matches today_home, so HomeTabActivity hosts it (Robolectric's TabHost keeps
        // the tab's intent; the test starts it as the TabHost would)
        Intent tab = shadowOf(shadowOf(activity.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        assertEquals(HomeTabActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("jhs://go/ju/today_home", tab.getStringExtra("url"));
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, tab).setup().get();
        assertNotNull(home.findViewById(R.id.jhs_fl_content));

        // consent is stored: the next start shows no dialog
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewUserSeesTheShippedCategoriesAndDealsOnTheFirstTab() throws InterruptedException {
        // the shipped data again, should an earlier test in this JVM have replaced it
        LocalServer.get().store().load("localserver/option.json");
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        TabMainActivity activity = launch().get();
        Intent tab = shadowOf(shadowOf(activity.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, tab).setup().visible().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        List<String> shown = new ArrayList<String>();
        texts(home.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("全部", "服饰", "数码", "纯棉短袖T恤", "蓝牙耳机")));
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void decliningThreeTimesFinishesTheLauncherAndAsksAgainNextTime() {
        TabMainActivity activity = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.jhs_policy_disagree).performClick();
        // the second dialog can lead back to the first
        ShadowDialog.getLatestDialog().findViewById(R.id.jhs_policy_check).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.jhs_policy_disagree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.jhs_policy_still_disagree).performClick();
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.jhs_policy_finish).performClick();
        assertTrue(activity.isFinishing());

        ShadowDialog.reset();
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
