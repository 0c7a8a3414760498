// Stand-in for Phenix's app setup (com.taobao.phenix.compat): the stand-in loader has no caches, schedulers or network stack to configure.
package com.taobao.phenix.compat;

import android.app.Application;

public class PhenixInitializer {
    public void init(Application application, Object options) {
    }
}
