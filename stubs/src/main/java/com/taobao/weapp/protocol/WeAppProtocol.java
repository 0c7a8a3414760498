package com.taobao.weapp.protocol;

import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppMenuDO;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the WeApp SDK's WeAppProtocol (not in the first commit): a page protocol: the page name, title, view tree, error view, menus, data, forms and module references. */
public class WeAppProtocol implements java.io.Serializable {
    public String page;
    public String title;
    public String updateType;
    public String verify;
    public WeAppComponentDO view;
    public WeAppComponentDO errorView;
    public List<WeAppMenuDO> menus;
    public Map<String, Object> data = new HashMap<String, Object>();
    public Map<String, Object> utParam;
    public Map<String, WeAppFormDO> forms;
    public Map<String, String> publicRefs;
    public Map<String, String> innerRefs;

    public void destroy() {
        if (view != null) {
            view.destroy();
        }
        view = null;
        errorView = null;
        data = null;
    }
}
