/*
 * Plain holder for a logistics status description and its latest-update time description.
 */
package com.taobao.cainiao.logistic.response.model;

public class LogisticDetailForOtherBundleData {
    public String lastestUpdateTimeDesc;
    public String statusDesc;
}
