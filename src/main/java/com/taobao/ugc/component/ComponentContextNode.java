/*
 * Wraps one trade Component as a node of a component-context tree, keeping its child contexts in
 * insertion order and giving its style as a JSON string. Equality depends only on the wrapped
 * component. That is what lets a fresh node built for a parent be found in a list of existing
 * nodes.
 */
package com.taobao.ugc.component;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.component.data.Component;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.ugc.component.wrapper.ComponentWrapper;

import java.util.ArrayList;
import java.util.List;

public class ComponentContextNode extends ComponentWrapper implements IComponentContext {
    /**
     * Children in the order addContext was called; getChildrenContext returns this live list, so
     * callers see later additions and can change it.
     */
    private List<IComponentContext> children = new ArrayList<IComponentContext>();

    public ComponentContextNode(Component component) {
        super(component);
    }

    @Override
    public String getStyleJSONString() {
        JSONObject styleJSON = getStyleJSONObject();
        // Null when the wrapper has no style object, rather than the text "null".
        return styleJSON != null ? styleJSON.toString() : null;
    }

    @Override
    public List<IComponentContext> getChildrenContext() {
        return children;
    }

    @Override
    public void addContext(IComponentContext context) {
        children.add(context);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ComponentContextNode node = (ComponentContextNode) o;

        // Two nodes are equal when they wrap equal components, or both wrap null; the children are
        // not compared.
        return component != null ? component.equals(node.component) : node.component == null;
    }
}
