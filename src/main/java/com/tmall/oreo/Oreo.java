/*
 * Serves as the entry point: it initializes the view engine once with the application context,
 * then forwards view creation and refresh requests to it. init is synchronized and returns early
 * after the first success. asyncCreateView initializes on demand from the activity, while
 * refreshView requires that init was called first. Creation parameters are wrapped in OreoParams,
 * optionally with a desired width and height.
 */
package com.tmall.oreo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tmall.oreo.engine.OreoEngine;
import com.tmall.oreo.engine.OreoViewWrapper;
import com.tmall.oreo.util.Asserts;
import com.tmall.oreo.util.OreoLog;

import java.util.Map;

public class Oreo {
    private static volatile Oreo mInstance = null;
    private boolean mIsInited = false;

    public static Oreo getInstance() {
        if (mInstance == null) {
            synchronized (Oreo.class) {
                if (mInstance == null) {
                    mInstance = new Oreo();
                }
            }
        }
        return mInstance;
    }

    public synchronized void init(Context context) {
        if (this.mIsInited) {
            OreoLog.i("Oreo", "Oreo sdk has been initialized.");
            return;
        }
        long start = System.currentTimeMillis();
        // The null check runs before getApplicationContext, and init stores only the application
        // context.
        Context appContext = Asserts.assertNotNull(context, "Oreo was provided with a null context object.").getApplicationContext();
        OreoGlobal.setContext(appContext);
        OreoEngine.getInstance().init(appContext);
        // The flag is set only after engine init returns, so if that call throws, a later call
        // tries initialization again.
        this.mIsInited = true;
        long end = System.currentTimeMillis();
        OreoLog.i("Oreo", "Initialize Oreo sdk cost " + (end - start) + "ms.");
    }

    public boolean isSupport(String bakeCode) {
        return OreoEngine.isSupport(bakeCode);
    }

    public void asyncCreateView(Activity activity, String bakeCode, Map<String, Object> params, OreoCallback callback) {
        // The flag is checked again inside the synchronized init, so concurrent first calls
        // initialize only once.
        if (!this.mIsInited) {
            getInstance().init(activity);
        }
        OreoEngine.getInstance().bakeOreo(activity, bakeCode, new OreoParams(params), callback);
    }

    public void asyncCreateView(Activity activity, String bakeCode, Map<String, Object> params, int desireWidth, int desireHeight, OreoCallback callback) {
        if (!this.mIsInited) {
            getInstance().init(activity);
        }
        OreoEngine.getInstance().bakeOreo(activity, bakeCode, new OreoParams(params, desireWidth, desireHeight), callback);
    }

    public void refreshView(View view, Map<String, Object> params, OreoCallback callback) {
        Asserts.assertCondition(this.mIsInited, "Oreo must be initialized. Call Oreo.getInstance().init() first.");
        // Views that are not OreoViewWrapper instances are ignored, and the callback is not
        // invoked.
        if (view instanceof OreoViewWrapper) {
            ((OreoViewWrapper) view).refresh(new OreoParams(params), callback);
        }
    }

    public void refreshView(View view, Map<String, Object> params) {
        refreshView(view, params, null);
    }
}
