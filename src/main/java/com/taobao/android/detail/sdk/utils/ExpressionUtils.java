/*
 * Walks a JSON tree and replaces each String in it with the result of e.evaluate for the given
 * context. JSONObjects and JSONArrays are rewritten in place, and the same container is returned.
 */
package com.taobao.android.detail.sdk.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpressionUtils {
  
  public static Object parseExpressionObj(JSONObject context, Object obj) {
    Object value;
    
    if (obj == null) {
      value = null;
    } else if (obj instanceof String) {
      value = com.taobao.android.trade.expr.e.evaluate(context, (String) obj);
    } else if (obj instanceof JSONObject) {
      value = obj;
      JSONObject jsonObj = (JSONObject) obj;
      for (Map.Entry<String, Object> entry : jsonObj.entrySet()) {
        // A value that becomes null stays in the object as a null entry rather than being removed.
        entry.setValue(parseExpressionObj(context, entry.getValue()));
      }
    } else if (obj instanceof JSONArray) {
      value = obj;
      JSONArray jsonArr = (JSONArray) obj;
      // Results are collected first and swapped in after the loop, because changing jsonArr while
      // iterating over it would fail. Items that become null are dropped, so the array can shrink.
      List<Object> list = new ArrayList<>();
      for (Object item : jsonArr) {
        Object exprObj = parseExpressionObj(context, item);
        if (exprObj != null) {
          list.add(exprObj);
        }
      }
      jsonArr.clear();
      jsonArr.addAll(list);
    } else {
      // Numbers, booleans and other non-String scalars become null, so they are nulled inside
      // objects and removed from arrays.
      value = null;
    }
    
    return value;
  }
}
