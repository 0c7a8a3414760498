/*
 * Sends a URL to the engine's browser adapter when one is present, passing the title as a String
 * and true for both display flags. When the component, its engine or the adapter is missing, it
 * falls back to the intent-based open inherited from OpenBrowserActionExecutor.
 */
package com.taobao.weapp.action.defaults;

import com.taobao.weapp.component.WeAppComponent;

import java.io.Serializable;
import java.util.Map;

public class OpenURLActionExecutor extends OpenBrowserActionExecutor {
   
    @Override
    public boolean open(
            WeAppComponent component,
            String url, String title, boolean canZoom, boolean showTitle,
            Map<String, Serializable> params, Map<String, Serializable> navTitleParams
            ) {
        // Any missing link in component, engine or adapter selects the fallback, so this path
        // needs no other null checks.
        if (component == null || component.getEngine() == null
                || component.getEngine().getBrowserAdapter() == null) {
            return super.open(component, url, title, canZoom, showTitle, params,navTitleParams);
        }
        //otherwise, use browser adapter
        component.getEngine().getBrowserAdapter().gotoBrowser(
                url, title == null ? null : title.toString()
                , true, true , params,navTitleParams);
        return true;
    }
}
