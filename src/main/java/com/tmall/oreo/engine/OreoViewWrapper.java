/*
 * FrameLayout that hosts one rendered oreo view and keeps the engine and the Weapp or Weex
 * instance that produced it. The bake listeners fill its public fields after rendering. refresh
 * then hands the wrapper back to that engine, and destroy releases whichever instance is set.
 */
package com.tmall.oreo.engine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.dysdk.weapp.OreoWeappEngine;
import com.tmall.oreo.dysdk.weex.OreoWeexInstance;

import java.util.Map;

/**
 * weapp标签或标签栈 包装类
 *
 */
@SuppressWarnings("unused")
public class OreoViewWrapper extends FrameLayout {

    public String mOreoName;
    public OreoParams mOreoContext;
    public String mEngineName;
    /**
     * Target of refresh; when it is null, refresh does nothing and the callback is never invoked.
     */
    public IOreoBakeEngine mBakeEngine;
    public OreoWeappEngine mWeappInstance;
    public OreoWeexInstance mWeexInstance;

    private Object mReactInstance;

    public OreoViewWrapper(Context context) {
        // Only this constructor sets wrap-content layout params; the XML constructors keep
        // whatever the inflated attributes give.
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public OreoViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OreoViewWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Destroys each instance and then nulls its field, so a second call does nothing.
     */
    public void destroy() {
        if (mWeappInstance != null) {
            mWeappInstance.destroy();
            mWeappInstance = null;
        }
        if (mWeexInstance != null) {
            mWeexInstance.destroy();
            mWeexInstance = null;
        }
        mBakeEngine = null;
    }

    /**
     * Only Weex-backed wrappers receive global events; for a Weapp wrapper the call does nothing.
     */
    public void fireGlobalEvent(String eventName, Map<String, Object> data) {
        if (mWeexInstance != null) {
            mWeexInstance.fireGlobalEventCallback(eventName, data);
        }
    }

    /**
     * 刷新布局
     *
     * @param oreoContext
     * @param callback
     */
    public void refresh(OreoParams oreoContext, OreoCallback callback) {
        if (null != mBakeEngine) {
            mBakeEngine.refresh(this, oreoContext, callback);
        }
    }

}
