// Stand-in for the detail SDK's InstallmentNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InstallmentNode implements Serializable {
    public String title;
    public String subTitle;
    public boolean enable;
    public ArrayList<Period> period;
    public static class Period implements Serializable {
        public int count;
        public double ratio;
        public String coupon;
        public double couponPrice;
    }
}
