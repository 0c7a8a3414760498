/*
 * Bottom-bar component that groups the real-pay, submit-order and agency-pay components under one
 * synthetic entry; the constructor fixes its type to SYNTHETIC and getTopic always returns
 * "synthetic".
 */
package com.taobao.tao.purchase.model;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AgencyPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.SubmitOrderComponent;

public class BottomSyntheticComponent extends Component {


    /**
     * None of the three is set by the constructor, so each stays null until assigned from outside.
     */
    public RealPayComponent realPayComponent;
    public SubmitOrderComponent submitOrderComponent;
    public AgencyPayComponent helpShoppingSubmitOrderComponent;

    public BottomSyntheticComponent() {
        this.type = ComponentType.SYNTHETIC;
    }

    @Override
    public String getTopic() {
        return "synthetic";
    }

}
