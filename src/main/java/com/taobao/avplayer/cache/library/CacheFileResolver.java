/*
 * Resolves where a URL's cached data lives: the name generator turns the URL into a file name,
 * which is placed under the cache directory.
 */
package com.taobao.avplayer.cache.library;

import com.taobao.avplayer.cache.library.file.DiskUsage;
import com.taobao.avplayer.cache.library.file.FileNameGenerator;

import java.io.File;

class CacheFileResolver {

    public final File cacheDirectory;
    public final FileNameGenerator nameGenerator;
    public final DiskUsage diskUsage;

    CacheFileResolver(File cacheDirectory, FileNameGenerator nameGenerator, DiskUsage diskUsage) {
        this.cacheDirectory = cacheDirectory;
        this.nameGenerator = nameGenerator;
        this.diskUsage = diskUsage;
    }

    /**
     * The returned File is only a path, so nothing here creates the file or checks that it exists
     * on disk.
     */
    File getCacheFile(String url) {
        String name = nameGenerator.generate(url);
        return new File(cacheDirectory, name);
    }

}
