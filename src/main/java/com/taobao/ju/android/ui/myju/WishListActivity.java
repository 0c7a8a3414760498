/*
 * Hosts the wish list screen: after the base activity setup runs, it sets the jhs_ac_myju_wishlist
 * layout as the content and adds no other behaviour.
 */
package com.taobao.ju.android.ui.myju;

import android.os.Bundle;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.verify.Verifier;

public class WishListActivity extends JuActivity {

    public WishListActivity() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_myju_wishlist);
    }
}
