// Stand-in for the detail SDK's SkuCoreNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkuCoreNode implements Serializable {
    public Map<String, SkuAttribute> sku2info;
    public SkuItem skuItem;
    public static class SkuItem implements Serializable {
        public String h5SkuUrl;
        public String recommendTip;
        public String recommendSize;
        public String buttonText;
        public String buttonIcon;
        public boolean hideQuantity;
    }
    public static class SkuAttribute implements Serializable {
        public long quantity;
        public PriceNode.PriceData priceData;
        public String limitText;
        public PriceNode.PriceData subPrice;
    }
}
