// Stand-in for the video player SDK's DWSystemUtils (com.taobao.avplayer): holds the application that the app hands it.
package com.taobao.avplayer.util;

import android.app.Application;

public class DWSystemUtils {
    public static Application sApplication;
}
