// Stand-in for the UGC engine's tracking adapter interface (com.taobao.android.ugc.adapter), which the app fills.
package com.taobao.android.ugc.adapter;

import java.util.Map;

public interface IStatisticAdapter {

    void buttonClicked(String spm, String properties, String... keyValuePair);

    void pageAppear(Object page);

    void pageDisAppear(Object page);

    void updatePageName(Object page, String pageName);

    void updatePageProperties(Object page, Map<String, String> properties);

    String getCurPageName();

    void commitEvent(String pageName, int eventId, Object arg1, Object arg2, Object arg3, String... keyValuePair);
}
