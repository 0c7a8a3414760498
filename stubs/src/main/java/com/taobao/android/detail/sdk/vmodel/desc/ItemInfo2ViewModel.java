// Stand-in for the detail SDK's ItemInfo2ViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ItemInfo2ViewModel extends BaseDesc {
    public String picUrl;
    public String price;
    public String title;
    public String avType;
    public String itemId;
    public String jumpUrl;
    public String widthRatio;
    public ItemInfo2ViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
