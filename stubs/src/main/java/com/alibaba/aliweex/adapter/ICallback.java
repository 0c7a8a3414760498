// Stand-in for the AliWeex adapters' answer type (com.alibaba.aliweex.adapter).
package com.alibaba.aliweex.adapter;

import com.alibaba.fastjson.JSONObject;

public interface ICallback {
    void success(JSONObject object);

    void failure(JSONObject object);
}
