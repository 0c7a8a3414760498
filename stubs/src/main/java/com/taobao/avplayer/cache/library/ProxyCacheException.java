// Stand-in for the video SDK's proxy-cache failure, which its held Source interface declares (no proxy cache runs here).
package com.taobao.avplayer.cache.library;

public class ProxyCacheException extends Exception {
}
