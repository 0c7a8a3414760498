/*
 * Keeps one process-wide map from a page's name to a bucket string, reached through a lazily
 * created singleton. TMStaUtil.createSpmCnt reads it to add the bucket to a page's spm value.
 */
package com.tmall.wireless.util;

import android.support.v4.util.ArrayMap;

public class AirTrackManager
{
  private static final ArrayMap<String, String> pageBuckets = new ArrayMap();

  private AirTrackManager()
  {
  }

  public static AirTrackManager getInstance()
  {
    return Holder.INSTANCE;
  }

  public synchronized void addAirTrackPageBucket(ITMStaPage paramITMStaPage, String paramString)
  {
    if (paramITMStaPage != null)
      pageBuckets.put(paramITMStaPage.getPageName(), paramString);
  }

  public synchronized void removeAirTrackPageBucket(ITMStaPage paramITMStaPage)
  {
    if (paramITMStaPage != null)
      pageBuckets.remove(paramITMStaPage.getPageName());
  }

  public synchronized String getAirTrackPageBucket(ITMStaPage paramITMStaPage)
  {
    // A null page yields "", but a page whose name has no stored bucket yields null from the map.
    return paramITMStaPage != null ? pageBuckets.get(paramITMStaPage.getPageName()) : "";
  }

  private static class Holder
  {
    public static final AirTrackManager INSTANCE = new AirTrackManager();
  }
}
