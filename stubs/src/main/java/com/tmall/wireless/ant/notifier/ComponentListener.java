// Stand-in for the A/B test SDK's listener com.tmall.wireless.ant.notifier.ComponentListener.
package com.tmall.wireless.ant.notifier;

public interface ComponentListener {

    void onChange(String component);
}
