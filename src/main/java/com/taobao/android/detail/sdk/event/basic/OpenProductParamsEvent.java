/*
 * Wraps the NodeBundle that opens the product parameter panel. It exposes both the older pair list
 * and the newer bundled props from the bundle's propsNode, and getParam returns the bundle itself.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.util.Pair;

import com.taobao.android.detail.sdk.event.EventDefs;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.PropsNode;
import com.taobao.android.trade.event.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 打开产品参数信息面板
 */

public class OpenProductParamsEvent implements Event {

    private NodeBundle mNodeBundle;

    public OpenProductParamsEvent(NodeBundle nodeBundle){
        mNodeBundle = nodeBundle;
    }

    @Override
    public int getEventId() {
        return EventDefs.EVENT_ID_OPEN_PRODUCT_PARAMS;
    }

    @Override
    public Object getParam() {
        return mNodeBundle;
    }

    //老的属性
    public ArrayList<Pair<String, String>> getPropList(){
        // Returns null, not an empty list, when the bundle or propsNode is absent, so callers must
        // handle both null and empty.
        return mNodeBundle != null && mNodeBundle.propsNode != null ? mNodeBundle.propsNode.propList : null;
    }
    //新的属性
    public List<PropsNode.BundleProp> getBundleProps(){
        // Same null rule as getPropList, applied to the bundled props.
        return mNodeBundle != null && mNodeBundle.propsNode != null ? mNodeBundle.propsNode.bundleProps : null;
    }
}
