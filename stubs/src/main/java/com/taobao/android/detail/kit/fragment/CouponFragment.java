// Stand-in for the detail kit's CouponFragment (outside code that nobody holds): a float panel for the shop's coupons; the kit's
// coupon list service isn't had, so the panel shows the shop it was opened for and an empty list.
package com.taobao.android.detail.kit.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class CouponFragment extends FloatFragment {
    public String mSellerId;
    public String shopId;
    public String mItemId;

    public static CouponFragment newInstance(String title, String sellerId, String shopId, String itemId) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putString("titleTextView", title);
        fragment.setArguments(args);
        fragment.mSellerId = sellerId;
        fragment.shopId = shopId;
        fragment.mItemId = itemId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        queryData();
        return view;
    }

    @Override
    protected void queryData() {
        lvData.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>()));
    }
}
