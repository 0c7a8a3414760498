// Stand-in for the detail SDK's BaseDesc (outside code that nobody holds): a view model of the description list, built from its component's mapping.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.BaseComponentViewModel;
import java.util.List;

public abstract class BaseDesc extends BaseComponentViewModel {
    public boolean exposured;
    public String spm;
    public String scm;
    /** The view type of a model that holds children (a container of its own kind). */
    public int defaultViewType;

    public BaseDesc(ComponentModel component) {
        super(component, null);
        if (component != null && component.mapping != null) {
            onViewModelCreate(component.mapping);
        }
        defaultViewType = getViewModelType();
    }

    public BaseDesc(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    /** Reads the model's own values from the component's mapping. */
    public void onViewModelCreate(JSONObject data) {
    }

    public BaseDesc onBuildTitle() {
        return null;
    }

    public BaseDesc onBuildDivider() {
        return null;
    }

    public boolean isInValid() {
        return false;
    }

    @Override
    public boolean isValid() {
        return !isInValid();
    }

    public List<ComponentViewModel> getChildren() {
        return children;
    }

    /** The layout key of the component, which picks the view holder. */
    public String getViewType() {
        return component != null ? component.key : null;
    }
}
