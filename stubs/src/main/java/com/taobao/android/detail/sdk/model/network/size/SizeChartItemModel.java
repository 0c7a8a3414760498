// Stand-in for the detail SDK's SizeChartItemModel (outside code that nobody holds): one row of a size chart.
package com.taobao.android.detail.sdk.model.network.size;

import java.io.Serializable;
import java.util.ArrayList;

public class SizeChartItemModel implements Serializable {
    public String title;
    public String tip;
    public Integer maxLength;
    public ArrayList<String> rowData;
}
