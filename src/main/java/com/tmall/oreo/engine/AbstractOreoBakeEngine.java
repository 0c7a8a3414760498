/*
 * Base for bake engines that reports degrade and refresh as unsupported through the callback, so a
 * subclass only has to supply getName, canProcess and bakeOreo.
 */
package com.tmall.oreo.engine;

import android.app.Activity;

import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.exception.OreoDegradeNotSupportException;
import com.tmall.oreo.exception.OreoRefreshNotSupportException;

public abstract class AbstractOreoBakeEngine implements IOreoBakeEngine {
    @Override
    public void degradeBakeOreo(Activity activity, String oreoName, OreoParams oreoContext, OreoCallback callback) {
        if (null != callback) {
            callback.onException(oreoName, new OreoDegradeNotSupportException(oreoName), oreoContext);
        }
    }

    /**
     * The params argument is passed to the callback as null here, and wrapper must be non-null
     * whenever a callback is given, because its names are read.
     */
    @Override
    public void refresh(OreoViewWrapper wrapper, final OreoParams oreoContext, final OreoCallback callback) {
        if (null != callback) {
            callback.onException(wrapper.mOreoName,
                    new OreoRefreshNotSupportException(wrapper.mEngineName, wrapper.mOreoName), null);
        }
    }
}
