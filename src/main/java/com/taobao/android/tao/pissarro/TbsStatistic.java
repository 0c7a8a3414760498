/*
 * Forwards the generic Statistic calls to analytics. Button clicks and custom events go through
 * TBS. Page appear, disappear, name and property updates go to the default UTAnalytics tracker,
 * each with its arguments passed through unchanged.
 */
package com.taobao.android.tao.pissarro;

import com.taobao.android.pissarro.adaptive.stat.Statistic;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.ut.mini.UTAnalytics;

import java.util.Map;

public class TbsStatistic implements Statistic {
    @Override
    public void buttonClicked(String pageName, String buttonName, String... keyAndValues) {
        // Clicks are always recorded with the Button control type, and the key-value strings go
        // through as given.
        TBS.Adv.ctrlClicked(pageName, CT.Button, buttonName, keyAndValues);
    }

    @Override
    public void commitEvent(String pageName, int eventId, Object arg1, Object arg2, Object arg3, String... args) {
        TBS.Ext.commitEvent(pageName, eventId, arg1, arg2, arg3, args);
    }

    @Override
    public void pageAppear(Object object) {
        UTAnalytics.getInstance().getDefaultTracker().pageAppear(object);
    }

    @Override
    public void pageDisAppear(Object object) {
        UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(object);
    }

    @Override
    public void updatePageName(Object object, String pageName) {
        UTAnalytics.getInstance().getDefaultTracker().updatePageName(object, pageName);
    }

    @Override
    public void updatePageProperties(Object object, Map<String, String> map) {
        UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(object, map);
    }
}
