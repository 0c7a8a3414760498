// Stand-in for the monitor SDK's sampling config from the remote config (com.alibaba.mtl.appmonitor.sample, in no
// part): the remote config serves no sampling namespace here, so every point keeps its default sampling.
package com.alibaba.mtl.appmonitor.sample;

import android.content.Context;

public class OrangeConfigAdapter {
    static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }
}
