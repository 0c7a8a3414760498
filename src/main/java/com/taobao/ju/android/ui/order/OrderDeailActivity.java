/*
 * Hosts the order detail layout and acts as OrderDetailFragmentSupport. It hands out the order id
 * and JuOrderMO that it reads from its starting intent.
 */
package com.taobao.ju.android.ui.order;

import android.os.Bundle;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.android.ui.order.OrderDetailFragment.OrderDetailFragmentSupport;
import com.taobao.jusdk.model.JuOrderMO;

public class OrderDeailActivity extends JuActivity implements
        OrderDetailFragmentSupport {

    private String bizOrderId;
    private JuOrderMO juOrderMO;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_detail);
        // Both extras are read once in onCreate, and the getters return these cached values. A
        // missing extra leaves its field null.
        this.bizOrderId = getIntent().getStringExtra("ORDER_BIZ_ORDER_ID");
        this.juOrderMO = (JuOrderMO) getIntent().getSerializableExtra("ORDER_JUORDERMO");
    }

    @Override
    public String getBizOrderId() {
        return bizOrderId;
    }

    @Override
    public JuOrderMO getJuOrderMO() {
        return juOrderMO;
    }
}
