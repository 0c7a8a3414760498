// Stand-in for the detail SDK's LegacyGalleryModel (outside code that nobody holds): the view model of component type 30001 when the new gallery is off: the same pictures as GalleryViewModel.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class LegacyGalleryModel extends GalleryViewModel {
    public LegacyGalleryModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 30001;
    }
}
