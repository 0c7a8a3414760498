/*
 * Contract that each rendering engine fulfils: a name, a test of whether it handles an oreo name,
 * and normal, degraded and refresh rendering, all reporting through an OreoCallback.
 */
package com.tmall.oreo.engine;

import android.app.Activity;

import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoParams;

public interface IOreoBakeEngine {

    String getName();

    boolean canProcess(String oreoName);

    void bakeOreo(Activity activity, String oreoName, OreoParams oreoContext, final OreoCallback callback);

    void degradeBakeOreo(Activity activity, String oreoName, OreoParams oreoContext, final OreoCallback callback);

    void refresh(OreoViewWrapper wrapper, OreoParams oreoContext, final OreoCallback callback);
}
