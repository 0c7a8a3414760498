/*
 * Opens the action's "url" in an external browser through an ACTION_VIEW intent, after
 * StringUtils.genURL adds the action's extra parameters to the URL. execute collects the title and
 * the "nativeParam" map and hands everything to open. open is the point that OpenURLActionExecutor
 * overrides to route the same arguments to a browser adapter.
 */
package com.taobao.weapp.action.defaults;

import android.content.Intent;
import android.net.Uri;

import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.utils.StringUtils;

import java.io.Serializable;
import java.util.Map;

public class OpenBrowserActionExecutor extends WeAppActionExecutor {

    @Override
    public boolean execute(WeAppComponent component, WeAppActionDO action) {
        // Only action.param is checked here; component is used without a null check, and "url"
        // must resolve to a String or the method returns false.
        if (action.param == null) {
            return false;
        }

        Object urlObj = action.getParam("url",component);
        if (urlObj == null || !(urlObj instanceof String)) {
            return false;
        }
        
        Object title = action.getParam("title",component);

        return open(
                component,
                urlObj == null ? null : urlObj.toString(),
                title == null ? null : title.toString(),
                true, true, getParams(component,action), getParams("nativeParam",component, action)
                );
    }
    
    public boolean open(
            WeAppComponent component,
            String url, String title, boolean canZoom, boolean showTitle,
            Map<String, Serializable> params, Map<String, Serializable> navTitleParams
            ) {
        String finalURL = StringUtils.genURL(url, params);
        
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(finalURL);
        // The intent carries an explicit "text/html" type and the BROWSABLE category, so it
        // matches activities that handle web content.
        intent.setDataAndType(uri, "text/html");
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        component.getContext().startActivity(intent);
        return true;
    }
    
}
