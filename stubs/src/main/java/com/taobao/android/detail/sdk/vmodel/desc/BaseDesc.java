// Stand-in for the detail SDK's BaseDesc (outside code that nobody holds): a view model of the description list.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;

public abstract class BaseDesc extends ComponentViewModel {
    public boolean exposured;
    public String spm;
    public String scm;

    public BaseDesc(ComponentModel component) {
        super(component);
    }

    public BaseDesc(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    /** The layout key of the component, which picks the view holder. */
    public String getViewType() {
        return component != null ? component.key : null;
    }
}
