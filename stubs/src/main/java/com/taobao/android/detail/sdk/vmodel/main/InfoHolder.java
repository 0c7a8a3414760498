// Stand-in for the detail SDK's InfoHolder (outside code that nobody holds): a group of avatars (each with an icon)
// and a title, read from its component's mapping.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.List;

public class InfoHolder extends MainViewModel {
    public int groupSize;
    public String title;
    public List<String> avatars;
    public List<String> icons;

    /** An entry from its JSON (the SDK's converters call this); the stand-in keeps no field of it. */
    public static class InfoEntry {
        public InfoEntry(com.alibaba.fastjson.JSONObject data) {
        }
    }

    public InfoHolder(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        bindFields(component == null ? null : component.mapping);
        if (groupSize == 0 && avatars != null) {
            groupSize = avatars.size();
        }
    }

    public String getAvatar(int index) {
        return avatars != null && index < avatars.size() ? avatars.get(index) : null;
    }

    public String getIcon(int index) {
        return icons != null && index < icons.size() ? icons.get(index) : null;
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
