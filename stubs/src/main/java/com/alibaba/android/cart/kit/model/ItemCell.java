// Stand-in for the cart kit's line row (com.alibaba.android.cart.kit.model.ItemCell): a cart line as the list shows it;
// the engine's goods row (CartGoodsComponent) is one.
package com.alibaba.android.cart.kit.model;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;

public abstract class ItemCell extends Component {

    public abstract CartItem getItemComponent();

    public abstract boolean getEditStatus();

    public abstract void setEditStatus(boolean editStatus);

    public abstract void setIsLastOne(boolean isLastOne);

    private boolean lastOneInGroup;

    public boolean getIsLastOneInGroup() {
        return lastOneInGroup;
    }

    public void setIsLastOneInGroup(boolean lastOneInGroup) {
        this.lastOneInGroup = lastOneInGroup;
    }
}
