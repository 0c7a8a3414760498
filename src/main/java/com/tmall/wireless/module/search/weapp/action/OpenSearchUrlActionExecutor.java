/*
 * Opens a link from a WeApp action with a copy of the current page's TMStaRecord attached. execute
 * only calls the base OpenURLActionExecutor, and open receives the link with its "link:url="
 * marker stripped. An IOreoWeappAction engine receives the link as an "action_open_url" event.
 * Otherwise a known search page starts its activity directly, and anything else goes to the
 * NavigatorAdapter with the record in a Bundle.
 */
package com.tmall.wireless.module.search.weapp.action;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.action.defaults.OpenURLActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.tmall.oreo.dysdk.weapp.IOreoWeappAction;
import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.weapp.SearchEvent;
import com.tmall.wireless.module.search.weapp.SearchUrlRouter;

import java.io.Serializable;
import java.util.Map;

public class OpenSearchUrlActionExecutor  extends OpenURLActionExecutor {
  @Override
  public boolean execute(WeAppComponent paramWeAppComponent, WeAppActionDO paramWeAppActionDO)
  {
    return super.execute(paramWeAppComponent, paramWeAppActionDO);
  }

  @Override
  public boolean open(WeAppComponent paramWeAppComponent, String paramString1, String paramString2, boolean paramBoolean1, boolean paramBoolean2, Map<String, Serializable> paramMap1, Map<String, Serializable> paramMap2)
  {
    if (TextUtils.isEmpty(paramString1))
      return false;

    String value = paramString1.replace("link:url=", "");
    TMStaRecord clonedStaRecord = null;

    // A record is only taken when the context is a TMActivity, and it is cloned so the event
    // carries its own object. Any exception, such as a null model, leaves it null.
    if (TMActivity.class.isInstance(paramWeAppComponent.getContext())) {
      try {
        clonedStaRecord = (TMStaRecord)((TMModel)((TMActivity)paramWeAppComponent.getContext()).getModel()).getStaDataV2(true).clone();
      } catch (Exception e) {
      }
    }

    WeAppEngine searchEngine = paramWeAppComponent.getEngine();
    // On this path the engine handles the event, and this executor starts no activity itself.
    if (IOreoWeappAction.class.isInstance(searchEngine)) {
      SearchEvent evt = new SearchEvent();
      evt.msgId = 1;
      evt.url = value;
      evt.staRecord = clonedStaRecord;
      ((IOreoWeappAction)searchEngine).onAction("action_open_url", evt);
    } else {
      // If the path is not in the router's map, createIntent returns null and control falls
      // through to the navigator.
      if (SearchUrlRouter.isSearchInnerPage(value)) {
        TMBaseIntent intent = SearchUrlRouter.createIntent(paramWeAppComponent.getContext(), value);
        if (intent != null) {
          paramWeAppComponent.getContext().startActivity(intent);
          return true;
        }
      }

      NavigatorAdapter navigatorAdapter = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
      if (navigatorAdapter != null) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_intent_sta_data_v2", clonedStaRecord);
        navigatorAdapter.toUri(paramWeAppComponent.getContext(), value, bundle);
      }
    }
    // Returns true even when no navigator adapter was found.
    return true;
  }
}
