package com.tmall.wireless.common.navigator.configcenter.network;

import com.tmall.wireless.netbus.gate.mtop.TMNetMtopBaseResponse;

/**
 * success defaults to true, so a payload without the flag counts as success.
 */
public class TMFetchConfigResponseRuslt extends TMNetMtopBaseResponse {
    /**
     * @Fields success: 是否成功
     */
    public boolean success = true;
    
    /**
     * @Fields msgCode: 错误代码
     */
    public String msgCode;

    /**
     * @Fields msgInfo: 错误信息
     */
    public String msgInfo;
    
    public TMFetchConfigResponseData data;
}
