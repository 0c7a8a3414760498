// Stand-in for the logistics SDK's answer model (not in the tree): an order's logistics packages.
package com.taobao.cainiao.logistic.response.model;

import java.util.List;

public class GetLogisticByOrderData {
    public List<LogisticBagObject> orderList;
}
