/*
 * Turns an item id and an area id into a request parameter map.
 */
package com.taobao.android.detail.sdk.request.area;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

public class ItemAreaParams implements MtopRequestParams {

  private String itemId;

  private String areaId;

  public ItemAreaParams(String itemId, String areaId) {
    this.itemId = itemId;
    this.areaId = areaId;
  }

  @Override
  public HashMap<String, String> toMap() {
    HashMap<String, String> map = new HashMap<String, String>();

    // Only null is skipped here, so an empty string is still sent, unlike the TextUtils checks in
    // BasicQuerySupportedAreaListRequestParams.
    if (itemId != null) {
      map.put("itemId", itemId);
    }

    if (areaId != null) {
      map.put("areaId", areaId);
    }

    return map;
  }
}
