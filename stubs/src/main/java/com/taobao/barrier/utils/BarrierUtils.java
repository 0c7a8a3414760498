// Stand-in for the barrier SDK's utilities (its own file is not in the tree): keeps the application that the
// SDK's start hands it.
package com.taobao.barrier.utils;

import android.content.Context;

public class BarrierUtils {
    private static Context context;

    public static void init(Context application) {
        context = application.getApplicationContext();
    }
}
