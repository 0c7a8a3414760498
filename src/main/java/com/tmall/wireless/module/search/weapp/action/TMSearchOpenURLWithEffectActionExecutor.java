/*
 * Opens a link like the base URL executor, but first applies an "effect" to a copy of the page's
 * TMStaRecord. execute parses the "effect" param into an EffectBean, resolves its values as keys,
 * and stores it in a field before calling the base execute. open then writes each listParam value
 * at its index and adds each otherParam entry to the cloned record, then dispatches the link.
 * Because the bean lives in a field, open uses whatever the last execute on this instance left
 * there.
 */
package com.tmall.wireless.module.search.weapp.action;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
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
import java.util.Set;

//写法参考 
//"param":{"url":"...","effect":{"listParam":[{"value":test1,"index":1},{"value":test2,"index":2}],"otherParam":{"key1":"1","key2":"2"}}}
public class TMSearchOpenURLWithEffectActionExecutor extends OpenURLActionExecutor {

  private EffectBean effectBean;

  @Override
  public boolean execute(WeAppComponent weAppComponent, WeAppActionDO weAppActionDO) {

    // This returns the raw effect JSON, shaped like the example above the class.
    String setTM_STAJson = weAppActionDO.getParamString("effect", weAppComponent);

    if (setTM_STAJson != null && setTM_STAJson.length() > 0) {
      // 解析失败时忽略
      try {
        // If parsing throws, the field keeps its earlier value. If resolving throws, the field
        // holds the parsed but unresolved bean.
        this.effectBean = JSON.parseObject(setTM_STAJson, EffectBean.class);
        this.effectBean = fullFillEffectBean(effectBean, weAppComponent, weAppActionDO);
      } catch (Exception e) {
      }
    }
    return super.execute(weAppComponent, weAppActionDO);
  }

  /**
   * Resolves in place and returns the same bean, or null for null. Each listParam value and each
   * otherParam value is treated as a key and replaced through getParamWithRealKey.
   */
  public EffectBean fullFillEffectBean(EffectBean eb, WeAppComponent weAppComponent, WeAppActionDO weAppActionDO) {
    // 用真实取值替换参数中的key
    if (eb == null) {
      return null;
    }
    if (eb.listParam != null && eb.listParam.length > 0) {

      ListItemBean[] arrayOfListItemBean = eb.listParam;
      int j = arrayOfListItemBean.length;
      for (int i = 0; i < j; i++) {
        ListItemBean lb = arrayOfListItemBean[i];
        if (lb != null) {
          // String.valueOf turns a missing lookup into the text "null", so key "q" with nothing
          // behind it yields "null".
          lb.value = String.valueOf(weAppActionDO.getParamWithRealKey(String.valueOf(lb.value), weAppComponent));
        }
      }
    }
    if (eb.otherParam != null && eb.otherParam.size() > 0) {
      Set<Map.Entry<String,Object>> entries = eb.otherParam.entrySet();
      Object o ;
      for (Map.Entry<String,Object> entry : entries) {
        o = weAppActionDO.getParamWithRealKey(String.valueOf(entry.getValue()), weAppComponent);
        // Only existing keys are written, so no entry is added or removed during the loop.
        // Resolved values keep their own type rather than being turned into strings.
        eb.otherParam.put(entry.getKey(), o);
      }
    }
    return eb;
  }

  @Override
  public boolean open(WeAppComponent weAppComponent, String url, String title, boolean isForceLogin, boolean isLoadingAnimation, Map<String, Serializable> parmas, Map<String, Serializable> trasparentParmas)
  {
    if (TextUtils.isEmpty(url)) {
      return false;
    } else {
      url = url.replace("link:url=", "");

      // 复制当前页面的staData
      TMStaRecord clonedStaRecord = null;
      // The effect is applied only when the context is a TMActivity, because only then is there a
      // record to copy.
      if (TMActivity.class.isInstance(weAppComponent.getContext())) {
        try {
          clonedStaRecord = (TMStaRecord) ((TMModel) ((TMActivity) weAppComponent.getContext()).getModel()).getStaDataV2(true).clone();

          // 按effect设置sta参数，并加入所有的otherParam
          if (this.effectBean != null) {
            if (this.effectBean.listParam != null && this.effectBean.listParam.length > 0) {
              ListItemBean[] arrayOfListItemBean = this.effectBean.listParam;
              int j = arrayOfListItemBean.length;
              for (int i = 0; i < j; i++) {
                ListItemBean lb = arrayOfListItemBean[i];
                // A null list entry throws here. The catch below then keeps the record with the
                // changes made so far.
                clonedStaRecord.setParam(lb.value, lb.index);
              }
            }
            if (this.effectBean.otherParam != null && this.effectBean.otherParam.size() > 0) {
              Set<Map.Entry<String,Object>> entries = this.effectBean.otherParam.entrySet();
              for (Map.Entry<String,Object> entry : entries) {
                clonedStaRecord.addOtherParam(entry.getKey(), entry.getValue());
              }
            }
          }
        } catch (Exception e) {
        }
      }
      WeAppEngine searchEngine = weAppComponent.getEngine();
      // The dispatch is the same as in OpenSearchUrlActionExecutor: the engine path sends an
      // "action_open_url" event with the modified record.
      if (IOreoWeappAction.class.isInstance(searchEngine)) {
        SearchEvent searchEvent = new SearchEvent();
        searchEvent.msgId = 1;
        searchEvent.url = url;
        searchEvent.staRecord = clonedStaRecord;
        ((IOreoWeappAction) searchEngine).onAction("action_open_url", searchEvent);
      } else {
        if (SearchUrlRouter.isSearchInnerPage(url)) {
          TMBaseIntent intent = SearchUrlRouter.createIntent(weAppComponent.getContext(), url);
          if (intent != null) {
            weAppComponent.getContext().startActivity(intent);
            return true;
          }
        }
        NavigatorAdapter navigatorAdapter = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
        if (navigatorAdapter != null)
          navigatorAdapter.toUri(weAppComponent.getContext(), url, clonedStaRecord);
      }
    }
      // Returns true for any non-empty URL, even if nothing navigated.
      return true;
  }

  /**
   * One positional entry: value starts as a data key, is replaced by the resolved value, and is
   * then set at index on the record.
   */
  public static class ListItemBean implements Serializable{
    @JSONField(name="index")
    public int index;
    @JSONField(name="value")
    public String value;

  }

  /**
   * Its fields map to the "listParam" and "otherParam" JSON keys shown above the class.
   */
  public static class EffectBean implements Serializable {

    @JSONField(name="listParam")
    public TMSearchOpenURLWithEffectActionExecutor.ListItemBean[] listParam;
    @JSONField(name="otherParam")
    public Map<String, Object> otherParam;
  }
}
