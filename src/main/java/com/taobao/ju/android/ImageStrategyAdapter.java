/*
 * Answers image-loading strategy queries: config lookups always return the caller's default, the
 * network counts as slow whenever it is not Wi-Fi, and WebP support is the flag fixed at
 * construction.
 */
package com.taobao.ju.android;

import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.tao.image.IImageStrategySupport;

class ImageStrategyAdapter
    implements IImageStrategySupport
{
    final boolean webPSupported;
    
    ImageStrategyAdapter(JuAppExt ext, boolean webPSupported)
    {
        this.webPSupported = webPSupported;
    }
    
    public String getConfigString(String group, String key, String defaultValue)
    {
        return defaultValue;
    }
    
    public boolean isNetworkSlow()
    {
        return !NetworkUtil.isWifi();
    }
    
    public boolean isSupportWebP()
    {
        return this.webPSupported;
    }
}
