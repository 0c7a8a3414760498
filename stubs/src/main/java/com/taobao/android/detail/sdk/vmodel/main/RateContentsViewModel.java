// Stand-in for the detail SDK's RateContentsViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.RateNode;
import java.util.ArrayList;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class RateContentsViewModel extends MainViewModel {
    public ArrayList<RateNode.SimpleRateItem> rateList;
    public RateContentsViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
