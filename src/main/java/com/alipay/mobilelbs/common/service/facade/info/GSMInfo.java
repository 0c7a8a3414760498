/*
 * Serializable holder of one GSM cell reading: country code, operator code, local area code, cell
 * id and signal strength.
 */
package com.alipay.mobilelbs.common.service.facade.info;

import java.io.Serializable;

public class GSMInfo implements Serializable {

    /**
     * mcc国家编号
     */
    public int mcc;

    /**
     * mnc服务商代码
     */
    public int mnc;

    /**
     * lac本地区域码
     */
    public int lac;

    /**
     * cellId基站编号
     */
    public int cid;

    /**
     * rssi信号
     */
    public int rssi;

}
