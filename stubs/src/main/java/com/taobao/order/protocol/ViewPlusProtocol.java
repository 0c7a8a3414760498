// Stand-in for the order SDK's view-decoration protocol (not in the tree): a service the holders call after binding a cell, if one is registered.
package com.taobao.order.protocol;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

public interface ViewPlusProtocol {

    void onComponentBind(ViewGroup view, String cellType, JSONObject data);
}
