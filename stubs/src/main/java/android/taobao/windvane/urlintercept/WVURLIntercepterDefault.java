// Stand-in for WindVane's url interceptor (android.taobao.windvane.urlintercept): its rules are config that the server
// stand-in keeps (section `windvane`, `urlRules`: a pattern, the code of the page it names and the params taken from
// its groups); a url that matches no rule gets code 0. The url's query is handed back as params too.
package android.taobao.windvane.urlintercept;

import android.net.Uri;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localserver.LocalServer;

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
        JSONArray rules = LocalServer.get().store().section("windvane").getJSONArray("urlRules");
        for (int i = 0; rules != null && i < rules.size(); i++) {
            JSONObject rule = rules.getJSONObject(i);
            Matcher matcher = Pattern.compile(rule.getString("pattern")).matcher(url);
            if (matcher.find()) {
                info.code = rule.getIntValue("code");
                JSONObject params = rule.getJSONObject("params");
                for (String name : params.keySet()) {
                    info.params.put(name, matcher.group(params.getIntValue(name)));
                }
                break;
            }
        }
        return info;
    }
}
