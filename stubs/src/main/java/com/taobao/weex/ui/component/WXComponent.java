// Stand-in for the Weex SDK's component base (com.taobao.weex.ui.component): no Weex renderer creates components here.
// A component keeps its page, its host view (made by initView) and its click listeners.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.action.BasicComponentData;

import java.util.ArrayList;
import java.util.List;

public class WXComponent {
    protected final WXSDKInstance instance;
    protected final WXDomObject node;
    protected final WXVContainer parent;
    protected Context mContext;
    protected View mHost;
    protected final WXSDKInstance mInstance;
    protected final String mInstanceId;
    private final java.util.Set<String> events = new java.util.HashSet<>();
    private final List<OnClickListener> clickListeners = new ArrayList<>();

    public interface OnClickListener {
        void onHostViewClick();
    }

    public WXComponent(WXSDKInstance instance, WXDomObject node, WXVContainer parent) {
        this.instance = instance;
        this.node = node;
        this.parent = parent;
        this.mContext = instance == null ? null : instance.getContext();
        this.mInstance = instance;
        this.mInstanceId = instance == null ? null : instance.getInstanceId();
    }

    public WXComponent(WXSDKInstance instance, WXDomObject node, WXVContainer parent, boolean lazy) {
        this(instance, node, parent);
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        this(instance, null, parent);
    }

    public WXSDKInstance getInstance() {
        return instance;
    }

    protected void initView() {
    }

    public View getView() {
        return mHost;
    }

    public void addClickListener(OnClickListener listener) {
        if (listener != null) {
            clickListeners.add(listener);
        }
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    /** The component's node ref: no renderer builds a DOM here, so none. */
    public String getRef() {
        return null;
    }

    /** The page events that the component's node listens to. */
    protected void addEvent(String type) {
        events.add(type);
    }

    protected void removeEventFromView(String type) {
        events.remove(type);
    }

    public boolean containsEvent(String type) {
        return events.contains(type);
    }

    public void destroy() {
        events.clear();
        clickListeners.clear();
    }
}
