// Stand-in for the detail SDK's BaseContainerViewModel (outside code that nobody holds): the base of the container and event view models that ContainerFactoryImpl builds.
package com.taobao.android.detail.sdk.vmodel.container;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public abstract class BaseContainerViewModel extends ContainerViewModel {
    public BaseContainerViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }
}
