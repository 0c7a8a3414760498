/*
 * Sends a reply for a handled command, made of a function name, JSON parameters and a message.
 */
package com.taobao.tao.log;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface ITLogResponse {

    public void sendResponse(Context context, String commanda, String function, JSONObject params, String message);
}
