// Stand-in for the UGC engine's component context (com.taobao.android.ugc, not in the tree): a component's data
// and its children; the held com.taobao.ugc.component.ComponentContextNode implements it.
package com.taobao.android.ugc.component;

import com.taobao.android.ugc.IComponentWrapper;

import java.util.List;

public interface IComponentContext extends IComponentWrapper {
    String getStyleJSONString();

    List<IComponentContext> getChildrenContext();

    void addContext(IComponentContext context);
}
