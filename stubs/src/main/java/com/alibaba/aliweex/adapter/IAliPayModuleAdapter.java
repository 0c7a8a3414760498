// Stand-in for the AliWeex pay module adapter type (com.alibaba.aliweex.adapter).
package com.alibaba.aliweex.adapter;

import com.alibaba.fastjson.JSONObject;

public interface IAliPayModuleAdapter {
    void tradePay(JSONObject params, ICallback callback);
}
