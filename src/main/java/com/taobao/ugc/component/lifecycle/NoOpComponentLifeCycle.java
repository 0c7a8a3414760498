/*
 * A ComponentLifeCycle whose create, adjust, submit, validate and query-data hooks do nothing, so
 * an engine can run without custom behavior. Every component JSON becomes a DefaultComponent. The
 * supported types, tags and split-join result are all null, and validation is never skipped.
 */
package com.taobao.ugc.component.lifecycle;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.component.data.Component;
import com.taobao.android.trade.component.data.ComponentEngine;
import com.taobao.android.trade.component.data.ComponentLifeCycle;

import java.util.List;
import java.util.Set;

public class NoOpComponentLifeCycle implements ComponentLifeCycle {

    @Override
    public void onCreateStart(ComponentEngine engine) {
    }

    @Override
    public void onCreateFinish(ComponentEngine engine) {

    }

    @Override
    public void onAdjustStart(ComponentEngine engine) {

    }

    @Override
    public void onAdjustFinish(ComponentEngine engine) {

    }

    @Override
    public void onSubmitStart(ComponentEngine engine) {

    }

    @Override
    public void onSubmitFinish(ComponentEngine engine) {

    }

    @Override
    public void onValidateStart(ComponentEngine engine) {

    }

    @Override
    public void onValidateFinish(ComponentEngine engine) {

    }

    @Override
    public void onGenerateQueryDataStart(ComponentEngine engine) {

    }

    @Override
    public void onGenerateQueryDataFinish(ComponentEngine engine) {

    }

    @Override
    public Component onMakingComponent(JSONObject json, ComponentEngine engine) {
        // No type or tag dispatch: the JSON and engine go unchanged into a DefaultComponent.
        return new DefaultComponent(json, engine);
    }

    @Override
    public Set<String> getSupportedTypes() {
        // Null, not an empty set; the same holds for getSupportedTags and onSplitJoinComponent, so
        // callers must allow for null.
        return null;
    }

    @Override
    public Set<String> getSupportedTags() {
        return null;
    }

    @Override
    public List<Component> onSplitJoinComponent(Component component, List<Component> components) {
        return null;
    }

    @Override
    public boolean skipValidation(Component component, ComponentEngine engine) {
        // Every component goes through validation.
        return false;
    }
}
