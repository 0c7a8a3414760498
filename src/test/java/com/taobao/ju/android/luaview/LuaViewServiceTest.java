package com.taobao.ju.android.luaview;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.luaview.global.JuLuaViewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Lua pages: the LuaView service that pages bind by its action loads a script bundle from its url and runs its functions. */
@RunWith(RobolectricTestRunner.class)
public class LuaViewServiceTest {

    private final View[] created = new View[1];
    private final Boolean[] executed = new Boolean[1];

    private ILuaBridgeProvider.LuaViewServiceBinder bind() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(ILuaBridgeProvider.ACTION_SERVICE_LUAVIEW).setPackage(app.getPackageName());
        ResolveInfo service = app.getPackageManager().resolveService(intent, 0);
        assertEquals(JuLuaViewService.class.getName(), service.serviceInfo.name);
        return (ILuaBridgeProvider.LuaViewServiceBinder) Robolectric.buildService(JuLuaViewService.class, intent).create().get().onBind(intent);
    }

    /** As the pages ask for a script: its url (also the service's key for it), sha256 and package. */
    private void load(ILuaBridgeProvider.LuaViewServiceBinder binder, String url) {
        binder.createAndLoadAsync(url, null, null, new ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback() {
            public void onLuaViewCreated(View view) {
                created[0] = view;
            }

            public void onExecuted(View view, boolean isSuccess) {
                executed[0] = isSuccess;
            }
        });
    }

    @Test
    public void aBundleFromItsUrlRunsAndAnswersItsFunctions() {
        String url = "http://localhost/lua/scene" + System.nanoTime() + ".lua";
        LocalServer.get().store().put("files", url,
                "local n = 0\nfunction showScene(name) n = n + 1 return name .. n end\nwindow = {title = function() return 'stage' end}"
                        .getBytes(StandardCharsets.UTF_8));
        ILuaBridgeProvider.LuaViewServiceBinder binder = bind();
        load(binder, url);

        assertNotNull(created[0]);
        assertTrue(executed[0]);
        assertEquals("show1", binder.callLuaFunction(created[0], "showScene", "show"));
        assertEquals("stage", binder.callWindowFunction(created[0], "title"));
        assertEquals(null, binder.callLuaFunction(created[0], "noSuchFunction"));
    }

    @Test
    public void aMissingOrBrokenScriptFails() {
        ILuaBridgeProvider.LuaViewServiceBinder binder = bind();
        load(binder, "http://localhost/lua/none" + System.nanoTime() + ".lua");
        assertFalse(executed[0]);

        String broken = "http://localhost/lua/broken" + System.nanoTime() + ".lua";
        LocalServer.get().store().put("files", broken, "error('no stage')".getBytes(StandardCharsets.UTF_8));
        load(binder, broken);
        assertFalse(executed[0]);
    }
}
