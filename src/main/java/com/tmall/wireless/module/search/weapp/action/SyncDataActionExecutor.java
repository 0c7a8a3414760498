/*
 * Resolves a map of names to data-pool keys and posts the resolved values on TMSearchBus. The
 * "data" param names a Map in the engine's data pool, and each value of that map is used as a
 * further pool key. For example, {price: "item.price"} becomes {price: <value at item.price>}, and
 * keys whose lookup is null are dropped. The result is posted as a ModuleSyncData tagged with the
 * engine's hash code as a string.
 */
package com.tmall.wireless.module.search.weapp.action;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.tmall.wireless.module.search.component.support.ModuleSyncData;
import com.tmall.wireless.module.search.component.support.TMSearchBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SyncDataActionExecutor extends WeAppActionExecutor
{
  @Override
  public boolean execute(WeAppComponent paramWeAppComponent, WeAppActionDO paramWeAppActionDO)
  {
    boolean bool = false;
    if ((paramWeAppActionDO.param != null) && (paramWeAppActionDO.param.size() != 0))
    {
      // Returns true whenever params are non-empty, even if nothing ends up posted.
      bool = true;
      Map<String, Object> localMap = paramWeAppActionDO.param;
      WeAppEngine localWeAppEngine = paramWeAppComponent.getEngine();
      if ((localMap.get("data") instanceof String))
      {
        String str1 = (String)localMap.get("data");
        Map<String, Object> localHashMap = new HashMap<String, Object>();
        if ((localWeAppEngine.getFromDataPool(str1) instanceof Map))
        {
          try
          {
            Map localMap2 = (Map)localWeAppEngine.getFromDataPool(str1);
            // The raw keySet is cast unchecked, so a non-String key throws inside the loop. The
            // catch then keeps the entries already resolved and skips the rest.
            for (String str3 : (Set<String>) localMap2.keySet())
            {
              if (localMap2.get(str3) != null)
              {
                Object localObject = localWeAppEngine.getFromDataPool(localMap2.get(str3).toString());
                if (localObject != null)
                  localHashMap.put(str3, localObject);
              }
            }
          }
          catch (Exception localException)
          {
          }
        }
        // Nothing is posted when no key resolved to a value.
        if (localHashMap.size() > 0)
        {
          ModuleSyncData localModuleSyncData = new ModuleSyncData();
          localModuleSyncData.syncData = localHashMap;
          localModuleSyncData.moduleIndentifier = String.valueOf(paramWeAppComponent.getEngine().hashCode());
          TMSearchBus.getBus().post(localModuleSyncData);
        }
      }
    }
    return bool;
  }
}
