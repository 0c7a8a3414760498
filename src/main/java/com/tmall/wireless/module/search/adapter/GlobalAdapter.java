/*
 * Gives the search module the host's class loader and Application object.
 */
package com.tmall.wireless.module.search.adapter;

import android.app.Application;

public interface GlobalAdapter {
    ClassLoader getClassLoader();

    Application getApplication();
}
