// Stand-in for the Weex stream module's mtop call description (com.taobao.weex.module.stream): the API, its version,
// method and security flags, and its data parameters.
package com.taobao.weex.module.stream;

import java.util.HashMap;
import java.util.Map;

public class TBServerParams {
    public String api;
    public String v;
    public boolean post;
    public boolean ecode;
    public boolean isSec;
    public boolean isHttps;
    public String ttid;
    public int timer;
    private final Map<String, String> data = new HashMap<String, String>();

    public void addData(String key, String value) {
        data.put(key, value);
    }

    public Map<String, String> getData() {
        return data;
    }
}
