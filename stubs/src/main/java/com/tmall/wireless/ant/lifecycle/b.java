// Stand-in for the A/B test client lifecycle com.tmall.wireless.ant.lifecycle.b: no experiment server, so no experiments.
package com.tmall.wireless.ant.lifecycle;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class b {

    private static final b sInstance = new b();

    public static b getInstance() {
        return sInstance;
    }

    public void init(Application application, FetchModel model) {
    }

    public String getExperiments(String component, String module) {
        return null;
    }

    public List<String> getBucketsByComponent(String component) {
        return new ArrayList<String>();
    }
}
