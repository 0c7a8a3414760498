/*
 * Serializable container for the size-chart response: review info, the customer's saved body data
 * and the size chart itself. Each field stays null unless it is set.
 */
package com.taobao.android.detail.sdk.request.size;

import com.taobao.android.detail.sdk.request.size.model.RateInfo;
import com.taobao.android.detail.sdk.request.size.model.RoleSize;
import com.taobao.android.detail.sdk.request.size.model.SizeChart;

import java.io.Serializable;

public class TBSizeChartModel implements Serializable {
    public RateInfo rateInfo;
    /**
     * 顾客身形数据
     */
    public RoleSize roleSize;
    /**
     * 尺码表数据
     */
    public SizeChart sizeChart;
}
