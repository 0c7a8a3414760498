// Stand-in for the A/B test client com.tmall.wireless.ant.a_2: hands on to the held AntManager, which answers a
// component's bucket and rewrites a url that an experiment names.
package com.tmall.wireless.ant;

import com.tmall.wireless.ant.internal.AntManager;

public class a_2 {

    private static final a_2 sInstance = new a_2();

    public static a_2 getInstance() {
        return sInstance;
    }

    public String getBucket(String component, String module) {
        return AntManager.getInstance().getBucket(component, module);
    }

    public String getBucket(String key) {
        return AntManager.getInstance().getBucket(key);
    }
}
