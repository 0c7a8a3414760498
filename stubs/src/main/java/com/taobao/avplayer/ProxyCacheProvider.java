// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the one caching proxy of the process.
package com.taobao.avplayer;

import android.content.Context;

import com.taobao.avplayer.cache.library.HttpProxyCacheServer;

public class ProxyCacheProvider {
    private static HttpProxyCacheServer proxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer();
        }
        return proxy;
    }
}
