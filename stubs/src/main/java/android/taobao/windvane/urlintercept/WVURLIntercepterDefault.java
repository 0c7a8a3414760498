// Stand-in for WindVane's url interceptor (android.taobao.windvane.urlintercept): its rules come from a config server that is not here, so no url matches a rule (code 0); the url's query is handed back as params.
package android.taobao.windvane.urlintercept;

import android.net.Uri;

public class WVURLIntercepterDefault {
    public static final int CODE_NO_RULE = 0;

    public static WVURLInterceptData.URLInfo parse(String url) {
        WVURLInterceptData.URLInfo info = new WVURLInterceptData.URLInfo();
        info.code = CODE_NO_RULE;
        info.url = url;
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                info.params.put(name, uri.getQueryParameter(name));
            }
        }
        return info;
    }
}
