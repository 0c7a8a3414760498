package com.taobao.ju.luaview;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.luaview.global.LuaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tab on the Lua route (jhs://go/ju/luaview): its script runs with the page's bridge; without one, its web page shows. */
@RunWith(RobolectricTestRunner.class)
public class LuaViewTabTest {

    /** As the launcher opens a tab whose url no screen takes: the tab activity with the url. */
    private static Fragment openTab(String url, String childTag) {
        Application app = RuntimeEnvironment.getApplication();
        Intent tab = new Intent(app, HomeTabActivity.class).putExtra("url", url).putExtra("is_tab", true);
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, tab).setup().get();
        ShadowLooper.idleMainLooper();
        JuLuaViewFragment page = (JuLuaViewFragment) activity.getSupportFragmentManager().findFragmentByTag(url);
        return page.getChildFragmentManager().findFragmentByTag(childTag);
    }

    @Test
    public void aLuaTabRunsItsScriptElseShowsItsWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        String script = "http://localhost/lua/tab" + System.nanoTime() + ".lua";
        LocalServer.get().store().put("files", script,
                "viewController:luaNav('jhs://go/ju/item_detail?itemId=7')".getBytes(StandardCharsets.UTF_8));
        Fragment lua = openTab("jhs://go/ju/luaview?uri=" + Uri.encode(script), "JuLuaViewFragment_LuaView");
        assertTrue(lua.getView() instanceof LuaView);
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("jhs://go/ju/item_detail?itemId=7"));

        String none = "jhs://go/ju/luaview?uri=" + Uri.encode("http://localhost/lua/none" + System.nanoTime() + ".lua")
                + "&url=" + Uri.encode("https://h5.m.taobao.com/sale.html");
        assertTrue(openTab(none, "JuLuaViewFragment_Degrade") instanceof JuTabWebViewFragment);
    }

    @Test
    public void aLuaPageSharesThroughTheShareDialog() {
        String script = "http://localhost/lua/share" + System.nanoTime() + ".lua";
        LocalServer.get().store().put("files", script, ("viewController:luaShare({url = 'https://h5.m.taobao.com/sale.html',"
                + " title = 'Sale', text = 'Half price'})").getBytes(StandardCharsets.UTF_8));
        openTab("jhs://go/ju/luaview?uri=" + Uri.encode(script), "JuLuaViewFragment_LuaView");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.taobao.ju.android.R.id.jhs_share_container_clipboard).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Half price,https://h5.m.taobao.com/sale.html", clipboard.getText().toString());
        assertTrue(!dialog.isShowing());
    }
}
