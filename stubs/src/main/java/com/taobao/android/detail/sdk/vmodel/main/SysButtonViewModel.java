// Stand-in for the detail SDK's SysButtonViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public class SysButtonViewModel extends WidgetViewModel {
    public String defaultTitle;
    public boolean enabled;
    public String subTitle;
    public int subTitleFontSize;
    public String title;
    public SysButtonViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getMiniWidth() {
        return 0;
    }

    @Override
    public double getWeight() {
        return weight;
    }
}
