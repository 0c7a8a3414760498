// Stand-in for the DW video SDK's proxy cache type com.taobao.avplayer.cache.library.file.DiskUsage (the cache's size
// policy); a type only: the proxy cache server is a stand-in that keeps nothing.
package com.taobao.avplayer.cache.library.file;

public interface DiskUsage {
}
