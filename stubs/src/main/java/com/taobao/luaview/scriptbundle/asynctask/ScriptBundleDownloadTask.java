// Stand-in for the LuaView SDK's bundle download (com.taobao.luaview.scriptbundle.asynctask): fetches a url's bytes
// from the server stand-in, checks them against the given SHA-256 (when one is given) and keeps them in the bundle store.
package com.taobao.luaview.scriptbundle.asynctask;

import android.content.Context;

import com.taobao.luaview.scriptbundle.LuaScriptManager;
import com.taobao.luaview.scriptbundle.ScriptBundle;

import java.security.MessageDigest;

import localserver.LocalServer;

public class ScriptBundleDownloadTask extends SimpleTask1<ScriptBundle> {

    public interface Callback {
        void onDownloaded(ScriptBundle bundle);
    }

    private final Callback mCallback;

    public ScriptBundleDownloadTask(Context context, Callback callback) {
        LuaScriptManager.init(context);
        mCallback = callback;
    }

    @Override
    protected ScriptBundle doInBackground(Object... params) {
        return download((String) params[0], params.length > 1 ? (String) params[1] : null);
    }

    @Override
    protected void onPostExecute(ScriptBundle bundle) {
        if (mCallback != null) {
            mCallback.onDownloaded(bundle);
        }
    }

    /** The url's bundle, kept once fetched; null when the url has no bytes or they fail the SHA-256. */
    public static ScriptBundle download(String url, String sha256) {
        try {
            byte[] bytes = url == null ? null : LocalServer.get().fetch(url);
            if (bytes == null) {
                return null;
            }
            if (sha256 != null && !sha256.isEmpty()) {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                    hex.append(String.format("%02x", b));
                }
                if (!hex.toString().equalsIgnoreCase(sha256)) {
                    return null;
                }
            }
            LuaScriptManager.saveScriptBundle(url, bytes);
            return LuaScriptManager.loadScriptBundle(url);
        } catch (Exception e) {
            return null;
        }
    }
}
