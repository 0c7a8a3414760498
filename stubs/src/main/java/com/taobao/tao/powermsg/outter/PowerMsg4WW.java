// Stand-in for PowerMsg's WindVane plugin (com.taobao.tao.powermsg.outter.PowerMsg4WW, not in any part): the member
// that its callbacks call, answering the page with the result.
package com.taobao.tao.powermsg.outter;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import java.util.HashMap;
import java.util.Map;

public class PowerMsg4WW {
    void invoke(int code, Map<String, Object> data, String arg, WVCallBackContext context) {
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("state", code);
        result.put("data", data);
        result.put("arg", arg);
        context.success(result.toString());
    }
}
