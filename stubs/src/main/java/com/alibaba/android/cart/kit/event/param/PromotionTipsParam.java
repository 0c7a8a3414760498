// Stand-in for the cart kit's promotion tips parameter (com.alibaba.android.cart.kit.event.param.PromotionTipsParam).
package com.alibaba.android.cart.kit.event.param;

public class PromotionTipsParam {
    public final String title;
    public final String text;

    public PromotionTipsParam(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
