/*
 * Serializable holder of one CDMA cell reading: system and network ids, base station id and signal
 * strength.
 */
package com.alipay.mobilelbs.common.service.facade.info;

import java.io.Serializable;

public class CDMAInfo implements Serializable {

    /**
     * sid系统识别码
     */
    public int sid;

    /**
     * nid网络识别码
     */
    public int nid;

    /**
     * bsid基站编号
     */
    public int bsid;

    /**
     * rssi信号
     */
    public int rssi;

}
