// Stand-in for the detail SDK's DetailFeatures (outside code that nobody holds): the detail engine's switches, and the building of the answer into a NodeBundle and of the page structure.
package com.taobao.android.detail.sdk.structure;

import android.content.Context;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.factory.manager.ViewModelFactoryManager;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.model.template.LayoutModel;
import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.BaseComponentViewModel;
import java.util.ArrayList;
import java.util.List;

public class DetailFeatures {
    public static boolean isDebuggable;
    public static boolean useNewGallery = true;
    public static boolean showTmallTitle;

    private Context context;

    public DetailFeatures init(Context context) {
        this.context = context;
        return this;
    }

    /** Binds the detail answer (the gateway's envelope, its "data" object) to a NodeBundle, whose root is that whole answer; null when there is none. */
    public NodeBundle convertResponseToNodeBundle(String response) {
        JSONObject envelope = JSON.parseObject(response);
        JSONObject data = envelope == null ? null : envelope.getJSONObject("data");
        NodeBundle bundle = data == null ? null : data.toJavaObject(NodeBundle.class);
        if (bundle != null) {
            bundle.root = data;
        }
        return bundle;
    }

    /** Builds the page from the answer's layout: each component through the registered view model factories, invalid ones left out. */
    public MainStructure makeStructure(NodeBundle nodeBundle) {
        ViewModelFactoryManager factories = ViewModelFactoryManager.getInstance();
        LayoutModel layout = nodeBundle.layout;
        List<ComponentViewModel> components = new ArrayList<ComponentViewModel>();
        BaseComponentViewModel bottomBar = null;
        if (layout != null) {
            if (layout.components != null) {
                for (ComponentModel component : layout.components) {
                    ComponentViewModel viewModel = factories.makeMainViewModel(component, nodeBundle);
                    if (viewModel != null && viewModel.isValid()) {
                        components.add(viewModel);
                    }
                }
            }
            if (layout.bottomBar != null) {
                bottomBar = factories.makeBottomBarViewModel(layout.bottomBar, nodeBundle);
            }
        }
        return new MainStructure(nodeBundle, components, null, bottomBar);
    }
}
