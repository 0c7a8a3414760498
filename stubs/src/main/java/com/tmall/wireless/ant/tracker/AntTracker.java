// Stand-in for the A/B test SDK's tracking interface com.tmall.wireless.ant.tracker.AntTracker.
package com.tmall.wireless.ant.tracker;

import java.util.Map;

public interface AntTracker {

    void updateExtInfoOnPage(Object object);

    void registerABTestInfoOnPage(String info);

    void registerCustomABTestInfoOnPage(String info);

    void registerExtInfoOnPage(Map<String, String> exts);
}
