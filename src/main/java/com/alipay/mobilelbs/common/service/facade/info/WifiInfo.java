/*
 * Serializable holder of one Wi-Fi scan entry: encoded network name, MAC address and signal
 * strength.
 */
package com.alipay.mobilelbs.common.service.facade.info;

import java.io.Serializable;

public class WifiInfo implements Serializable {

    /**
    * Wifi名称，编码UTF8，base64
    */

    public String ssid;

    /**
    * Mac地址， 格式：11:22:33:44:55:66
    */

    public String mac;

    /**
     * Wifi信号
     */

    public int rssi;

}
