package com.taobao.weapp.action;

import com.taobao.weapp.action.defaults.CascadeSelectorActionExecutor;
import com.taobao.weapp.action.defaults.ChangeDataActionExecutor;
import com.taobao.weapp.action.defaults.ChangeStyleActionExecutor;
import com.taobao.weapp.action.defaults.DismissPopWindowActionExecutor;
import com.taobao.weapp.action.defaults.OpenBrowserActionExecutor;
import com.taobao.weapp.action.defaults.OpenPopWindowActionExecutor;
import com.taobao.weapp.action.defaults.OpenURLActionExecutor;
import com.taobao.weapp.action.defaults.SendRequestActionExecutor;
import com.taobao.weapp.register.WeAppRegisterType;

/** Stand-in for the WeApp SDK's WeAppActionType (not in the first commit): the built-in actions by the type name a protocol gives. */
public enum WeAppActionType implements WeAppRegisterType<Class<? extends WeAppActionExecutor>> {
    openURL(OpenURLActionExecutor.class), openBrowser(OpenBrowserActionExecutor.class),
    changeData(ChangeDataActionExecutor.class), changeStyle(ChangeStyleActionExecutor.class),
    openPopWindow(OpenPopWindowActionExecutor.class), dismissPopWindow(DismissPopWindowActionExecutor.class),
    cascadeSelector(CascadeSelectorActionExecutor.class), sendRequest(SendRequestActionExecutor.class);

    private final Class<? extends WeAppActionExecutor> executor;

    WeAppActionType(Class<? extends WeAppActionExecutor> executor) {
        this.executor = executor;
    }

    public String getName() {
        return name();
    }

    public boolean isEqualTo(String name) {
        return name().equals(name);
    }

    public Class<? extends WeAppActionExecutor> getType() {
        return executor;
    }
}
