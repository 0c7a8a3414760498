// Stand-in for the LuaView SDK's script loader (com.taobao.luaview.global): the steps a script goes through when a
// LuaView loads a url (prepared, compiled, executed; the older SDK's callback gets the bundle itself), dropping a cached bundle that failed,
// and keeping the bundles that the app ships in its assets (each under its file name).
package com.taobao.luaview.global;

import android.content.Context;

import com.taobao.luaview.scriptbundle.LuaScriptManager;
import com.taobao.luaview.scriptbundle.ScriptBundle;

import org.luaj.vm2.LuaValue;

import java.io.IOException;
import java.io.InputStream;

public class LuaScriptLoader {
    private final Context mContext;

    public LuaScriptLoader(Context context) {
        mContext = context;
    }

    /** Keeps each bundle file under the assets folder in the bundle store, under its file name; a folder that can't be read keeps none. */
    public void unpackAllAssetBundle(String assetFolder) {
        if (mContext == null) {
            return;
        }
        LuaScriptManager.init(mContext);
        try {
            String[] names = mContext.getAssets().list(assetFolder);
            for (String name : names == null ? new String[0] : names) {
                try (InputStream in = mContext.getAssets().open(assetFolder + "/" + name)) {
                    LuaScriptManager.saveScriptBundle(name, in.readAllBytes());
                } catch (IOException e) {
                    // a sub-folder or an unreadable file: not a bundle
                }
            }
        } catch (IOException e) {
            // no such folder: nothing shipped
        }
    }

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
