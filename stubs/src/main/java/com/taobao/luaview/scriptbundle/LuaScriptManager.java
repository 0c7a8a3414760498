// Stand-in for the LuaView SDK's bundle store (com.taobao.luaview.scriptbundle): a url's downloaded bundle is kept in
// the app's cache folder, under the url's hash.
package com.taobao.luaview.scriptbundle;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class LuaScriptManager {
    private static File sFolder;

    public static synchronized void init(Context context) {
        if (context != null) {
            sFolder = new File(context.getApplicationContext().getCacheDir(), "luaview/bundle");
        }
    }

    static File fileOf(String url) {
        return sFolder == null || url == null ? null : new File(sFolder, Integer.toHexString(url.hashCode()) + ".lvbundle");
    }

    public static boolean existsScriptBundle(String url) {
        File file = fileOf(url);
        return file != null && file.isFile();
    }

    public static void saveScriptBundle(String url, byte[] bytes) throws IOException {
        File file = fileOf(url);
        if (file != null) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
        }
    }

    /** The kept bundle of a url, or null when none is kept or it can't be read. */
    public static ScriptBundle loadScriptBundle(String url) {
        File file = fileOf(url);
        try {
            return file != null && file.isFile() ? ScriptBundle.of(url, Files.readAllBytes(file.toPath())) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static void deleteScriptBundle(String url) {
        File file = fileOf(url);
        if (file != null) {
            file.delete();
        }
    }
}
