/*
 * Hosts the order search input screen. Layout, history list and history receiver all live in
 * SearchActivityDelegate, which this activity drives from its onCreate, onResume and onDestroy.
 * Apart from that it adds only the action-bar title, the back button and page-entry logging.
 */
package com.taobao.ju.android.order.search;

import android.os.Bundle;
import android.view.View;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.order.track.OrderLog;

/**
 * 订单搜索页面
 *
 */
public class OrderSearchActivity extends JuActivity {

    private SearchActivityDelegate mBuilder = new SearchActivityDelegate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBuilder.onCreate();

        getJuActionBar().getCenter().setText("订单搜索");
        getJuActionBar().getLeft().showBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBuilder.onResume();

        // Page entry is logged on every resume, not just the first.
        OrderLog.enterPage(this, this.getUTPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        if (mBuilder != null) {
            // The null check and the reset below make a second onDestroy call do nothing.
            mBuilder.onDestroy();
        }
        mBuilder = null;
    }

    private String getUTPageName() {
        return "OrderSearch";
    }
}
