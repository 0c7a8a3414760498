/*
 * Turns a logistics-detail response into a list of bag objects. It returns an empty list rather
 * than null when the response, its data or its order list is missing.
 */
package com.taobao.cainiao.logistic;

import android.util.Log;

import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.cainiao.logistic.response.model.GetLogisticByOrderData;
import com.taobao.cainiao.logistic.response.model.LogisticBagObject;

import java.util.ArrayList;
import java.util.List;

public class LogisticHelper {


    public static List<LogisticBagObject> getBagList(MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse response) {
        List<LogisticBagObject> BagList = new ArrayList<LogisticBagObject>();

        if (response != null) {
            GetLogisticByOrderData data = response.data;

            if (data != null) {
                // 接口返回的元素类型可能不符，捕获类型转换异常避免崩溃
                try {
                    if (data.orderList != null) {
                        // Each element is cast as it is read. If the parsed list holds another
                        // type, the ClassCastException is caught and the bags added before it are
                        // kept.
                        for (LogisticBagObject bagObject : data.orderList) {
                            BagList.add(bagObject);
                        }
                    }
                } catch (ClassCastException e) {
                    Log.e("Error", ":JSONObject can't cast to LogisticBagObject.Protect it.");
                }

            }
        }
        return BagList;
    }

}
