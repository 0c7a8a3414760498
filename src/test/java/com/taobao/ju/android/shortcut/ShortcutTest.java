package com.taobao.ju.android.shortcut;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.JuInitManager;
import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.resource.shortcut.R;
import com.taobao.ju.android.service.ActionViewReceiver;
import com.taobao.ju.android.shortcut.desktop.activity.DesktopShortcutActivity;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.monitor.startup.MonitorBootstrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shortcuts: the first start asks the launcher for a desktop icon; the shortcut grid (jhs://go/ju/shortcut) shows the configured cells and opens a cell's page. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    private static TabMainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void theShortcutGridShowsTheServersCellsAndOpensACellsPage() throws InterruptedException {
        LocalServer.get().store().put("misc", "Global_UI_Desktop_Shortcut", JSON.parseObject("{\"shortcuts\":["
                + "{\"name\":\"购物车\",\"url\":\"jhs://go/ju/cart\",\"defaultIcon\":\"jhs_ic_ju_launcher\"},"
                + "{\"name\":\"我的订单\",\"url\":\"jhs://go/ju/my_orders\",\"defaultIcon\":\"jhs_ic_ju_launcher\"}]}"));
        Application app = launch().getApplication();
        // the app's misc-data refresh (as on coming to the foreground) fetches every key that the start set
        final boolean[] fetched = new boolean[1];
        MiscDataManager.getInstance(app).getMiscdata(MiscType.getMiscTypeFieldsArray(), true, new MiscDataCallback() {
            @Override
            public void onSuccess(ArrayList<MiscData> list) {
                fetched[0] = true;
            }
        });
        for (int i = 0; i < 50 && !fetched[0]; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        shadowOf(app).clearNextStartedActivities();
        JuNavigator.from(app).toUri("jhs://go/ju/shortcut");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DesktopShortcutActivity.class.getName(), started.getComponent().getClassName());
        DesktopShortcutActivity grid = Robolectric.buildActivity(DesktopShortcutActivity.class, started).setup().visible().get();
        ShadowLooper.idleMainLooper();

        GridView cells = (GridView) grid.findViewById(R.id.jhs_gv_shortcut);
        assertEquals(2, cells.getAdapter().getCount());
        TextView second = (TextView) cells.getAdapter().getView(1, null, cells).findViewById(R.id.jhs_tv_name);
        assertEquals("我的订单", second.getText().toString());
        cells.performItemClick(cells.getAdapter().getView(1, null, cells), 1, 1);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ActionViewReceiver.class.getName(), opened.getComponent().getClassName());
        assertEquals("jhs://go/ju/my_orders", opened.getDataString());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void theFirstStartAsksTheLauncherForItsIcon() {
        // A new process: the start's once-per-process state begins afresh (Robolectric keeps statics between tests).
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(MonitorBootstrap.class, "initialized", false);
        MonitorBootstrap.init(app, app);
        ReflectionHelpers.setStaticField(JuInitManager.class, "sInstance", ReflectionHelpers.callConstructor(JuInitManager.class));
        JuInitManager.getInstance().startInitDelay();
        // The first tab's screen, which the tab host starts (Robolectric's tab host only holds its intent).
        TabMainActivity main = launch();
        Robolectric.buildActivity(HomeTabActivity.class, shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent()).setup();
        ShadowLooper.idleMainLooper();

        Intent install = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) {
                assertEquals(null, install);
                install = sent;
            }
        }
        assertEquals(app.getString(com.taobao.ju.android.R.string.jhs_app_name), install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent opens = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(TabMainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(false, app.getSharedPreferences("SP_SETTING", 0).getBoolean("FIRST_CREATE_SHORTCUT", true));
    }
}
