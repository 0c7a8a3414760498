/*
 * Turns block JSON into views. build wraps a top-level block in a BoxData with zero offsets and
 * the screen width, then buildByType picks a builder by the "type" string. The group and array
 * builders call buildByType again for their children. An empty or unknown type, or a null block,
 * yields an empty FrameLayout.
 */
package com.taobao.ju.android.bulldozer.ui.box;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.sdk.util.DisplayUtils;

public class BoxFactory {
  public static View build(Context context, JSONObject blockJson, String exposeBlock) {
    if (blockJson != null) {
      String type = blockJson.getString("type");
      if (!TextUtils.isEmpty(type)) {
        BoxFactory.BoxData sBoxData = new BoxData();
        sBoxData.left = 0;
        sBoxData.top = 0;
        sBoxData.data = blockJson;
        // Only the width is seeded. Height stays 0, so top-level group, banner and button boxes
        // get zero height.
        sBoxData.width = DisplayUtils.getScreenWidth(context);
        return BoxFactory.buildByType(
            context, null, sBoxData, type, exposeBlock
        );
      }
    }
    return new FrameLayout(context);
  }

  static View buildByType(Context context, ViewGroup.MarginLayoutParams mlp,
                          BoxData sBoxData, String type, String exposeBlock) {
    if (!TextUtils.isEmpty(type)) {
      // An unrecognized non-empty type falls through to the empty FrameLayout below without
      // logging.
      switch (type) {
        case "group":
          return BGroup.build(context, mlp, sBoxData, exposeBlock);

        case "array":
          return BArray.build(context, mlp, sBoxData, exposeBlock);

        case "banner":
          return BBanner.build(context, mlp, sBoxData, exposeBlock);

        case "button":
          return BButton.build(context, mlp, sBoxData, exposeBlock);
      }
    } else {
      Log.w("box", "unknow box type");
    }
    return new FrameLayout(context);
  }

  /**
   * Returns the default when obj is null, the key is absent, or the value cannot be read as an
   * integer. A null value throws when unboxed, and that exception is caught here too.
   */
  static int getIntOrDefault(JSONObject obj, String key, int defaultValue) {
    int dWidth = defaultValue;
    if (obj != null && obj.containsKey(key)) {
      try {
        dWidth = obj.getInteger(key);
      } catch (Exception e) {
      }
    }
    return dWidth;
  }

  /**
   * Carries a block's JSON together with its pixel offsets and size, already scaled by the parent
   * builder.
   */
  static class BoxData {
    public JSONObject data;
    public int left;
    public int top;
    public int width;
    public int height;
  }
}
