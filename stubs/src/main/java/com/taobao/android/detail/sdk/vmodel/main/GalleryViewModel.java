// Stand-in for the detail SDK's GalleryViewModel (outside code that nobody holds): the view model of component type 30001; its pictures are the item node's images, its other fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

public class GalleryViewModel extends MainViewModel {
    public ArrayList<String> images;
    /** The url of the item's 360° view, if it has one. */
    public String spatialVideoUrl;

    public GalleryViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (component != null) {
            bindFields(component.mapping);
        }
        if (nodeBundle != null && nodeBundle.itemNode != null) {
            images = nodeBundle.itemNode.images;
        }
    }

    @Override
    public int getViewModelType() {
        return 30001;
    }
}
