package com.taobao.weapp.action;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;

/** Stand-in for the WeApp SDK's WeAppAction (not in the first commit): an action that a component runs. */
public interface WeAppAction {
    boolean execute(WeAppComponent component, WeAppActionDO action);
}
