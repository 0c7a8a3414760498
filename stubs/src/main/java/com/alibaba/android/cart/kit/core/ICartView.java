// Stand-in for the cart kit's page contract (com.alibaba.android.cart.kit.core.ICartView): loading and error states.
package com.alibaba.android.cart.kit.core;

import mtopsdk.mtop.domain.MtopResponse;

public interface ICartView {
    void showLoading(LoadStyle style);

    void dismissLoading(LoadStyle style, boolean animate);

    void showErrorView(MtopResponse response);

    void dismissErrorView();
}
