/*
 * Base class for handlers of parsed remote commands. The four-argument parserCommand saves the
 * service name, command id and params in fields, then calls the subclass's three-argument version
 * and returns its result.
 */
package com.taobao.tao.log;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public abstract class CommandListener {
    private Map<String, String> mParams;
    private String mServiceName;
    private int mCommandID;

    public boolean parserCommand(String serviceName, int commandID, JSONObject data, Map<String, String> params) {
        mParams = params;
        mServiceName = serviceName;
        mCommandID = commandID;
        return parserCommand(serviceName, commandID, data);
    }

    abstract public boolean parserCommand(String serviceName, int commandID, JSONObject data);


}
