package com.taobao.ju.android.analytics;

import android.app.Activity;

import com.taobao.ju.android.providers.ABTestBridge;
import com.taobao.ju.track.JTrack;
import com.tmall.wireless.ant.lifecycle.AntFacade;

/**
 * The user track's view of the A/B tests: a component's experiments through the injected provider,
 * a page's experiments and their registration on the page through the A/B SDK.
 */
public class ABTestTracker {

    public static String getExperiments(String component, String module) {
        return ABTestBridge.getExperiments(component, module);
    }

    public static String getExperimentsByPageName(Activity activity) {
        return getExperimentsByPageName(JTrack.Page.getPageName(activity));
    }

    public static String getExperimentsByPageName(String pageName) {
        return AntFacade.getInstance().getExperimentsByPageName(pageName);
    }

    public static void registerABTestInfoOnPage(String pageName) {
        AntFacade.getTrackerInstance().registerABTestInfoOnPage(pageName);
    }
}
