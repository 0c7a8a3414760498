/*
 * Forwards UGC tracking calls to the TBS and UT analytics libraries. Page appear, disappear, name
 * and property calls go to the UT default tracker, while clicks and custom events go to TBS. The
 * last page name set through updatePageName is cached so that getCurPageName can answer without
 * asking the tracker.
 */
package com.taobao.tbugc.adapter;

import android.text.TextUtils;

import com.taobao.android.ugc.adapter.IStatisticAdapter;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTPageHitHelper;

import java.util.Map;

public class StatisticAdapter implements IStatisticAdapter {

    /**
     * Holds only the most recent name given to updatePageName, whichever page it was set for.
     */
    private String pageName;


    @Override
    public void buttonClicked(String spm, String properties, String... keyValuePair) {
        TBS.Adv.ctrlClicked(spm, CT.Button, properties, keyValuePair);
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
    public void updatePageName(Object activity, String pageName) {
        UTAnalytics.getInstance().getDefaultTracker().updatePageName(activity, pageName);
        this.pageName = pageName;
    }

    @Override
    public void updatePageProperties(Object activity, Map<String, String> properties) {
        UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(activity,properties);
    }

    @Override
    public String getCurPageName() {
        // A null or empty cached name falls back to the UT page hit helper, and its answer is
        // cached in turn, so an empty answer leads to another lookup on the next call.
        if (TextUtils.isEmpty(pageName)){
            pageName = UTPageHitHelper.getInstance().getCurrentPageName();
        }
        return pageName;
    }

    @Override
    public void commitEvent(String pageName, int eventId, Object arg1, Object arg2, Object arg3, String... keyValuePair) {
        TBS.Ext.commitEvent(pageName, eventId, arg1, arg2, arg3, keyValuePair);
    }
}
