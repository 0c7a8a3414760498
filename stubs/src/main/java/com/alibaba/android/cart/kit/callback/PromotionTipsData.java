// Stand-in for the cart kit's promotion change notice (com.alibaba.android.cart.kit.callback.PromotionTipsData): the
// answer's control data asking the page to reload, with its title and text.
package com.alibaba.android.cart.kit.callback;

public class PromotionTipsData {
    public String forceReloadTitle;
    public String forceReloadText;
}
