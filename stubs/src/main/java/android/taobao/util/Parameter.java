// Stand-in for the old SDK's request parameters (android.taobao.util.Parameter, in no part): names and values in
// the order they were put. Called members only.
package android.taobao.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class Parameter {

    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public String getValue(String key) {
        return params.get(key);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
