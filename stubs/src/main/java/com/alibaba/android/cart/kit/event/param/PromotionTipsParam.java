// Stand-in for the cart kit's promotion tips parameter (com.alibaba.android.cart.kit.event.param.PromotionTipsParam):
// the dialog's title and message (a subscriber may fill empty ones).
package com.alibaba.android.cart.kit.event.param;

public class PromotionTipsParam {
    public String mTitle;
    public String mMessage;

    public PromotionTipsParam(String title, String message) {
        mTitle = title;
        mMessage = message;
    }
}
