// Stand-in for the Weex SDK's http answer (com.taobao.weex.common).
package com.taobao.weex.common;

import java.util.Map;

public class WXResponse {
    public String statusCode;
    public byte[] originalData;
    public Map<String, Object> extendParams;
    public String errorCode;
    public String errorMsg;
}
