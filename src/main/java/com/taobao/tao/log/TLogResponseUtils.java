/*
 * Builds a JSON reply to a remote command, taking app and device details from TLogInitializer and
 * routing values from the command's parameter map, then hands it to TaskManager to send. A null
 * map yields an empty session and empty routing ids, and a serial number and task id of zero.
 */
package com.taobao.tao.log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * TLog:填写处理结果内容，进行回调发送
 */
public class TLogResponseUtils {

    /**
     * @param resCommandId  响应的指令ID
     * @param errMsg 错误信息
     * @param errCode 错误代码
     * @param paramsMap CommandContent解析获取的参数map
     * @param isSuccess 是否处理成功
     */
    public static void sendResponse(int resCommandId,  String errMsg, String errCode,Map<String,String> paramsMap, boolean isSuccess, JSON data){
        JSONObject response = new JSONObject();
        response.put("version", "1.0");
        response.put("appVersion", TLogInitializer.getAppVersion());
        response.put("appkey", TLogInitializer.getAppkey());
        response.put("command", resCommandId);
        response.put("data", data );
        response.put("session", paramsMap == null ? "" : paramsMap.get("session"));
        response.put("errCode", errCode);
        response.put("user", TLogInitializer.getUserNick());
        response.put("errMsg", errMsg);
        // An entry such as "12" becomes the number 12; a missing or non-numeric value makes
        // Integer.parseInt throw NumberFormatException before anything is sent.
        response.put("serialNumber", Integer.parseInt(paramsMap == null ? "0" : paramsMap.get("serialNumber")));
        response.put("success", isSuccess);
        response.put("deviceId", TLogInitializer.getUTDID());
        response.put("taskId", Integer.parseInt(paramsMap == null ? "0" : paramsMap.get("taskId")));

        // taskId goes out twice: as a number inside the response and as the raw map string passed
        // to TaskManager.
        TaskManager.getInstance().sendResponse(TLogInitializer.getContext(), paramsMap == null ? "" : paramsMap.get("userId")
                , paramsMap == null ? "" : paramsMap.get("serviceId"), response, paramsMap == null ? "" : paramsMap.get("taskId"));
    }
}
