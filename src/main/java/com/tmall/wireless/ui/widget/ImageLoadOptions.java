/*
 * Mutable holder of settings for one image load: only the source URL is fixed at construction, and
 * every other public field keeps its default until a caller assigns it.
 */
package com.tmall.wireless.ui.widget;

import com.tmall.wireless.ui.util.ImageQuality;
import com.tmall.wireless.ui.widget.converter.config.FeatureConfig;

public class ImageLoadOptions {
	
	public final String mSourceUrl;
	public int mWidth = 0, mHeight = 0, maxWidth = 620, maxHeight = 1000;
	public boolean memOnly = false, isOssFile = false, mSkipAutoSize = false,noQulityControl = false;
    public int mMemoryCachePolicy = 11;
    public int mDiskCachePolicy = 2;
	public FeatureConfig featureConfig;
	public String secondaryUrl;
	public boolean isHighQuality = false;
    public boolean isPanoramaImage = false;
    public boolean isLocalFile = false;

    /**
     * imageQulity stays null unless a caller sets one, so readers must handle null.
     */
    public ImageQuality imageQulity = null;
    public String mediatorUrl;
    public boolean isHoldBackup = false;
    public String mTargetUrl;
    public int mCdnWidth;
    public int mCdnHeight;




    public ImageLoadOptions(String url) {
		this.mSourceUrl = url;
	}

}
