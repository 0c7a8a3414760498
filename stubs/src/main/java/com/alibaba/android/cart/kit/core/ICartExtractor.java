// Stand-in for the cart kit's page parameter reader (com.alibaba.android.cart.kit.core.ICartExtractor): which cart the
// page's intent asks for.
package com.alibaba.android.cart.kit.core;

import android.content.Intent;

import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

public interface ICartExtractor {
    CartFrom extractCartFrom(Intent intent);

    String extractDivisionCode();

    String extractCartID(Intent intent);

    int extractBizCode();
}
