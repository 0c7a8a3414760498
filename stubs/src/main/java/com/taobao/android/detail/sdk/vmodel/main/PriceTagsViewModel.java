// Stand-in for the detail SDK's PriceTagsViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.main;

import java.util.List;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class PriceTagsViewModel extends MainViewModel {
    public List<com.taobao.android.detail.sdk.model.node.PriceNode.PriceTag> priceTags;
    public PriceTagsViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
