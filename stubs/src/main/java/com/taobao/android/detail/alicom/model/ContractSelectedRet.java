// Stand-in for the carrier plug-in's ContractSelectedRet (outside code that nobody holds): the contract plan, city and number that a buyer chose.
package com.taobao.android.detail.alicom.model;

import java.util.Map;

public class ContractSelectedRet {
    public String versionCode;
    public boolean isSelectedComplete;
    public Map<String, String> selectedRetMap;
    public String cityName;
    public String planName;
    public String networkName;
    public String phoneNumber;
}
