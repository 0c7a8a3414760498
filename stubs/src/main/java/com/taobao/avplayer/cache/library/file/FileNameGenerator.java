// Stand-in for the DW video SDK's proxy cache type com.taobao.avplayer.cache.library.file.FileNameGenerator: names a
// url's cache file (the proxy cache server is a stand-in that keeps nothing, so no generator is made).
package com.taobao.avplayer.cache.library.file;

public interface FileNameGenerator {
    String generate(String url);
}
