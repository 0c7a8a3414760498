/*
 * React engine that claims names containing "/react_" but never renders. With a cached entity it
 * reports an engine-offline error, and without one it reports a protocol-not-exist error, both
 * through the callback. Degrade and refresh fall back to the base class errors.
 */
package com.tmall.oreo.engine;

import android.app.Activity;

import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.cache.OreoEntity;
import com.tmall.oreo.exception.OreoEngineOfflineException;
import com.tmall.oreo.exception.OreoException;
import com.tmall.oreo.exception.OreoProtocolNotExistException;
import com.tmall.oreo.util.OreoLog;

/**
 * Oreo RN渲染引擎的具体实现类。
 */
public class OReactBakeEngineImpl extends OAbstractBakeEngine {

    @Override
    public String getName() {
        return "ReactEngine";
    }

    @Override
    public boolean canProcess(String oreoName) {
        // matches() must cover the whole string. For example, "pkg/react_home" matches, while
        // "react_home" has no preceding slash and does not.
        return oreoName != null && oreoName.matches(".*/react_.*");
    }

    @Override
    public void bakeOreo(Activity context, String oreoName, OreoParams oreoContext, OreoCallback callback) {
        // 判断本地有没有动态化缓存
        OreoEntity config = OreoCacheManager.getInstance().getCacheEntity(oreoName);
        if (config != null) {
            OreoLog.i("OReactBakeEngineImpl", getName() + " hit local cache. oreoName = \"" + oreoName + "\"");
            // ReactEngine还没提供具体实现，这里暂时写为不可用。
            OreoException e = new OreoEngineOfflineException(getName());
            // callback is used without a null check here, unlike the base-class defaults, so
            // callers must pass one.
            callback.onException(oreoName, e, oreoContext);
        } else {
            // Nothing here starts a degrade bake despite the log text. Only the protocol-not-exist
            // exception is reported.
            OreoLog.i("OReactBakeEngineImpl", getName() + " miss local cache. Try degrade bake. oreoName = \"" + oreoName + "\"");
            // 本地没有动态化缓存，回调协议不存在异常
            callback.onException(oreoName, new OreoProtocolNotExistException(oreoName), oreoContext);
        }
    }
}
