// Stand-in for the A/B test client's lifecycle facade com.tmall.wireless.ant.lifecycle.b: hands on to the held
// AntManager (the SDK's lifecycle implementation); the pull model asks the server for the experiments at the start.
package com.tmall.wireless.ant.lifecycle;

import android.app.Application;

import com.tmall.wireless.ant.internal.AntManager;

import java.util.List;

public class b {

    private static final b sInstance = new b();

    public static b getInstance() {
        return sInstance;
    }

    public void init(Application application, FetchModel model) {
        AntManager.getInstance().init(application);
        if (model == FetchModel.PULL) {
            AntManager.getInstance().updateAntData();
        }
    }

    public String getExperiments(String component, String module) {
        return AntManager.getInstance().getExperiments(component, module);
    }

    public List<String> getBucketsByComponent(String component) {
        return AntManager.getInstance().getBucketsByComponent(component);
    }
}
