// Stand-in for the detail SDK's ItemInfoViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.desc;

import java.util.List;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ItemInfoViewModel extends BaseDesc {
    public String avType;
    public String itemId;
    public String jumpUrl;
    public String picUrl;
    public String price;
    public List<Object> tagList;
    public String tips;
    public String title;
    public String widthRatio;
    public ItemInfoViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
