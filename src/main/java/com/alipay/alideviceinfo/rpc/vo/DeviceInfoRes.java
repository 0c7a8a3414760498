/*
 * Reply to reportDeviceInfo: a success flag, an error message and a client report configuration
 * string, all public and false or null until set.
 */
package com.alipay.alideviceinfo.rpc.vo;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class DeviceInfoRes implements Serializable {

    /**
     * 是不是成功了
     */
    public boolean success;

    /**
     * 错误信息
     */
    public String errorMsg;
    
    /**
     * 客户端设备信息上报相关配置信息
     */
    public String clientReportConfig;

    public DeviceInfoRes() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
