/*
 * Shows the orders screen by inflating ac_order_myorders and otherwise relies on JuActivity.
 */
package com.taobao.ju.android.ui.order;

import android.os.Bundle;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.JuActivity;

public class MyOrdersActivity extends JuActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_order_myorders);
    }


}
