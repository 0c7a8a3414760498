/*
 * Builds a MatchBean by hand from an org.json object and returns null for a null input.
 */
package com.tmall.wireless.module.search.dapei.widget;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class MatchBean_JsonLubeParser implements Serializable {
  public static MatchBean parse(JSONObject json) {
    MatchBean matchBean;
    if (json == null) {
      matchBean = null;
    } else {
      matchBean = new MatchBean();
      // Missing keys fall back to the new object's defaults, so absent strings stay null and an
      // absent id stays 0.
      matchBean.keyword = json.optString("cate_name", matchBean.keyword);
      matchBean.scene_name = json.optString("scene_name", matchBean.scene_name);
      matchBean.id = json.optLong("id", matchBean.id);
    }
    return matchBean;
  }

}
