/*
 * Forwards a successful service response, given by service name and output map, to the shared
 * MSOAClient instance.
 */
package com.taobao.tao.sku.util;

import com.taobao.android.msoa.MSOAClient;

import java.util.Map;

public class MsoaRequestUtils {
    /**
     * 接口请求成功后，回调此方法
     *
     * @param serviceName 接口名称
     * @param outParam    接口返回内容
     */
    public static void onRequestSuccess(String serviceName, Map<String, ?> outParam) {
        MSOAClient.getInstance().onRequestSuccess(serviceName, outParam);
    }
}
