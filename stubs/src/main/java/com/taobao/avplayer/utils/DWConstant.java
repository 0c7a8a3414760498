// Stand-in for the video player SDK's DWConstant (com.taobao.avplayer): the component type names.
package com.taobao.avplayer.utils;

public class DWConstant {
    public static String H5 = "H5";
}
