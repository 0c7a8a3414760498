/*
 * Carries one fetch from RequestTask to the network layer. userRequestList is the sorted key set
 * the callers asked for and forms the request key. shouldRequestList is the stale subset actually
 * sent, and requestJsonString is that subset as JSON.
 */
package com.taobao.jusdk.miscdata;

import java.util.List;

public class MiscDataRequest {

    private List<MiscKey> userRequestList;
    private List<MiscKey> shouldRequestList;
    private String requestJsonString;

    public List<MiscKey> getUserRequestList() {
        return userRequestList;
    }

    public void setUserRequestList(List<MiscKey> userRequestList) {
        this.userRequestList = userRequestList;
    }

    public List<MiscKey> getShouldRequestList() {
        return shouldRequestList;
    }

    public void setShouldRequestList(List<MiscKey> shouldRequestList) {
        this.shouldRequestList = shouldRequestList;
    }

    public String getRequestJsonString() {
        return requestJsonString;
    }

    public void setRequestJsonString(String requestJsonString) {
        this.requestJsonString = requestJsonString;
    }

}
