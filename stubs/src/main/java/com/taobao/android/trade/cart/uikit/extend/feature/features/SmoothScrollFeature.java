// Stand-in for the cart kit's smooth-scroll feature (com.taobao.android.trade.cart.uikit.extend.feature.features):
// the platform list scrolls as it is.
package com.taobao.android.trade.cart.uikit.extend.feature.features;

public class SmoothScrollFeature {
}
