// Stand-in for the UGC engine's publish callback (com.taobao.android.ugc, not in the tree).
package com.taobao.android.ugc.component;

import com.alibaba.fastjson.JSONObject;

public interface OnPublishListener {
    void onSuccess(JSONObject data);

    void onError(String msg);
}
