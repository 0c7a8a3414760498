/*
 * Callback receiving a clicked ImageView and a boolean button state.
 */
package com.taobao.ju.android.common.jui.sparkbutton;

import android.widget.ImageView;

public interface SparkEventListener {
	/**
	 * spark 点击时间监听
	 */
    public void onEvent(ImageView view, boolean buttonState);
}
