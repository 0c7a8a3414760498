/*
 * Builds a view model holding a URL plus two string maps, data and config, each converted from the
 * component JSON with its own entry converter. The height comes from the config's "height" entry
 * through CommonUtils.getSize, and the component is invalid without a URL.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.utils.DataUtils;

import java.util.Map;

public class DataMapDesc extends BaseDesc {

  public DataMapDesc(ComponentModel model) {
    super(model);
  }

  public String url;
  public int height;
  public Map<String,String> data;
  public Map<String,String> configs;


  @Override
  public void onViewModelCreate(JSONObject data) {
    // Each key is optional; without "config", height stays 0 instead of taking the fallback size
    // used below.
    if (data.containsKey("url")) {
      url = data.getString("url");
    }

    if (data.containsKey("data")) {
      // this.data is needed here because the parameter named data hides the field.
      this.data = DataUtils.convertJSONObject(data.getJSONObject("data"), new DataEntryConverter(this));
    }

    if (data.containsKey("config")) {
      this.configs =  DataUtils.convertJSONObject(data.getJSONObject("config"), new ConfigEntryConverter(this));
      try {
        height = CommonUtils.getSize(Integer.valueOf(configs.get("height")));
      } catch (Throwable t) {
        // fall back to the default height when the config value is missing or not a number
        height = CommonUtils.getSize(100);
      }
    }
  }


  @Override
  public boolean isInValid() {
    return TextUtils.isEmpty(url);
  }

  @Override
  public int getViewModelType() {
    return 35034;
  }
}
