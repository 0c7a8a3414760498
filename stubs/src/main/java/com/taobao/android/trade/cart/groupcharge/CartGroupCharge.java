// Stand-in for the cart kit's checkout-group chooser (com.taobao.android.trade.cart.groupcharge.CartGroupCharge): a
// dialog listing the groups that can't be paid together; choosing one checks out its lines.
package com.taobao.android.trade.cart.groupcharge;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.trade.cart.ui.GroupChargeTotalData;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;

import java.util.List;

public class CartGroupCharge {

    private final Fragment fragment;
    private Dialog dialog;

    public CartGroupCharge(Fragment fragment) {
        this.fragment = fragment;
    }

    public void showGroupCharge(GroupChargeTotalData data) {
        if (fragment.getActivity() == null || data == null) {
            return;
        }
        dialog = new Dialog(fragment.getActivity());
        LinearLayout root = new LinearLayout(fragment.getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(fragment.getActivity());
        title.setText(data.getTitle());
        ListView list = new ListView(fragment.getActivity());
        list.setAdapter(new CartGroupChargeAdapter(fragment.getActivity(), data.getGroupChargeDatas(),
                new CartGroupChargeAdapter.Callback() {
                    @Override
                    public void call(List<ItemComponent> toChargeList) {
                        dialog.dismiss();
                        ((CartGroupChargeAdapter.Callback) fragment).call(toChargeList);
                    }
                }));
        root.addView(title);
        root.addView(list);
        dialog.setContentView(root);
        dialog.show();
    }

    /** Closes the chooser when it shows; true when the back press was taken. */
    public boolean onBackPress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
