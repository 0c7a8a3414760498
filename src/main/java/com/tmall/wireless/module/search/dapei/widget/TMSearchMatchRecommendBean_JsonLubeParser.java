/*
 * Builds a TMSearchMatchRecommendBean from the response data object, parsing each entry of the
 * "result" array with MatchBean_JsonLubeParser.
 */
package com.tmall.wireless.module.search.dapei.widget;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

@ProguardKeep
public final class TMSearchMatchRecommendBean_JsonLubeParser implements Serializable {
  public static TMSearchMatchRecommendBean parse(JSONObject json) {
    TMSearchMatchRecommendBean tMSearchMatchRecommendBean;
    if (json == null) {
      tMSearchMatchRecommendBean = null;
    } else {
      tMSearchMatchRecommendBean = new TMSearchMatchRecommendBean();
      JSONArray JSONArray_matchBeans = json.optJSONArray("result");
      // Without a "result" array matchBeans stays null, which AddCartMatchWidget treats the same
      // as an empty list.
      if (JSONArray_matchBeans != null) {
        int length = JSONArray_matchBeans.length();
        MatchBean[] matchBeans = new MatchBean[length];
        for (int ii = 0; ii < length; ii++) {
          // An entry that is not a JSON object gives null from optJSONObject and so leaves a null
          // slot, keeping the array the same length as the JSON array.
          matchBeans[ii] = MatchBean_JsonLubeParser.parse(JSONArray_matchBeans.optJSONObject(ii));
        }
        tMSearchMatchRecommendBean.matchBeans = matchBeans;
      }
    }
    return tMSearchMatchRecommendBean;
  }

}
