/*
 * Parses a JSON object string into a flat map whose values are each top-level value converted to a
 * string with ConvertUtils.asString, so nested objects and arrays become single strings. Bad input
 * gives an empty map, never null.
 */
package com.taobao.tao.sku.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.detail.util.DetailLog;
import com.taobao.verify.Verifier;
import com.taobao.wireless.util.ConvertUtils;

import java.util.HashMap;
import java.util.Map;

public class JsonUtils
{
  public JsonUtils()
  {
    // Never runs; only keeps a reference to Verifier
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  public static Map<String, String> parseJson(String json)
  {
    HashMap<String, String> result = new HashMap();
    JSONObject jsonObject = null;
    try
    {
      jsonObject = JSON.parseObject(json);
    }
    catch (Exception e)
    {
      // invalid input is logged below
    }
    // A thrown parse error leaves jsonObject null, so thrown errors and a null parse result both
    // end up at this log line.
    if (jsonObject == null)
    {
      DetailLog.Logd("[jsbridge parse json exception]", json);
    }
    else
    {
      for (String key : jsonObject.keySet())
        result.put(key, ConvertUtils.asString(jsonObject.get(key)));
    }
    return result;
  }
}
