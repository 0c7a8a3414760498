// Stand-in for the detail SDK's HotAreaViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class HotAreaViewModel extends BaseDesc {
    public double startX;
    public double startY;
    public double endX;
    public double endY;
    public int style;
    public HotAreaViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
