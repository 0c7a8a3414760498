/*
 * Holds three device identifier strings behind plain getters and setters; each starts as an empty
 * string, so a getter returns "" rather than null until its setter is called.
 */
package com.taobao.statistic.core;

import com.taobao.verify.Verifier;

public class Device {
    private String udid;

    private String imei;

    private String imsi;
    
    public Device() {
        // Boolean.FALSE unboxes to false, so this body never runs.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        udid = "";
        imei = "";
        imsi = "";
    }
    
    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getUdid() {
        return udid;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }
}
