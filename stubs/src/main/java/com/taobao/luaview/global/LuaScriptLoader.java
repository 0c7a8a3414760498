// Stand-in for the LuaView SDK's script loader (com.taobao.luaview.global): the steps a script goes through when a
// LuaView loads a url (prepared, compiled, executed; the older SDK's callback gets the bundle itself), and dropping a cached bundle that failed.
package com.taobao.luaview.global;

import com.taobao.luaview.scriptbundle.LuaScriptManager;
import com.taobao.luaview.scriptbundle.ScriptBundle;

import org.luaj.vm2.LuaValue;

public class LuaScriptLoader {

    public interface ScriptExecuteCallback {
        /** The bundle is ready (null or empty when it could not be had); true takes the loading over. */
        boolean onScriptPrepared(ScriptBundle bundle);

        /** The main script compiled; true takes its running over. */
        boolean onScriptCompiled(LuaValue script, LuaValue callback, LuaValue onRenderCompletedCallback);

        void onScriptExecuted(String uri, boolean executedSuccess);
    }

    /** The older SDK's loader callback: the url's bundle, null when it could not be had. */
    public interface ScriptLoaderCallback {
        void onScriptLoaded(com.taobao.luaview.b.b bundle);
    }

    public static void clearInvalidBundle(String url) {
        LuaScriptManager.deleteScriptBundle(url);
    }
}
