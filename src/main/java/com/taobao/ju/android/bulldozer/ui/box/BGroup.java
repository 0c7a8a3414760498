/*
 * Places child blocks at absolute positions inside a FrameLayout sized to the box. The group can
 * be painted with a background color and covered by a full-size background image drawn beneath the
 * children. Each child's "position" array of left, top, width and height is scaled from the
 * group's declared "width" to its actual width, then built through BoxFactory, which may recurse
 * into nested groups or columns.
 */
package com.taobao.ju.android.bulldozer.ui.box;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class BGroup {
  public static View build(final Context context, ViewGroup.MarginLayoutParams params,
                           BoxFactory.BoxData boxData, String exposeBlock) {
    FrameLayout frameLayout = new FrameLayout(context);
    // Unlike BArray, the group takes a fixed height from the box rather than wrapping its content.
    if (params == null) {
      params = new ViewGroup.MarginLayoutParams(boxData.width, boxData.height);
    } else {
      params.width = boxData.width;
      params.height = boxData.height;
    }
    params.leftMargin = boxData.left;
    params.topMargin = boxData.top;
    frameLayout.setLayoutParams(params);
    if (boxData.data != null && boxData.data.containsKey("bgColor")) {
      String color = boxData.data.getString("bgColor");
      if (!TextUtils.isEmpty(color)) {
        // A missing hash is added, so "FF0000" becomes "#FF0000" before parsing.
        if (!color.startsWith("#")) {
          color = "#" + color;
        }
        frameLayout.setBackgroundColor(ColorParser.parseColor(color));
      }
    }
    if (boxData.data != null && boxData.data.containsKey("bgImage")) {
      String image = boxData.data.getString("bgImage");
      if (!TextUtils.isEmpty(image)) {
        TUrlImageView frame = new TUrlImageView(context);
        frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(image) && image.toLowerCase().contains(".gif")) {
          frame.setSkipAutoSize(true);
        }
        frame.setImageUrl(image);
        // The background image is added before any block, so every child drawn later sits on top
        // of it.
        frameLayout.addView(frame,
            new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        );
      }
    }
    if (boxData.data != null && boxData.data.containsKey("blocks")) {
      JSONArray blocks = null;
      try {
        blocks = boxData.data.getJSONArray("blocks");
      } catch (Exception e) {
      }
      if (blocks != null) {
        // The ratio is actual width over the group's declared "width". For example, 1080/750 gives
        // 1.44, and a child at [10,20,100,50] becomes left 14, top 28, width 144, height 72, with
        // fractions truncated by the int cast. A missing or zero width means no scaling.
        int dWidth = BoxFactory.getIntOrDefault(boxData.data, "width", 0);
        float ratio;
        if (dWidth == 0) {
          ratio = 1.0f;
        } else {
          ratio = (float) boxData.width / dWidth;
        }
        for (int i = 0; i < blocks.size(); i++) {
          JSONObject blocksBodyObj = blocks.getJSONObject(i);
          JSONArray positionVec = blocksBodyObj.getJSONArray("position");
          int left = positionVec.getInteger(0);
          int top = positionVec.getInteger(1);
          int width = positionVec.getInteger(2);
          int height = positionVec.getInteger(3);
          String type = blocksBodyObj.getString("type");
          BoxFactory.BoxData sBoxData = new BoxFactory.BoxData();
          sBoxData.data = blocksBodyObj;
          sBoxData.left = (int) (left * ratio);
          sBoxData.top = (int) (top * ratio);
          sBoxData.width = (int) (width * ratio);
          sBoxData.height = (int) (height * ratio);
          // The child's builder overwrites these wrap sizes with its scaled width and height, and
          // sets its margins. With NO_GRAVITY, those margins act as offsets from the top-left
          // corner.
          FrameLayout.LayoutParams fp =
              new FrameLayout.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT
              );
          fp.gravity = Gravity.NO_GRAVITY;
          frameLayout.addView(BoxFactory.buildByType(context, fp, sBoxData, type, exposeBlock));
        }
      }
    }
    return frameLayout;
  }
}
