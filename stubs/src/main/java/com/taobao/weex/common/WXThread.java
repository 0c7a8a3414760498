// Stand-in for the Weex SDK's thread helper (com.taobao.weex.common): a task whose failure is logged rather than
// thrown into the thread that runs it.
package com.taobao.weex.common;

import android.util.Log;

public class WXThread {
    public static Runnable secure(final Runnable task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable e) {
                    Log.e("weex", "task failed", e);
                }
            }
        };
    }
}
