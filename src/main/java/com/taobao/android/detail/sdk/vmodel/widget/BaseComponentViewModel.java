/*
 * Abstract base that passes either nothing or a component model and node bundle on to the
 * ComponentViewModel constructors.
 */
package com.taobao.android.detail.sdk.vmodel.widget;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;

public abstract class BaseComponentViewModel extends ComponentViewModel {

    public BaseComponentViewModel() {
        // A single null argument selects the one-argument superclass constructor.
        super(null);
    }

    public BaseComponentViewModel(ComponentModel c, NodeBundle n) {
        super(c, n);
    }
}
