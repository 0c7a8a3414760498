/*
 * Plugs into the component engine's lifecycle with all ten start/finish hooks left empty, so its
 * only effects are building every component as a UgcComponent, performing no split or join, and
 * never skipping validation.
 */
package com.taobao.ugc.component.lifecycle;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.component.data.Component;
import com.taobao.android.trade.component.data.ComponentEngine;
import com.taobao.android.trade.component.data.ComponentLifeCycle;

import java.util.List;
import java.util.Set;

public class UgcComponentLifeCycle implements ComponentLifeCycle {

    /**
     * ************************************************************************
     * Public Methods
     * *************************************************************************
     */

    @Override
    public void onCreateStart(ComponentEngine cart) {

    }

    @Override
    public void onCreateFinish(ComponentEngine cart) {

    }

    @Override
    public void onAdjustStart(ComponentEngine cart) {

    }

    @Override
    public void onAdjustFinish(ComponentEngine cart) {

    }

    @Override
    public void onSubmitStart(ComponentEngine cart) {

    }

    @Override
    public void onSubmitFinish(ComponentEngine cart) {

    }

    @Override
    public void onValidateStart(ComponentEngine cart) {

    }

    @Override
    public void onValidateFinish(ComponentEngine cart) {

    }

    @Override
    public void onGenerateQueryDataStart(ComponentEngine cart) {

    }

    @Override
    public void onGenerateQueryDataFinish(ComponentEngine cart) {

    }

    @Override
    public Component onMakingComponent(JSONObject fields, ComponentEngine data) {
        // Every field object becomes a UgcComponent bound to the same engine, whatever its type or
        // tag.
        return new UgcComponent(fields, data);
    }

    @Override
    public Set<String> getSupportedTypes() {
        // Null is returned here and for tags instead of an empty set, so any caller iterating the
        // result needs a null check.
        return null;
    }

    @Override
    public Set<String> getSupportedTags() {
        return null;
    }

    @Override
    public List<Component> onSplitJoinComponent(Component component, List<Component> joins) {
        // No split or join is done; null comes back rather than the given joins list.
        return null;
    }

    @Override
    public boolean skipValidation(Component component, ComponentEngine data) {
        // Validation runs for every component, whatever the engine data.
        return false;
    }
}
