// Stand-in for the detail SDK's ContentListViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ContentListViewModel extends BaseDesc {
    public static class ContentInfo {
    }

    public ContentListViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
