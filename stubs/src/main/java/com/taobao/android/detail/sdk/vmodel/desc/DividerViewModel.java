// Stand-in for the detail SDK's DividerViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class DividerViewModel extends BaseDesc {
    public float height;
    public int type;
    public String bgcolor;
    public String title;
    public DividerViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
