/*
 * Turns a crop spec string into settings on a PublishConfig, changes that config in place and
 * returns the same object.
 */
package com.taobao.ugc.utils;

import android.text.TextUtils;

import com.taobao.interact.publish.service.AspectRatio;
import com.taobao.interact.publish.service.PublishConfig;

public class CropConfigUtils {

  /**
   * value = "3,2" or "any"
   */
  public static PublishConfig convert(PublishConfig config, String value) {
    // Null or empty turns cropping off; "any" turns it on with no fixed ratio.
    if (TextUtils.isEmpty(value)) {
      config.setRequestCrop(false);
    } else {
      if ("any".equalsIgnoreCase(value.trim())) {
        config.setRequestCrop(true);
      } else {
        int[] widhtHeightArrays = parseIntArray(value);
        int width = widhtHeightArrays[0];
        int height = widhtHeightArrays[1];
        // "3,2" yields AspectRatio(3, 2); a zero part, as from "3" or "3,x", leaves the config
        // untouched.
        if (width != 0 && height != 0) {
          config.setRequestCrop(true);
          config.setAspectRatio(new AspectRatio(width, height));
        }
      }
    }
    return config;
  }

  // 3,2
  public static int[] parseIntArray(String str) {
    int[] sizeArrays = new int[2];
    str = str.trim();
    String[] array = str.split(",");

    // Fewer than two comma parts return {0, 0}, and each part that fails to parse stays 0.
    if (array.length >= 2) {
      try {
        String sizeStr = array[0];
        sizeArrays[0] = Integer.parseInt(sizeStr.trim());
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        String sizeStr = array[1];
        sizeArrays[1] = Integer.parseInt(sizeStr.trim());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return sizeArrays;
  }
}
