/*
 * Parses the "click" JSON into a ClickBean, resolves it through fullFillClickBean, and commits the
 * resolved name and args through TMStaUtil. Each call builds its own bean, so nothing is shared
 * between calls.
 */
package com.tmall.wireless.module.search.weapp.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.tmall.wireless.util.TMStaUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Reads the "click" param as {"controlName":...,"args":{...}}, resolves its keys and commits a
 * control event. It always returns true, even when parsing or committing fails.
 */
public class TMSearchUserTrackActionExecutor extends WeAppActionExecutor {


  @Override
  public boolean execute(WeAppComponent weAppComponent, WeAppActionDO weAppActionDO) {
    String json = weAppActionDO.getParamString("click", weAppComponent);

    // A missing or empty "click" param skips tracking entirely.
    if (json != null && json.length() > 0) {
      // 解析失败时忽略
      try {
        ClickBean clickBean = JSON.parseObject(json, ClickBean.class);
        clickBean = fullFillClickBean(clickBean, weAppComponent ,weAppActionDO);
        if(clickBean!=null){
          // The args are copied into a new HashMap, and null args become an empty map, so the
          // commit never receives null.
          TMStaUtil.commitCtrlEvent(clickBean.controlName, null == clickBean.args ? new HashMap<String, Object>() : new HashMap<String, Object>(clickBean.args));
        }


      } catch (Exception e) {

      }
    }
    return true;
  }

  public ClickBean fullFillClickBean(ClickBean cb, WeAppComponent weAppComponent, WeAppActionDO weAppActionDO){
    if(cb == null){
      return null;
    }

    Object i;
    if(cb.args!=null && cb.args.size()>0){
      Set<Map.Entry<String,Object>> entries = cb.args.entrySet();
      for (Map.Entry<String,Object> entry : entries) {
        // Each arg value is used as a key and replaced by the value it resolves to. The put only
        // overwrites keys that already exist, so the map's size does not change while it is being
        // iterated.
        i=weAppActionDO.getParamWithRealKey(String.valueOf(entry.getValue()),weAppComponent);
        cb.args.put(entry.getKey(),i);
      }
    }
    // An unresolved controlName becomes the string "null".
    cb.controlName = String.valueOf(weAppActionDO.getParamWithRealKey(cb.controlName ,weAppComponent));
    return cb;
  }




  public static class ClickBean implements Serializable{

    @JSONField(name = "controlName")
    public String controlName;

    @JSONField(name = "args")
    public Map<String, Object> args;
  }
}
