// Stand-in for the photo picker's tracking port (com.taobao.android.pissarro.adaptive.stat, not in the tree).
package com.taobao.android.pissarro.adaptive.stat;

import java.util.Map;

public interface Statistic {
    void buttonClicked(String pageName, String buttonName, String... keyAndValues);

    void commitEvent(String pageName, int eventId, Object arg1, Object arg2, Object arg3, String... args);

    void pageAppear(Object object);

    void pageDisAppear(Object object);

    void updatePageName(Object object, String pageName);

    void updatePageProperties(Object object, Map<String, String> map);
}
