// Stand-in for the cart kit's tab bar data (com.taobao.android.trade.cart.ui.CartTabComponent): the answer's header
// components (all items, price cuts, low stock, the activity banner).
package com.taobao.android.trade.cart.ui;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ActivityComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.AllItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ReduceItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.StockItemComponent;

import java.util.List;

public class CartTabComponent extends Component {

    private AllItemComponent allItemComponent;
    private ReduceItemComponent reduceItemComponent;
    private StockItemComponent stockItemComponent;
    private ActivityComponent activityComponent;

    public void setAll(List<Component> header) {
        if (header == null) {
            return;
        }
        for (Component c : header) {
            if (c instanceof AllItemComponent) allItemComponent = (AllItemComponent) c;
            else if (c instanceof ReduceItemComponent) reduceItemComponent = (ReduceItemComponent) c;
            else if (c instanceof StockItemComponent) stockItemComponent = (StockItemComponent) c;
            else if (c instanceof ActivityComponent) activityComponent = (ActivityComponent) c;
        }
    }

    public AllItemComponent getAllItemComponent() { return allItemComponent; }
    public ReduceItemComponent getReduceItemComponent() { return reduceItemComponent; }
    public StockItemComponent getStockItemComponent() { return stockItemComponent; }
    public ActivityComponent getActivityComponent() { return activityComponent; }
}
