// Stand-in for the detail SDK's NodeBundle (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.LayoutModel;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NodeBundle extends ComponentNode {
    public JSONObject root;
    public BuyerNode buyerNode;
    public FeatureNode featureNode;
    public TradeNode tradeNode;
    public PriceNode priceNode;
    public RateNode rateNode;
    public ResourceNode resourceNode;
    public RightsNode rightsNode;
    public ConsumerRightsNode consumerRightsNode;
    public PropsNode propsNode;
    public Props2Node props2Node;
    public SkuBaseNode skuBaseNode;
    public SkuCoreNode skuCoreNode;
    public SkuVerticalNode skuVerticalNode;
    public ServiceNode serviceNode;
    public InstallmentNode installmentNode;
    public TraceDatasNode traceDatasNode;
    public Map<String, String> trackParams;
    public Map<String, String> trackEventParams;
    public String msoaToken;
    public transient Object extObjNode;
    public LayoutModel layout;

    /** The app's own data for the item rides along with the SDK nodes. */
    public void setExtendData(Object extendData) {
        this.extObjNode = extendData;
    }
}
