/*
 * Collects values from the engine's data pool through a two-step lookup and broadcasts them as a
 * ModuleSyncEvent on TMSearchEventBus. The "data" parameter names a pool entry that is itself a
 * map; each value of that map is another pool key, and the value found there is stored under the
 * outer map's key. The event is tagged with the engine's hash code so that listeners can tell
 * which module sent it. False is returned only for a null or empty parameter map.
 */
package com.tmall.wireless.module.search.weapp.action;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.tmall.wireless.module.search.component.support.ModuleSyncEvent;
import com.tmall.wireless.module.search.component.support.TMSearchEventBus;

import java.util.HashMap;
import java.util.Map;

public class TMSearchSyncDataActionExecutor extends WeAppActionExecutor {
    @Override
    public boolean execute(WeAppComponent weAppComponent, WeAppActionDO actionDO) {
        if (actionDO.param == null || actionDO.param.size() == 0) {
            return false;
        }
        Map<String, Object> param = actionDO.param;
        WeAppEngine engine = weAppComponent.engine;
        if (param.get("data") instanceof String) {
            String key = (String) param.get("data");
            Map<String, Object> realData = new HashMap<String, Object>();
            // Example: "data" is "sync", the pool holds {price: "item.price"} under "sync", and 99
            // under "item.price"; realData becomes {price: 99}.
            if (engine.getFromDataPool(key) instanceof Map) {
                try {
                    Map<String, Object> mySyncMap = (Map<String, Object>) engine.getFromDataPool(key);
                    for (String syncKey :
                        mySyncMap.keySet()) {
                        if (mySyncMap.get(syncKey) != null) {
                            // Values are turned into keys with toString, so non-string values
                            // still act as pool keys. Null values and keys whose lookup yields
                            // null are left out.
                            String mapValueKey = mySyncMap.get(syncKey).toString();
                            Object value = engine.getFromDataPool(mapValueKey);
                            if (value != null) {
                                realData.put(syncKey, value);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            // No event is posted when nothing resolved, but true is still returned.
            if (realData.size() > 0) {
                ModuleSyncEvent syncEvent = new ModuleSyncEvent();
                syncEvent.syncData = realData;
                // Every component of the same engine produces the same identifier, which is the
                // engine's hash code in decimal.
                syncEvent.moduleIndentifier = String.valueOf(weAppComponent.engine.hashCode());
                TMSearchEventBus.getBus().post(syncEvent);
            }
        }
        return true;
    }
}
