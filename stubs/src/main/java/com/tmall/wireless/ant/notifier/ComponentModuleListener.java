// Stand-in for the A/B test SDK's listener com.tmall.wireless.ant.notifier.ComponentModuleListener.
package com.tmall.wireless.ant.notifier;

public interface ComponentModuleListener {

    void onChange(String component, String module);
}
