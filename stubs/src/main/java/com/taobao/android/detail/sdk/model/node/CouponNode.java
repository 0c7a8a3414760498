// Stand-in for the detail SDK's CouponNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CouponNode implements Serializable {
    public String mtopUrl;
    public String linkUrl;
    public String rightButton;
    public ArrayList<MainItem> mainItems;
    public static class MainItem implements Serializable {
        public String iconUrl;
        public String title;
    }
}
