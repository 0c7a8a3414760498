// Stand-in for AliWeex's adapter registry (com.alibaba.aliweex): the name under which aliweex's modules read the
// adapters that the app's start hands AliWeex (AliWeex.initWithConfig); an adapter that the app gives none of is null.
package com.alibaba.aliweex;

import com.alibaba.aliweex.adapter.IAliPayModuleAdapter;
import com.alibaba.aliweex.adapter.IEventModuleAdapter;
import com.alibaba.aliweex.adapter.IPageInfoModuleAdapter;
import com.alibaba.aliweex.adapter.IShareModuleAdapter;
import com.alibaba.aliweex.adapter.IUserModuleAdapter;

public class AdapterManager {
    private static final AdapterManager INSTANCE = new AdapterManager();

    public static AdapterManager getInstance() {
        return INSTANCE;
    }

    public IUserModuleAdapter getUserModuleAdapter() {
        return AliWeex.getInstance().config().userModuleAdapter;
    }

    public IShareModuleAdapter getShareModuleAdapter() {
        return AliWeex.getInstance().config().shareModuleAdapter;
    }

    public IEventModuleAdapter getEventModuleAdapter() {
        return AliWeex.getInstance().config().eventModuleAdapter;
    }

    public IPageInfoModuleAdapter getPageInfoModuleAdapter() {
        return AliWeex.getInstance().config().pageInfoModuleAdapter;
    }

    public IAliPayModuleAdapter getAliPayModuleAdapter() {
        return AliWeex.getInstance().config().aliPayModuleAdapter;
    }
}
