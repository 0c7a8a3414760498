// Stand-in for the cart kit's extra submit data (com.alibaba.android.cart.kit.extra.submit.ExtraSubmitCallback): adds
// nothing to the engine's submit data for this app's cart.
package com.alibaba.android.cart.kit.extra.submit;

import com.alibaba.android.cart.kit.core.BaseCartCore;

public class ExtraSubmitCallback {

    public ExtraSubmitCallback(BaseCartCore<?, ?> engine) {
    }

    public boolean support() {
        return false;
    }
}
