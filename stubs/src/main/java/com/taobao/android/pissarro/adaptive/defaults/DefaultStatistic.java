// Stand-in for the photo picker's default tracking (com.taobao.android.pissarro.adaptive.defaults, not in the tree):
// used when the app hands it none; tracks nothing.
package com.taobao.android.pissarro.adaptive.defaults;

import com.taobao.android.pissarro.adaptive.stat.Statistic;

import java.util.Map;

public class DefaultStatistic implements Statistic {
    public void buttonClicked(String pageName, String buttonName, String... keyAndValues) {
    }

    public void commitEvent(String pageName, int eventId, Object arg1, Object arg2, Object arg3, String... args) {
    }

    public void pageAppear(Object object) {
    }

    public void pageDisAppear(Object object) {
    }

    public void updatePageName(Object object, String pageName) {
    }

    public void updatePageProperties(Object object, Map<String, String> map) {
    }
}
