package com.taobao.ju.android.cart;

import com.taobao.ju.android.common.JuActivity;

/**
 * The app's base of its cart pages: a JuActivity whose page hosts the cart kit's engine.
 */
public abstract class BaseCartActivity extends JuActivity {
}
