// Stand-in for the cart kit's bundle separator row (com.alibaba.android.cart.kit.model.BundleLineComponent).
package com.alibaba.android.cart.kit.model;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

public class BundleLineComponent extends Component {

    public BundleLineComponent(CartFrom cartFrom) {
        setCartFrom(cartFrom);
    }
}
