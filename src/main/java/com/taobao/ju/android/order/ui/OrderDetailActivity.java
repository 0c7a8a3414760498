package com.taobao.ju.android.order.ui;

import android.content.Intent;
import android.os.Bundle;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.order.image.ImageLoaderImpl;

import unnamed.IntentExtras;

@UIUrl(urls = "jhs://go/ju/order_detail")
public class OrderDetailActivity extends JuActivity {

    private String bizOrderId;
    private boolean bizArchive;
    private String itemId;
    private OrderDetailFragment orderDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_order_detail);

        Intent intent = getIntent();
        if (intent != null) {
            bizOrderId = IntentExtras.getStringExtra(intent, "bizOrderId");
            // The archive flag defaults to false when the extra is absent.
            bizArchive = IntentExtras.getBooleanExtraOr(intent, "ORDER_BIZ_ARCHIVE", false);
            itemId = IntentExtras.getStringExtra(intent, "item_id");

            // 查看是否降级
            boolean b = JuAppState.getInstance().isOrderDetailDegrade();

            if (b) {
                // 使用H5页面
                String nativeUri = EnvConfig.getOrderDetailUrl(bizOrderId, bizArchive);
                JuNav.from(this).toUri(nativeUri);
                //需要关闭当前native页面
                this.finish();
            } else {
                // 使用native页面
                // 设置UI图片加载接口
                com.taobao.tao.purchase.inject.b.join("jhsorder", ImageLoaderImpl.class);

                Bundle fragmentBundle =new Bundle();
                // The argument keys repeat the intent extra keys exactly.
                fragmentBundle.putBoolean("ORDER_BIZ_ARCHIVE", bizArchive);
                fragmentBundle.putString("bizOrderId", bizOrderId);
                fragmentBundle.putString("item_id",itemId);
                orderDetailFragment = new OrderDetailFragment();
                orderDetailFragment.setArguments(fragmentBundle);
                getSupportFragmentManager().beginTransaction().add(R.id.jhs_order_detail_fragment, orderDetailFragment).commitAllowingStateLoss();
            }

        }
    }
}
