package com.taobao.ju.android.order.ui;

import android.content.Intent;
import android.os.Bundle;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.SdkSwitchCache;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.NavBuilder;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.order.image.ImageLoaderImpl;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;

@UIUrl(urls = "jhs://go/ju/my_orders")
public class MyOrdersActivity extends JuActivity {


    private MyOrdersFragment mOrdersFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_order_myorders);

        com.taobao.tao.purchase.inject.b.join("jhsorder", ImageLoaderImpl.class);

        // 查看是否降级
        boolean b = SdkSwitchCache.getInstance().isOrderPageDegrade();

        if (b) {
            // 使用H5页面
            String nativeUri = EnvConfig.getOderListUrl();
            NavBuilder.from(this).toUri(nativeUri);
            //需要关闭当前native页面
            this.finish();
        } else {
            mOrdersFragment = new MyOrdersFragment();
            // commitAllowingStateLoss commits even after instance state has been saved, instead of
            // throwing.
            getSupportFragmentManager().beginTransaction().add(R.id.jhs_my_order_fragment, mOrdersFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {

        // Without a running main activity, the tab main screen is started before this screen
        // closes.
        if (!JuApp.getApp().isMainActivityRunning()) {
            Intent intent = new Intent(this, TabMainActivity.class);
            startActivity(intent);
            this.finish();
        }

        super.onBackPressed();
    }

    /**
     * mOrdersFragment stays null when onCreate took the degrade branch, so this does nothing in
     * that mode.
     */
    public void onRefresh() {
        if (mOrdersFragment != null) {
            mOrdersFragment.onRefresh();
        }
    }
}
