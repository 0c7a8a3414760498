// Stand-in for the detail SDK's AttrListDesc (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import java.util.List;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class AttrListDesc extends BaseDesc {
    public List<JSONObject> itemModels;
    public String title;
    /** An attribute group from its JSON entry (the SDK's converters call this); the stand-in keeps no field of it. */
    public static class Attr {
        public Attr(JSONObject data) {
        }
    }

    public AttrListDesc(ComponentModel component) {
        super(component);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
