/*
 * Packs the project id, ACCS id and context into a GcmRegisterTask and hands it to another
 * component to run, so the caller returns without waiting.
 */
package org.android.agoo.gcm;

import android.content.Context;

public class GcmRegister {
    public static final String TAG = "GcmPush";
    /**
     * Volatile, so a value written on one thread is seen by readers on other threads; it starts
     * false.
     */
    static volatile boolean registered = false;

    public static void register(Context context, String projecttId, String accsId) {
        // registration runs on the shared background executor
        com.taobao.accs.common.a.execute(new GcmRegisterTask(projecttId, accsId, context));
    }
}
