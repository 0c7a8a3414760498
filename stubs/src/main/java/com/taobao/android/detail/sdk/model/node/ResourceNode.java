// Stand-in for the detail SDK's ResourceNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResourceNode implements Serializable {
    public TmallFeatureNode tmallFeatureNode;
    public List<Object> shopPromotions;
    public CouponNode couponNode;
    public static class SalePromotion implements Serializable {
        public static class Memo implements Serializable {
            public String text;
            public String textColor;
        }
    }
    public static class ShopPromotion implements Serializable {
        public String iconText;
        public List<String> content;
    }
}
