/*
 * Android helpers for pixel conversion, URI query parsing and building, JSON merging, resource
 * lookup and turning a JSON array into Item objects. The methods are independent static functions.
 * Only the two pixel conversions read the device display metrics, and getRealPXValue scales
 * against a 750-pixel design width.
 */
package com.taobao.ugc.utils;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ugc.kit.domain.Item;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils {

  /**
   * Design width in pixels that getRealPXValue treats as the full screen width.
   */
  public static final int DEFAULT_VISION_SIZE = 750;

  /**
   * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
   */
  public static int dp2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds positive values to nearest: 10.5dp at density 3 gives
    // 31.5 + 0.5 = 32.
    return (int) (dpValue * scale + 0.5f);
  }

  public static int getRealPXValue(Context context, float pxValue) {
    DisplayMetrics metric = context.getResources().getDisplayMetrics();
    int width = metric.widthPixels;
    // Scales a value from the 750-wide design to the real screen width, e.g. 100 on a
    // 1080-pixel-wide screen gives round(1080 / 750 * 100) = 144.
    return Math.round((1.0f * width / DEFAULT_VISION_SIZE) * pxValue);
  }

  /**
   * <pre>
   * URL 分解参数 , 将 URL 中的请求参数解析为Map集合
   * </pre>
   *
   * @param uri
   * @return
   */
  public static Map<String, String> parseURLParameters(Uri uri) {
    Map<String, String> params = new HashMap<String, String>();

    if (uri != null) {
      Set<String> keys = uri.getQueryParameterNames();

      if (null != keys && keys.size() != 0) {
        for (String key : keys) {
          // getQueryParameter returns the first decoded value, so a repeated key keeps only its
          // first occurrence.
          params.put(key, uri.getQueryParameter(key));
        }
      }
    }
    return params;
  }

  public static void mergeJSONObject(JSONObject from, JSONObject into) {
    if (from != null) {
      Set<String> fromKeySet = from.keySet();
      if (!CollectionUtils.isEmpty(fromKeySet)) {
        for (String key : fromKeySet) {
          // Keys already in into are overwritten by from's values, and into must be non-null
          // whenever from has keys.
          into.put(key, from.get(key));
        }
      }
    }
  }

  public static int parseBoolean(boolean value) {
    return value ? 1 : 0;
  }

  /**
   * Looks up an anim resource id by its name.
   *
   * @param key
   * @return
   */
  public static int getReflectionAnim(Context context, String key) {
    // getIdentifier returns 0 when no anim resource of that name exists in the app package.
    return context.getResources().getIdentifier(key, "anim", context.getPackageName());
  }

  public static String addQueryParameter(String url, Map<String, Object> queryParameters) {
    StringBuilder sb = new StringBuilder(url);

    for (String key : queryParameters.keySet()) {
      boolean contains = sb.indexOf("?") != -1;
      sb.append(contains ? "&" : "?");
      // key
      sb.append(URLEncoder.encode(key)).append("=");

      // Only String values are encoded as they are; anything else, numbers included, is first
      // serialized to JSON text by fastjson.
      Object object = queryParameters.get(key);
      if (object instanceof String) {
        // value
        sb.append(URLEncoder.encode(((String) object)));
      } else {
        // convert JSON
        sb.append(URLEncoder.encode(JSON.toJSONString(object)));
      }
    }
    return sb.toString();
  }


  public static List<Item> parseJson2Items(String jsonString) {
    List<Item> items = new ArrayList<Item>();
    try {
      // Malformed JSON throws here, which yields an empty list.
      org.json.JSONArray jsonArray = new JSONArray(jsonString);
      if (jsonArray == null || jsonArray.length() == 0) {
        return items;
      }
      for (int i = 0; i < jsonArray.length(); i++) {
        Item item = new Item();
        org.json.JSONObject obj = jsonArray.optJSONObject(i);
        item.id = obj.optString("id");
        item.pic = obj.optString("picUrl");
        item.price = obj.optString("price");
        item.title = obj.optString("title");
        // getString and getInt throw when actionUrl or sourceID is missing, ending the loop in the
        // catch and returning only the items added so far; the optString fields fall back to empty
        // strings.
        item.actionUrl = obj.getString("actionUrl");
        item.sourceId = obj.getInt("sourceID");

        items.add(item);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return items;
  }
}
