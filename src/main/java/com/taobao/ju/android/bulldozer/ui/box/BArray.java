/*
 * Stacks the child blocks listed under "blocks" vertically in a LinearLayout. The column takes the
 * box's width and left/top offsets, and its height wraps the children. Each child is built through
 * BoxFactory.buildByType, which dispatches on the child's "type" and may call back into this class
 * or into BGroup, so nested layouts are built depth-first.
 */
package com.taobao.ju.android.bulldozer.ui.box;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class BArray {
  public static View build(final Context context, ViewGroup.MarginLayoutParams params,
                           BoxFactory.BoxData boxData, String exposeBlock) {
    LinearLayout linearLayout = new LinearLayout(context);
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.setBaselineAligned(false);
    // Caller-supplied params are reused. Only the width and margins are overwritten, so any height
    // the caller set is kept.
    if (params == null) {
      params = new ViewGroup.MarginLayoutParams(boxData.width, ViewGroup.LayoutParams.WRAP_CONTENT);
    } else {
      params.width = boxData.width;
    }
    params.leftMargin = boxData.left;
    params.topMargin = boxData.top;
    linearLayout.setLayoutParams(params);
    if (boxData.data != null && boxData.data.containsKey("blocks")) {
      JSONArray blocks = null;
      // A "blocks" value that cannot be read as a JSON array is swallowed here and leaves blocks
      // null, so the column stays empty.
      try {
        blocks = boxData.data.getJSONArray("blocks");
      } catch (Exception e) {
      }
      if (blocks != null) {
        for (int i = 0; i < blocks.size(); i++) {
          JSONObject block = blocks.getJSONObject(i);
          int iHeight = BoxFactory.getIntOrDefault(block, "height", 0);
          int iWidth = BoxFactory.getIntOrDefault(block, "width", 0);
          float ratio;
          // A block's height is scaled by column width over the block's declared width. For
          // example, a 750x300 block in a 1080-pixel column gives ratio 1.44 and height 432. A
          // missing or zero width keeps the declared height.
          if (iWidth == 0) {
            ratio = 1.0f;
          } else {
            ratio = (float) boxData.width / iWidth;
          }
          String type = block.getString("type");
          BoxFactory.BoxData sBoxData = new BoxFactory.BoxData();
          sBoxData.data = block;
          sBoxData.left = 0;
          sBoxData.top = 0;
          // Every child spans the full column width whatever width it declares. Only its height
          // follows the block.
          sBoxData.width = boxData.width;
          sBoxData.height = (int) (iHeight * ratio);
          linearLayout.addView(
              BoxFactory.buildByType(
                  context, new LinearLayout.LayoutParams(
                      ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                  ), sBoxData, type, exposeBlock
              )
          );
        }
      }
    }
    return linearLayout;
  }
}
