// Stand-in for the detail SDK's GoodsMatchingViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class GoodsMatchingViewModel extends BaseDesc {
    public GoodsMatchingViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
