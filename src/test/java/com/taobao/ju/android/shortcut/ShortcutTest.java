package com.taobao.ju.android.shortcut;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.resource.shortcut.R;
import com.taobao.ju.android.service.ActionViewReceiver;
import com.taobao.ju.android.shortcut.desktop.activity.DesktopShortcutActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shortcuts: the shortcut grid (jhs://go/ju/shortcut) shows the configured cells and opens a cell's page. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    private static Application launch() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        return app;
    }

    @Test
    public void theShortcutGridOpensACellsPage() {
        Application app = launch();
        shadowOf(app).clearNextStartedActivities();
        JuNavigator.from(app).toUri("jhs://go/ju/shortcut");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DesktopShortcutActivity.class.getName(), started.getComponent().getClassName());
        DesktopShortcutActivity grid = Robolectric.buildActivity(DesktopShortcutActivity.class, started).setup().visible().get();
        ShadowLooper.idleMainLooper();

        GridView cells = (GridView) grid.findViewById(R.id.jhs_gv_shortcut);
        assertEquals(4, cells.getAdapter().getCount());
        TextView second = (TextView) cells.getAdapter().getView(1, null, cells).findViewById(R.id.jhs_tv_name);
        assertEquals("我的订单", second.getText().toString());
        cells.performItemClick(cells.getAdapter().getView(1, null, cells), 1, 1);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ActionViewReceiver.class.getName(), opened.getComponent().getClassName());
        assertEquals("jhs://go/ju/my_orders", opened.getDataString());
        assertTrue(grid.isFinishing());
    }
}
