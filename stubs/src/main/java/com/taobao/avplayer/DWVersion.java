// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the SDK version sent with requests.
package com.taobao.avplayer;

public class DWVersion {
    public static final String VERSION = "1.0";
}
