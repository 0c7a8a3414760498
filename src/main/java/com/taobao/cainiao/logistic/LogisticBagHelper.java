/*
 * Copies the package list out of a logistics-detail response into a fresh list, so callers always
 * get a non-null list that may be empty. A null response, null data or null orderList each give an
 * empty list.
 */
package com.taobao.cainiao.logistic;

import android.util.Log;

import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.cainiao.logistic.response.model.GetLogisticByOrderData;
import com.taobao.cainiao.logistic.response.model.LogisticBagObject;

import java.util.ArrayList;
import java.util.List;

public class LogisticBagHelper {

    public static List<LogisticBagObject> getBagList(MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse response) {
        List<LogisticBagObject> bags = new ArrayList<LogisticBagObject>();
        if (response != null) {
            GetLogisticByOrderData logisticData = response.getData();
            if (logisticData != null) {
                // The loop casts each element to LogisticBagObject. An element of another runtime
                // type throws here and is logged, and the bags copied before it are still
                // returned.
                try {
                    if (null != logisticData.orderList) {
                        for (LogisticBagObject bag : logisticData.orderList) {
                            bags.add(bag);
                        }
                    }
                } catch (ClassCastException e) {
                    Log.e("Error", ":JSONObject can't cast to LogisticBagObject.Protect it.");
                }

            }
        }
        return bags;
    }

}
