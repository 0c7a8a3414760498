/*
 * Properties event 20033 that wraps a NodeBundle and exposes its props node's property pairs and
 * bundle properties; getParam returns the whole bundle.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.util.Pair;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.PropsNode;
import com.taobao.android.trade.event.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性
 */
public class PropsEvent implements Event {

    private NodeBundle model;

    public PropsEvent(NodeBundle model) {
        this.model = model;
    }

    @Override
    public int getEventId() {
        return 20033;
    }

    @Override
    public Object getParam() {
        return model;
    }

    /**
     * Returns null, not an empty list, when the bundle or its propsNode is missing; otherwise it
     * returns the node's own list.
     */
    public ArrayList<Pair<String, String>> getPropList() {
        if (model != null && model.propsNode != null) {
            return model.propsNode.propList;
        } else {
            return null;
        }
    }

    /**
     * Follows the same null rule as getPropList.
     */
    public List<PropsNode.BundleProp> getBundleProps() {
        if (model != null && model.propsNode != null) {
            return model.propsNode.bundleProps;
        } else {
            return null;
        }
    }
}
