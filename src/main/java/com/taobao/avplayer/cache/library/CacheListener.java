package com.taobao.avplayer.cache.library;

import java.io.File;

/**
 * Listener for availability cache for {@link File}.
 */
public interface CacheListener {
    /**
     * Reports how much of url's content is stored in cacheFile.
     */
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
