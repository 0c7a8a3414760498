package com.taobao.ju.luaview;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.avplayer.view.DWContainer;
import com.taobao.ju.android.luaview.bridge.JuLuaViewBridge;
import com.taobao.ju.android.luaview.bridge.LuaViewExtender;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.luaview.global.LuaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A Lua page (its view given the app's bridges) opens the DW video player over itself through its DWInstance bridge (the app's joined DWVideoImpl). */
@RunWith(RobolectricTestRunner.class)
public class LuaDWVideoTest {

    private static DWContainer find(View view) {
        if (view instanceof DWContainer) {
            return (DWContainer) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DWContainer found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aLuaPagePlaysAVideoOverItself() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Activity page = Robolectric.buildActivity(TabMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ShadowLooper.idleMainLooper();

        // As a Lua page's view gets the app's bridges, then runs its script.
        LuaView luaView = new LuaView(page);
        LuaViewExtender.registerNameForLuaView(luaView, new JuLuaViewBridge(page));
        luaView.load("DWInstance:dwCreate(viewController:getActivity(),"
                + " '{\"videoUrl\":\"http://localhost/video/tee.mp4\",\"width\":\"320\",\"height\":\"180\"}', nil)", "dw");
        ShadowLooper.idleMainLooper();

        DWContainer player = find(page.getWindow().getDecorView());
        assertNotNull(player);
        assertEquals("http://localhost/video/tee.mp4", player.getVideoUrl());
    }
}
