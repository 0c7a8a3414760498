// Stand-in for the cart kit's bundle footer row (com.alibaba.android.cart.kit.model.FooterCell): a bundle's sums; the
// engine's bundle bottom row (CartBundleBottomComponent) is one.
package com.alibaba.android.cart.kit.model;

import com.taobao.wireless.trade.mcart.sdk.co.Component;

public abstract class FooterCell extends Component {
}
