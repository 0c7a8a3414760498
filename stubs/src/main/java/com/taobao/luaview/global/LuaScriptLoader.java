// Stand-in for the LuaView SDK's script loader (com.taobao.luaview.global): the steps a script goes through when a
// LuaView loads a url (prepared, compiled, executed), and dropping a cached bundle that failed.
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

    public static void clearInvalidBundle(String url) {
        LuaScriptManager.deleteScriptBundle(url);
    }
}
