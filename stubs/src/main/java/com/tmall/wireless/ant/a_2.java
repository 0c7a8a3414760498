// Stand-in for the A/B test client com.tmall.wireless.ant.a_2: no experiments are configured, so nothing has a bucket.
package com.tmall.wireless.ant;

public class a_2 {

    private static final a_2 sInstance = new a_2();

    public static a_2 getInstance() {
        return sInstance;
    }

    public String getBucket(String component, String module) {
        return null;
    }

    public String getBucket(String key) {
        return null;
    }
}
