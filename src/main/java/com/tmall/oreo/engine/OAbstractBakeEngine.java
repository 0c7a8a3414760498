/*
 * Gives bake engines shared fallbacks, so a subclass needs only its name, its name matching and
 * its bake. Both fallbacks report the unsupported operation through the callback instead of
 * throwing, so callers handle them like any other bake error.
 */
package com.tmall.oreo.engine;

import android.app.Activity;

import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.exception.OreoDegradeNotSupportException;
import com.tmall.oreo.exception.OreoRefreshNotSupportException;

/**
 * 默认的渲染引擎基类。
 * 实现了{@link IOreoBakeEngine#degradeBakeOreo(Activity, String, OreoParams, OreoCallback)}和{@link IOreoBakeEngine#refresh(OreoViewWrapper, OreoParams, OreoCallback)}两个方法的默认行为。
 * <p>
 * 默认行为如下：
 * degradeBakeOreo - 直接触发错误回调；
 * refresh - 直接触发错误回调；
 *
 */
public abstract class OAbstractBakeEngine implements IOreoBakeEngine {
    @Override
    public void degradeBakeOreo(Activity context, String oreoName, OreoParams oreoContext, OreoCallback oreoCallback) {
        // A null callback turns the call into a silent no-op.
        if (oreoCallback != null) {
            oreoCallback.onException(oreoName, new OreoDegradeNotSupportException(oreoName), oreoContext);
        }
    }

    @Override
    public void refresh(OreoViewWrapper oreoView, OreoParams oreoContext, OreoCallback oreoCallback) {
        if (oreoCallback != null) {
            // oreoView is dereferenced for its names whenever a callback is given, so it must be
            // non-null then. The params argument is null here, while degradeBakeOreo forwards
            // oreoContext.
            oreoCallback.onException(oreoView.mOreoName, new OreoRefreshNotSupportException(oreoView.mEngineName, oreoView.mOreoName), null);
        }
    }
}
