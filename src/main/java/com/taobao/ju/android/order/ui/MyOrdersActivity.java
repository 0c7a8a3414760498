/*
 * Screen opened by the my_orders route: it hosts the order-list fragment in a container, or, when
 * the app state marks the order page degraded, opens the configured order-list URL and finishes.
 * onRefresh forwards to the hosted fragment when one exists.
 */
package com.taobao.ju.android.order.ui;

import android.os.Bundle;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.image.ImageLoaderImpl;
import com.taobao.ju.android.sdk.Global;
import com.taobao.tao.purchase.inject.InjectEngine;

@UIUrl(urls = "jhs://go/ju/my_orders")
public class MyOrdersActivity extends JuActivity {

    private MyOrdersFragment mOrdersFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_order_activity_myorders);
        InjectEngine.join("jhsorder", new Class[]{ImageLoaderImpl.class});
        if (JuAppState.getInstance().isOrderPageDegrade()) {// 判断我的订单页是否降级
            JuNav.from(this).toUri(EnvConfig.getOderListUrl());
            // No fragment is created on this branch, so onRefresh does nothing afterwards.
            this.finish();
        } else {
            mOrdersFragment = new MyOrdersFragment();
            // commitAllowingStateLoss lets the add go through even if the activity state was
            // already saved, at the cost of the transaction not being kept on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.jhs_order_my_fragment, mOrdersFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // When the main activity is not running, the home route is opened before this screen
        // finishes, so leaving it lands on the home screen.
        if (!AppState.getInstance(Global.getApplication()).isMainActivityRunning) {
            JuNav.from(this).toUri("jhs://go/ju/home");
        }
        super.onBackPressed();
    }

    public void onRefresh() {
        if (mOrdersFragment != null) {
            mOrdersFragment.onRefresh();
        }
    }
}
