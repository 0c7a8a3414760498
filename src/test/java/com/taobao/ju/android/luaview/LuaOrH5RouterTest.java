package com.taobao.ju.android.luaview;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.taobao.ju.android.luaview.activity.LuaOrH5RouterActivity;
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

/** A lua_or_h5 link from outside the app opens the link's Lua page where it has one, else its web page. */
@RunWith(RobolectricTestRunner.class)
public class LuaOrH5RouterTest {

    private static Intent follow(String link) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearNextStartedActivities();

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("tmall://page.tm/lua_or_h5?url=" + Uri.encode(link)))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo screen = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(LuaOrH5RouterActivity.class.getName(), screen.activityInfo.name);
        LuaOrH5RouterActivity router = Robolectric.buildActivity(LuaOrH5RouterActivity.class, view).create().get();
        assertTrue(router.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aPlainPageOpensInTheWebScreenAndALuaPageOnItsLuaRoute() {
        String page = "http://localhost/h5/sale.html?id=3";
        Intent web = follow(page);
        assertEquals("jhs://go/ju/webview?url=" + Uri.encode(page), web.getDataString());

        // A link with a Lua page is handed to the navigator as it is (the web screen's interceptor turns it into the Lua route).
        String lua = "https://ju.taobao.com/m/jusp/o/act/mtp.htm?luaview=true";
        assertEquals(lua, follow(lua).getDataString());
    }
}
