// Stand-in for the detail SDK's SellerNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SellerNode implements Serializable {
    public String userId;
    public String shopId;
    public int shopType;
    public ArrayList<ShopDsrInfo> shopDsrInfoList;
    public static class ShopDsrInfo implements Serializable {
        public String type;
        public int level;
        public String score;
        public String title;
    }
}
