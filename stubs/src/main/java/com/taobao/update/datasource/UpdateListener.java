// Stand-in for the self-update SDK's UpdateListener (com.taobao.update.datasource): told of one type's update data
// (its JSON) and where it came from.
package com.taobao.update.datasource;

import com.alibaba.fastjson.JSONObject;

public interface UpdateListener {
    void onUpdate(boolean background, JSONObject updateData, String from);
}
