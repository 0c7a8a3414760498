/*
 * Lifecycle hooks create, resume, pause and destroy, each called with a Context.
 */
package com.tmall.wireless.module.search.adapter;

import android.content.Context;

public interface RichMediaSdkAdapter {

    void pause(Context context);

    void resume(Context context);

    void destroy(Context context);

    void create(Context context);
}
