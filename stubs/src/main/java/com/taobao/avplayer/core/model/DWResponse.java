// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the answer to a DWRequest: its http code, error and data.
package com.taobao.avplayer.core.model;

import com.alibaba.fastjson.JSONObject;

public class DWResponse {
    public String errorCode;
    public String errorMsg;
    public int httpCode;
    public JSONObject data;
}
