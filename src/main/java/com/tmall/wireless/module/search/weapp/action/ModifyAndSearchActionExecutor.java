/*
 * Turns a WeApp action into a modify-and-search request. The String stored in the data pool under
 * the "url" param is sent to the engine as a SearchEvent with msgId 2. Nothing is sent when the
 * param, the pooled String or an IOreoWeappAction engine is missing.
 */
package com.tmall.wireless.module.search.weapp.action;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.tmall.oreo.dysdk.weapp.IOreoWeappAction;
import com.tmall.wireless.module.search.weapp.SearchEvent;

public class ModifyAndSearchActionExecutor extends WeAppActionExecutor
{
  @Override
  public boolean execute(WeAppComponent paramWeAppComponent, WeAppActionDO paramWeAppActionDO)
  {
    if ((paramWeAppActionDO.param != null) && ((paramWeAppActionDO.param.get("url") instanceof String)))
    {
      String str1 = (String)paramWeAppActionDO.param.get("url");
      // The param holds a data-pool key, not the URL itself.
      Object localObject = paramWeAppComponent.getDataManager().getObjectFromDataPool(str1);
      if (localObject instanceof String)
      {
        String str2 = (String)localObject;
        WeAppEngine localWeAppEngine = paramWeAppComponent.getEngine();
        if (IOreoWeappAction.class.isInstance(localWeAppEngine))
        {
          SearchEvent localSearchEvent = new SearchEvent();
          localSearchEvent.msgId = 2;
          localSearchEvent.url = str2;
          ((IOreoWeappAction)localWeAppEngine).onAction("action_modify_and_search", localSearchEvent);
        }
      }
    }
    // Returns false whether or not an event was dispatched.
    return false;
  }
}
