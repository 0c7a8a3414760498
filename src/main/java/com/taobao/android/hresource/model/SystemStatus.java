/*
 * Mutable target for fastjson parsing of status replies; cpuLevel is the only field filled from
 * the JSON.
 */
package com.taobao.android.hresource.model;

public class SystemStatus {

    public int cpuLevel;

}
