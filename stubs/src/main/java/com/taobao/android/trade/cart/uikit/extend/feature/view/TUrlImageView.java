// Stand-in for the cart kit's copy of the image view (com.taobao.android.trade.cart.uikit.extend.feature.view): the
// shared TUrlImageView stand-in, which loads through the server stand-in.
package com.taobao.android.trade.cart.uikit.extend.feature.view;

import android.content.Context;
import android.util.AttributeSet;

public class TUrlImageView extends com.taobao.uikit.extend.feature.view.TUrlImageView {

    public TUrlImageView(Context context) {
        super(context);
    }

    public TUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
