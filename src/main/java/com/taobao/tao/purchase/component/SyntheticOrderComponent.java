/*
 * Component that groups the order-submission, actual-payment and agency-payment components into
 * one object; the constructor fixes its type as SYNTHETIC and getTopic always reports "synthetic".
 */
package com.taobao.tao.purchase.component;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AbstractComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AgencyPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;

public class SyntheticOrderComponent extends Component {

    public AbstractComponent submitOrderComponent;
    public RealPayComponent realPayComponent;//实际付款
    public AgencyPayComponent helpShoppingSubmitOrderComponent;

    public SyntheticOrderComponent() {
        // Set here so every instance carries the SYNTHETIC type without callers assigning it.
        type = ComponentType.SYNTHETIC;
    }

    @Override
    public String getTopic() {
        return "synthetic";
    }
}
