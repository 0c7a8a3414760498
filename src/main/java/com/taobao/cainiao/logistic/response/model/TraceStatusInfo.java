/*
 * Plain holder pairing a status description with its latest-update time description.
 */
package com.taobao.cainiao.logistic.response.model;

public class TraceStatusInfo {
    public String lastestUpdateTimeDesc;
    public String statusDesc;
}
