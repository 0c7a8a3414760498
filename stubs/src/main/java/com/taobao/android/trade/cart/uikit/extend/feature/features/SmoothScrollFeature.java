// Stand-in for the cart kit's smooth-scroll feature (com.taobao.android.trade.cart.uikit.extend.feature.features):
// the platform list scrolls as it is.
package com.taobao.android.trade.cart.uikit.extend.feature.features;

import android.widget.ListView;

import com.taobao.android.trade.cart.uikit.feature.features.Feature;

public class SmoothScrollFeature extends Feature<ListView> {
}
