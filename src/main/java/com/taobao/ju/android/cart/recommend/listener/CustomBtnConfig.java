package com.taobao.ju.android.cart.recommend.listener;

/**
 * A custom button on a recommended item card; the cart registers none.
 */
public interface CustomBtnConfig {
}
