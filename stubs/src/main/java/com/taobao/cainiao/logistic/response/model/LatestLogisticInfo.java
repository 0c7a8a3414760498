// Stand-in for the cainiao logistics SDK's latest-trace answer for the order detail (not in the tree): the two texts
// that LogisticBusinessForLatsetTradeDetailBusiness fills.
package com.taobao.cainiao.logistic.response.model;

public class LatestLogisticInfo {
    public String lastestUpdateTimeDesc;
    public String statusDesc;
}
