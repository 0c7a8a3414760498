// Stand-in for the trade component engine's lifecycle (com.taobao.android.trade.component.data, not in the tree):
// the hooks that an engine calls while it parses a page; onMakingComponent makes each component.
package com.taobao.android.trade.component.data;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Set;

public interface ComponentLifeCycle {
    void onCreateStart(ComponentEngine engine);

    void onCreateFinish(ComponentEngine engine);

    void onAdjustStart(ComponentEngine engine);

    void onAdjustFinish(ComponentEngine engine);

    void onSubmitStart(ComponentEngine engine);

    void onSubmitFinish(ComponentEngine engine);

    void onValidateStart(ComponentEngine engine);

    void onValidateFinish(ComponentEngine engine);

    void onGenerateQueryDataStart(ComponentEngine engine);

    void onGenerateQueryDataFinish(ComponentEngine engine);

    Component onMakingComponent(JSONObject json, ComponentEngine engine);

    Set<String> getSupportedTypes();

    Set<String> getSupportedTags();

    List<Component> onSplitJoinComponent(Component component, List<Component> components);

    boolean skipValidation(Component component, ComponentEngine engine);
}
