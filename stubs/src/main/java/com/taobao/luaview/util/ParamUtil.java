// Stand-in for the LuaView SDK's ParamUtil: file-name helpers.
package com.taobao.luaview.util;

public class ParamUtil {
    /** "a/b/name.ext" gives "name"; null stays null. */
    public static String getFileNameWithoutPostfix(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
