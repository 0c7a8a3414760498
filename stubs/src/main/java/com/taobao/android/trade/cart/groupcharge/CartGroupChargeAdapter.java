// Stand-in for the cart kit's checkout-group list (com.taobao.android.trade.cart.groupcharge): one row a group, whose
// button hands the group's lines to the callback.
package com.taobao.android.trade.cart.groupcharge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.taobao.android.trade.cart.ui.CartGoodsComponent;
import com.taobao.android.trade.cart.ui.GroupChargeData;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;

import java.util.ArrayList;
import java.util.List;

public class CartGroupChargeAdapter extends BaseAdapter {

    public interface Callback {
        void call(List<ItemComponent> toChargeList);
    }

    private final Context context;
    private final List<GroupChargeData> groups;
    private final Callback callback;

    public CartGroupChargeAdapter(Context context, List<GroupChargeData> groups, Callback callback) {
        this.context = context;
        this.groups = groups == null ? new ArrayList<GroupChargeData>() : groups;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GroupChargeData group = groups.get(position);
        Button button = new Button(context);
        button.setText(group.getGroupChargeType().getCode() + " (" + group.getQuantity() + ") \uffe5"
                + String.format("%.2f", group.getTotalPrice() / 100.0));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ItemComponent> items = new ArrayList<ItemComponent>();
                for (CartGoodsComponent goods : group.getItemComponents()) {
                    items.add(goods.getItemComponent());
                }
                callback.call(items);
            }
        });
        return button;
    }
}
