// Stand-in for the search "smart piece" pop-layer SDK (com.taobao.search.smartpiece): it has no pop-layer renderer here, so no piece opens.
package com.taobao.search.smartpiece;

import android.app.Activity;

public class SmartPiece {
    public static void createPiece(Activity activity) {
    }

    public static void open(String key, Activity activity) {
    }
}
