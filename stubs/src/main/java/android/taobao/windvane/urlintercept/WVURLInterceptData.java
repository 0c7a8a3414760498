// Stand-in for WindVane's url intercept data (android.taobao.windvane.urlintercept).
package android.taobao.windvane.urlintercept;

import java.util.HashMap;
import java.util.Map;

public class WVURLInterceptData {
    public static class URLInfo {
        public int code;
        public String url;
        public Map<String, String> params = new HashMap<>();
    }
}
