/*
 * Hosts the cart screen. On create it inflates the cart layout, builds a CartFragment with the
 * launching intent's extras as its arguments, and puts it into cart_main_holder.
 */
package com.taobao.android.trade.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.taobao.verify.Verifier;

/**
 * 用来展现购物车的Activity，使用FragmentManager把CartFragment放到展现购物车的位置。
 */
public class CartActivity extends FragmentActivity {

    private CartFragment cartFragment;

    public CartActivity() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart_activity);

        Intent intent = getIntent();
        // getExtras returns null when the intent carried no extras, and the fragment then gets
        // null arguments.
        Bundle bundle = intent.getExtras();

        // A fresh fragment is built on every onCreate, and replace() removes any fragment the
        // container already held.
        cartFragment = new CartFragment();
        cartFragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cart_main_holder, cartFragment);
        transaction.commit();
    }

}
