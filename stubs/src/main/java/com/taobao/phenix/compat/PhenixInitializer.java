// Stand-in for Phenix's app setup (com.taobao.phenix.compat): no caches, schedulers or network stack; images are fetched from the server stand-in.
package com.taobao.phenix.compat;

import android.app.Application;

import com.taobao.phenix.intf.Phenix;

import localserver.LocalServer;

public class PhenixInitializer {
    public void init(Application application, Object options) {
        Phenix.setImageSource(url -> LocalServer.get().fetch(url));
    }
}
