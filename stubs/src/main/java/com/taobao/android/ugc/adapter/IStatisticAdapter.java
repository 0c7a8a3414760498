// Stand-in for the UGC engine's statistics adapter interface (com.taobao.android.ugc.adapter): the app's StatisticAdapter fills it.
package com.taobao.android.ugc.adapter;

import java.util.Map;

public interface IStatisticAdapter {
    void buttonClicked(String spm, String properties, String... keyValuePair);

    void pageAppear(Object object);

    void pageDisAppear(Object object);

    void updatePageName(Object activity, String pageName);

    void updatePageProperties(Object activity, Map<String, String> properties);

    String getCurPageName();

    void commitEvent(String pageName, int eventId, Object arg1, Object arg2, Object arg3, String... keyValuePair);
}
