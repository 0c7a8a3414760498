/*
 * Sends dynamic-view tracking calls to the TBS statistics API. clickEvent maps the event id to a
 * CT constant and flattens params into one key=value string. enterEvent copies params into page
 * Properties for the given key. performanceTrack commits a fixed event id with the error message
 * wrapped in a one-element array.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.weapp.utils.ParamUtils;
import com.tmall.oreo.dysdk.weapp.CloneableUserTrackAdapter;
import com.tmall.wireless.module.TMActivity;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class TaobaoTrackAdapter extends CloneableUserTrackAdapter {
  /**
   * Subclasses may override this to treat a different key as the effect-track flag.
   */
  protected boolean isEffectTrackKey(String key) {
    return "needEffectTrack".equals(key);
  }

  @Override
  public void performanceTrack(Activity activity, String pageName, String requestType, String returnCode, String size,
                               String errorMsg) {
    String[] errorMsgArr = new String[1];
    errorMsgArr[0] = errorMsg;
    TBS.Ext.commitEvent(pageName, 65001, requestType, returnCode, size, errorMsgArr);
  }

  @Override
  public void clickEvent(Activity activity, String eventId, String pageName, Map<String, Serializable> params) {

    // An empty id, or one that names no CT constant (valueOf throws), sends nothing.
    if (!TextUtils.isEmpty(eventId)) {
      CT eventCt;
      try {
        eventCt = CT.valueOf(eventId);
        if(eventCt == null) return;
      } catch (Exception e) {
        return;
      }

      // Entries are written as key=value in key-set order. A comma follows each entry when the map
      // has more than one, and the trailing comma is then removed, so {a=1,b=2} becomes a=1,b=2.
      StringBuilder dataStringBuilder = new StringBuilder();
      if (params != null && !params.isEmpty()) {
        Iterator<String> iterator = params.keySet().iterator();
        int pos = 0;
        while (iterator.hasNext()) {
          String key = iterator.next();
          if (isEffectTrackKey(key)){
          }
          dataStringBuilder.append(key).append("=").append(params.get(key));
          if (pos < (params.size() - 1)) {
            dataStringBuilder.append(",");
          }
        }
      }
      String dataString = dataStringBuilder.toString();
      if (dataString.endsWith(",")){
        dataString = dataString.substring(0, dataString.length()-1);
      }

      TBS.Adv.ctrlClicked(eventCt, pageName, dataString);
    }
  }

  @Override
  public void appearEvent(Activity activity, String pageName, String args, Map<String, Serializable> params) {

  }

  @Override
  public void enterEvent(Activity activity, String key, Map<String, Serializable> params) {

    // The activity is cast to TMActivity, so it must be one. The needEffectTrack entry is read as
    // a boolean and is never copied. Other entries with null values are dropped, and the rest are
    // stored by toString. Nothing is sent if no property remains.
    if (null != params && !params.isEmpty() && null != activity) {
      TMActivity ac = (TMActivity) activity;
      Properties properties = new Properties();
      Iterator<String> iterator = params.keySet().iterator();
      while (iterator.hasNext()) {
        String keyStr = iterator.next();
        if (isEffectTrackKey(keyStr)){
          if (!ParamUtils.getBoolean(keyStr, params, false)) {
            continue;
          }
        } else {
          Object value = params.get(keyStr);

          if (null != value) {
            properties.setProperty(keyStr, value.toString());
          }
        }
      }

      if (!properties.isEmpty()) {
        TBS.Page.updatePageProperties(key, properties);
      }
    }
  }
}
