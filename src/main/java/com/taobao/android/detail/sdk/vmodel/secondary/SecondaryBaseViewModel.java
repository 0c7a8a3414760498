/*
 * Abstract base that hands a component model and node bundle to ComponentModel2. The no-argument
 * constructor instead passes null to its one-argument constructor.
 */
package com.taobao.android.detail.sdk.vmodel.secondary;

import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.vmodel.main.ComponentModel2;

public abstract class SecondaryBaseViewModel extends ComponentModel2 {
    public SecondaryBaseViewModel() {
        super(null);
    }

    public SecondaryBaseViewModel(ComponentModel componentModel, DetailNodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
    }
}
