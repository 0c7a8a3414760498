/*
 * Holds the settings for loading one image. The source URL is fixed when the object is built, and
 * every other field is public and mutable with its own default. Callers set fields directly, since
 * there are no setters.
 */
package com.tmall.wireless.ui.widget;

import com.tmall.wireless.ui.util.UrlParser;
import com.tmall.wireless.ui.widget.converter.model.FeatureInfo;

public class ImageOptions
{
  public int mCdnHeight;
  public int mCdnWidth;
  /**
   * Final and assigned only in the constructor, so each source URL needs its own options object.
   */
  public final String mSourceUrl;
  public String mTargetUrl;
  public int mWidth = 0;
  public int mHeight = 0;
  public int maxWidth = 620;
  public int maxHeight = 1000;
  public boolean memOnly = false;
  public boolean isOssFile = false;
  public boolean mSkipAutoSize = false;
  public boolean noQulityControl = false;
  public int mMemoryCachePolicy = 11;
  public int mDiskCachePolicy = 2;
  public boolean isHighQuality = false;
  public boolean isPanoramaImage = false;
  public boolean isLocalFile = false;
  public UrlParser imageQulity = null;
  public boolean isHoldBackup = false;
  public String mediatorUrl;
  public String secondaryUrl;
  public FeatureInfo featureConfig;

  public ImageOptions(String sourceUrl)
  {
    this.mSourceUrl = sourceUrl;
  }
}
