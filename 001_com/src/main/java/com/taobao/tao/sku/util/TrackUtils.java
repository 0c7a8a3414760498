/*
 * Forwards control-click tracking events to the adapter taken from AdapterRegistry. Both public
 * methods merge the varargs and the map into one array through buildParams, and ctrlClicked passes
 * a null page name. If the registry supplied no adapter, both calls do nothing.
 */
package com.taobao.tao.sku.util;

import com.alibaba.taodetail.AdapterRegistry;
import com.alibaba.taodetail.base.adapter.optional.ITrackAdapter;
import com.alibaba.taodetail.base.track.TrackType;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrackUtils
{
  /**
   * Read once when the class initializes, so an adapter registered later is not picked up here.
   */
  private static ITrackAdapter trackAdapter = AdapterRegistry.getTrackAdapter();

  public TrackUtils()
  {
    // Never runs; only keeps a reference to Verifier
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  // Joins the plain args and the map entries as "key=value" into one array
  private static String[] buildParams(Map<String, String> paramMap, String... args)
  {
    // Varargs called with no extra arguments arrive as an empty array, not null, so null comes
    // back only when args is passed explicitly as null and the map is null too.
    if ((paramMap == null) && (args == null))
      return null;
    List<String> params = new ArrayList();
    if (args != null)
    {
      for (String arg : args)
        params.add(arg);
    }
    if (paramMap != null)
    {
      for (String key : paramMap.keySet())
        params.add(key + "=" + (String)paramMap.get(key));
    }
    // Plain args come first, then map entries in the map's iteration order. For example, args
    // {"a"} and map {k: v} give {"a", "k=v"}.
    return (String[])params.toArray(new String[params.size()]);
  }

  public static void ctrlClicked(TrackType trackType, String controlName, Map<String, String> paramMap, String... args)
  {
    if (trackAdapter != null)
      trackAdapter.ctrlClickedOnPage(null, trackType, controlName, buildParams(paramMap, args));
  }

  public static void ctrlClickedOnPage(String pageName, TrackType trackType, String controlName, Map<String, String> paramMap, String... args)
  {
    if (trackAdapter != null)
      trackAdapter.ctrlClickedOnPage(pageName, trackType, controlName, buildParams(paramMap, args));
  }
}
