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
    private final List<OnClickListener> clickListeners = new ArrayList<>();

    public interface OnClickListener {
        void onHostViewClick();
    }

    public WXComponent(WXSDKInstance instance, WXDomObject node, WXVContainer parent) {
        this.instance = instance;
        this.node = node;
        this.parent = parent;
        this.mContext = instance == null ? null : instance.getContext();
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
}
