// Stand-in for Phenix's app setup (com.taobao.phenix.compat): no caches, schedulers or network stack; images are fetched from the server stand-in, a file path's from the disk.
package com.taobao.phenix.compat;

import android.app.Application;

import com.taobao.phenix.intf.Phenix;

import localserver.LocalServer;

public class PhenixInitializer {
    public void init(Application application, Object options) {
        Phenix.setImageSource(url -> url.startsWith("/") ? java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(url)) : LocalServer.get().fetch(url));
    }
}
