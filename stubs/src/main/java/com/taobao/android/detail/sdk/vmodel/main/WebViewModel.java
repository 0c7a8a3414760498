// Stand-in for the detail SDK's WebViewModel (com.taobao.android.detail.sdk.vmodel.main), outside code that no part holds:
// a web block of the main detail list; its url comes from the component's data.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class WebViewModel extends MainViewModel {
    public String url;

    public WebViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (component != null) {
            bindFields(component.mapping);
        }
    }
}
