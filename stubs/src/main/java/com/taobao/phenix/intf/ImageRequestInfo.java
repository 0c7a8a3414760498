// Stand-in for the older Phenix engine's request record (com.taobao.phenix.intf.ImageRequestInfo, in no part): the
// images to show while loading and on failure, the transformation, and the memory cache that keeps loaded images.
package com.taobao.phenix.intf;

import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;
import java.util.Map;

public class ImageRequestInfo {
    private static final Map<String, BitmapDrawable> MEMORY_CACHE = new HashMap<String, BitmapDrawable>();

    public String url;
    public int placeholderResId;
    public int errorResId;
    public ITransformation transformation;

    /** Keeps the loaded image in memory under the request's url. */
    public void cacheDrawable(BitmapDrawable drawable) {
        synchronized (MEMORY_CACHE) {
            MEMORY_CACHE.put(url, drawable);
        }
    }
}
