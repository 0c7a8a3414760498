package com.taobao.ju.android.cart.extractor;

import android.content.Intent;

import com.alibaba.android.cart.kit.core.ICartExtractor;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

/**
 * The app's cart page parameters: always the user's own cart (no division, cart id or business code).
 */
public class JuCartExtractor implements ICartExtractor {

    @Override
    public CartFrom extractCartFrom(Intent intent) {
        return CartFrom.TAOBAO_CLIENT;
    }

    @Override
    public String extractDivisionCode() {
        return null;
    }

    @Override
    public String extractCartID(Intent intent) {
        return null;
    }

    @Override
    public int extractBizCode() {
        return 0;
    }
}
