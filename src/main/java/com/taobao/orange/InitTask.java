/*
 * Runnable that initialises ConfigCenter only in the app's main process. In any other process it
 * sets OrangeConfig2.isMainProcess to false, which makes later reads return defaults. Any failure
 * is logged, not rethrown.
 */
package com.taobao.orange;

import android.content.Context;

import com.taobao.orange.util.OLog;
import com.taobao.orange.util.ProcessUtils;

class InitTask implements Runnable {

    final OrangeConfig2 orangeConfig;
    final Context context;

    InitTask(OrangeConfig2 orangeConfig, Context context) {
        this.orangeConfig = orangeConfig;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // The check uses the static context that OrangeConfig2.init sets before queueing this
            // task, not the context field.
            if (ProcessUtils.isMainProcess(OrangeConfig2.mContext)) {
                ConfigCenter.getInstance().init(context);
            } else {
                OrangeConfig2.isMainProcess = false;
                OLog.w("OrangeConfig", "not main process, don't init");
            }
        } catch (Throwable e) {
            OLog.e("OrangeConfig", "init", e);
            e.printStackTrace();
        }
    }
}
