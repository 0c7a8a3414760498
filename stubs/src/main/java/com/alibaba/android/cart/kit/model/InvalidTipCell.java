// Stand-in for the cart kit's invalid-lines title row (com.alibaba.android.cart.kit.model.InvalidTipCell).
package com.alibaba.android.cart.kit.model;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

public class InvalidTipCell extends Component {

    private boolean hasInvalid;
    private int num;

    public InvalidTipCell(CartFrom cartFrom) {
        setCartFrom(cartFrom);
    }

    public boolean isHasInvalid() { return hasInvalid; }
    public void setHasInvalid(boolean hasInvalid) { this.hasInvalid = hasInvalid; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
}
