// Stand-in for the cart kit's bundle sum row (com.taobao.android.trade.cart.ui.CartBundleBottomComponent): a bundle's
// price, count and weight.
package com.taobao.android.trade.cart.ui;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundlePayComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundleQuantityComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundleWeightComponent;

public class CartBundleBottomComponent extends com.alibaba.android.cart.kit.model.FooterCell {

    private BundlePayComponent bundlePayComponent;
    private BundleQuantityComponent bundleQuantityComponent;
    private BundleWeightComponent bundleWeightComponent;

    public BundlePayComponent getBundlePayComponent() { return bundlePayComponent; }
    public void setBundlePayComponent(BundlePayComponent c) { bundlePayComponent = c; }
    public BundleQuantityComponent getBundleQuantityComponent() { return bundleQuantityComponent; }
    public void setBundleQuantityComponent(BundleQuantityComponent c) { bundleQuantityComponent = c; }
    public BundleWeightComponent getBundleWeightComponent() { return bundleWeightComponent; }
    public void setBundleWeightComponent(BundleWeightComponent c) { bundleWeightComponent = c; }
}
