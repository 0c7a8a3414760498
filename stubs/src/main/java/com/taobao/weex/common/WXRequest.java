// Stand-in for the Weex SDK's http request (com.taobao.weex.common): what a page asks its http adapter to fetch.
package com.taobao.weex.common;

import java.util.Map;

public class WXRequest {
    public String url;
    public String method;
    public Map<String, String> paramMap;
    public String body;
    public int timeoutMs;
}
