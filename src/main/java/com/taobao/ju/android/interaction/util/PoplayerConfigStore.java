/*
 * Keeps poplayer configs keyed by uuid in a synchronized map and merges the stored uuids into a
 * comma-separated set string. Only storing a non-empty uuid and config calls
 * notifyPoplayerDataChange; removal sends no notification.
 */
package com.taobao.ju.android.interaction.util;

import android.text.TextUtils;

import com.taobao.ju.android.inject.InteractSDKInjectTarget;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PoplayerConfigStore
{
  private Map<String, String> poplayerMap = Collections.synchronizedMap(new HashMap<String, String>());

  /**
   * Appends every stored uuid that has a non-empty config to the given set. For example, "a" with
   * stored b and c gives "a,b,c", in the map's iteration order. When the map is empty the input is
   * returned unchanged, even if it is null.
   */
  public String configPoplayerSet(String poplayerSet)
  {
    if ((this.poplayerMap != null) && (this.poplayerMap.size() > 0))
    {
      if (poplayerSet == null)
        poplayerSet = "";
      StringBuilder builder = new StringBuilder();
      boolean hasItem = false;
      if (poplayerSet.length() > 0)
      {
        hasItem = true;
        builder.append(poplayerSet);
      }
      for (Map.Entry<String, String> entry : this.poplayerMap.entrySet())
      {
        if ((entry != null) && (!TextUtils.isEmpty(entry.getKey())) && (!TextUtils.isEmpty(entry.getValue())))
        {
          // hasItem keeps a comma from leading the result when the incoming set was empty.
          if (hasItem)
            builder.append(",");
          builder.append(entry.getKey());
          hasItem = true;
        }
      }
      poplayerSet = builder.toString();
    }
    return poplayerSet;
  }

  public String getConfigPoplayerByUuid(String uuid)
  {
    String config = null;
    if (this.poplayerMap != null)
      config = this.poplayerMap.get(uuid);
    return config;
  }

  public void removePoplayerMap(String uuid)
  {
    if ((!TextUtils.isEmpty(uuid)) && (this.poplayerMap != null))
      this.poplayerMap.remove(uuid);
  }

  public void setPoplayerMapAndNotify(String uuid, String config)
  {
    // An empty uuid or config is dropped silently, with no notification.
    if ((!TextUtils.isEmpty(uuid)) && (!TextUtils.isEmpty(config)) && (this.poplayerMap != null))
    {
      this.poplayerMap.put(uuid, config);
      InteractSDKInjectTarget.notifyPoplayerDataChange();
    }
  }
}
