// Stand-in for the A/B test SDK's client interface com.tmall.wireless.ant.Ant: the lookups its
// implementation (the held AntManager) answers.
package com.tmall.wireless.ant;

import com.tmall.wireless.ant.notifier.ComponentListener;
import com.tmall.wireless.ant.notifier.ComponentModuleListener;

public interface Ant {

    void registerComponentListener(String componentId, ComponentListener componentListener);

    void unregisterComponentListener(String componentId);

    void registerComponentModuleListener(String componentId, String moduleId, ComponentModuleListener componentModuleListener);

    void unregisterComponentModuleListener(String componentId, String moduleId);

    int getCurrentVersion();

    String getBucket(String componentId, String moduleId);

    String getBucket(String componentId);

    Boolean getSwitch(String componentId, String moduleId);

    Boolean getSwitch(String componentId, String moduleId, Boolean defaultSwitch);
}
