package com.taobao.ju.android.cart.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.cart.kit.core.container.a;
import com.taobao.ju.android.cart.R;

/**
 * The "loading more" row below the cart's lines; shown while the next page loads, hidden once the list is rebuilt.
 */
public class LoadingContainer extends a {

    public LoadingContainer() {
        setShowing(false);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public View onCreateView(ViewGroup parent, int position) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_cart_loading_more, parent, false);
    }

    @Override
    public void onBindView(View view, int position) {
    }
}
