/*
 * Pluggable image loading: loadImage fills an ImageView from a URL, and release frees whatever the
 * loader holds.
 */
package com.taobao.sdk.seckill;

import android.widget.ImageView;

public interface SeckillImageLoader {
	void loadImage(String imgUrl, ImageView imageView);
	void release( );
}
