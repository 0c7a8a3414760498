package com.taobao.ju.android.homepage;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.taobao.ju.android.luaview.JuLuaViewFragment;
import com.taobao.ju.android.luaview.JuLuaWindVaneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Lua home: the tab uri names a Lua package; without its script the page degrades to the H5 page of the uri. */
@RunWith(RobolectricTestRunner.class)
public class HomeLuaTest {

    @Test
    public void luaHomeWithoutItsScriptShowsTheH5Page() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(com.taobao.ju.android.ui.main.TabMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();

        Intent tab = new Intent(Intent.ACTION_VIEW,
                Uri.parse("jhs://go/ju/tab?package=home&url=http%3A%2F%2Flocalhost%2Fhome.html"));
        HomeLuaActivity home = Robolectric.buildActivity(HomeLuaActivity.class, tab).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse(home.isFinishing());
        Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.jhs_fg_content);
        assertTrue(String.valueOf(page), page instanceof JuLuaViewFragment);
        Fragment shown = page.getChildFragmentManager().findFragmentById(R.id.jhs_lua_or_h5_content);
        assertTrue(String.valueOf(shown), shown instanceof JuLuaWindVaneFragment);
        assertEquals("http://localhost/home.html", shown.getArguments().getString("url"));
    }
}
