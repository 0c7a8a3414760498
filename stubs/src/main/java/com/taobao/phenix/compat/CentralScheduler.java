// Stand-in for the app's shared thread pool as Phenix sees it (com.taobao.phenix.compat): the stand-in loads on its own threads.
package com.taobao.phenix.compat;

public class CentralScheduler {
    private static final CentralScheduler instance = new CentralScheduler();

    public static CentralScheduler getInstance() {
        return instance;
    }
}
