// Stand-in for the detail SDK's DescViewModelR (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class DescViewModelR extends BaseDesc {
    /** A named count of the description's items. */
    public static class ItemInfo {
        public String name;
        public Integer number;
    }

    public DescViewModelR(ComponentModel component) {
        super(component);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
