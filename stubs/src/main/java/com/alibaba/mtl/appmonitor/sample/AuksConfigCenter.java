// Stand-in for the monitor SDK's sampling config from the older switch service (com.alibaba.mtl.appmonitor.sample, in
// no part): that service serves no sampling config here, so a refresh finds nothing new.
package com.alibaba.mtl.appmonitor.sample;

import android.content.Context;

public class AuksConfigCenter {
    static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static void refreshConfig() {
    }
}
