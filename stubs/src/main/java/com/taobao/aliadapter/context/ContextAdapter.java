// Stand-in for the ali adapter SDK's context holder (com.taobao.aliadapter.context): the running application.
package com.taobao.aliadapter.context;

import android.content.Context;

public class ContextAdapter {

    /** The process's application, or null before it exists. */
    public Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
