// Stand-in for the detail SDK's EntranceViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.main;

import java.util.ArrayList;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class EntranceViewModel extends MainViewModel {
    public int iconType;
    public int logoType;
    public String bgUrl;
    public String guidePicUrl;
    public String icon;
    public String level;
    public String logo;
    public ArrayList<ResourceNode.SalePromotion.Memo> memoList;
    public String subTitle;
    public String title;
    public EntranceViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
