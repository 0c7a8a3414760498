/*
 * Engine that claims React-style oreo names but never renders. bakeOreo always ends in
 * callback.onException: an offline exception when a cached protocol exists, and a protocol-missing
 * exception otherwise.
 */
package com.tmall.oreo.engine;

import android.app.Activity;

import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.cache.OreoEntity;
import com.tmall.oreo.exception.OreoEngineOfflineException;
import com.tmall.oreo.exception.OreoProtocolNotExistException;
import com.tmall.oreo.util.OreoLog;

public class ReactBakeEngine extends AbstractOreoBakeEngine {

    @Override
    public String getName() {
        return "ReactEngine";
    }

    @Override
    public boolean canProcess(String oreoName) {
        // Matches any name containing "/react_", for example "a/react_list"; a null name is
        // rejected before matching.
        return null != oreoName && oreoName.matches(".*/react_.*");
    }

    @Override
    public void bakeOreo(Activity activity, String oreoName, final OreoParams oreoContext, final OreoCallback callback) {
        OreoEntity oreoEntity = OreoCacheManager.getInstance().getCacheEntity(oreoName);
        if (null != oreoEntity) {
            OreoLog.i("OReactBakeEngineImpl",
                    getName() + " hit local cache. oreoName = \"" + oreoName + "\"");
            // callback must be non-null here, unlike the inherited degrade and refresh paths,
            // which check for null.
            callback.onException(oreoName, new OreoEngineOfflineException(getName()), oreoContext);
        } else {
            OreoLog.i("OReactBakeEngineImpl",
                    getName() + " miss local cache. Try degrade bake. oreoName = \"" + oreoName + "\"");
            callback.onException(oreoName, new OreoProtocolNotExistException(oreoName), oreoContext);
        }
    }
}
