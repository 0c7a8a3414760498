// Stand-in for the LuaView SDK's asset helper (com.taobao.luaview.util).
package com.taobao.luaview.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetUtil {
    public static boolean exists(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return in != null;
        } catch (IOException e) {
            return false;
        }
    }
}
