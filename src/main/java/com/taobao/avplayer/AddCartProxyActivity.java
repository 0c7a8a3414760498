/*
 * Acts as a bridge screen for adding an item to the cart: it reads itemId from the launching
 * intent, opens the formatted cart page for a result, and closes itself when that page returns,
 * showing a failure toast for a missing id or a failed result.
 */
package com.taobao.avplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.taobao.android.nav.Nav;
import com.taobao.ju.android.R;

public class AddCartProxyActivity extends Activity {

    public static String ADDCARD_URL = "http://a.m.shop.example/sku%s.htm";
     /**
     * 加入购物车的成功或失败返回码
     */
    public static final int    ADD_CART_REQUEST_CODE         = 10000;

    /** addcart 失败 */
    public static final int    SKU_RESULT_ADDCART_FAILED     = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String itemId = getIntent().getStringExtra("itemId");
        // An empty or null id never navigates.
        if(!TextUtils.isEmpty(itemId)) {
            String url = String.format(ADDCARD_URL,itemId);
            Nav.from(this).forResult(ADD_CART_REQUEST_CODE).toUri(url);
        } else {   // 商品ID 为空，不合法
            // A toast duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.getApplication(), this.getString(R.string.addcart_fail), 0).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ADD_CART_REQUEST_CODE) {
            if (resultCode == SKU_RESULT_ADDCART_FAILED) {
                Toast.makeText(this.getApplication(), this.getString(R.string.addcart_fail), 0).show();
            }
            // Closes on any result for this request code, with no exit animation.
            finish();
            overridePendingTransition(0, 0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
