package com.tmall.wireless.module.search.ui.richtextview.render;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Description:自定义可用于draw的Drawable渲染超链接
 */
public interface ViewSpanRender {

	/**
	 * 获取每个url对应的Drawable对象
	 * @param url 超链接片段url
	 * @return 可用于被用于draw的Drawable
	 */
	Drawable getDrawable(Context context,String url);

}
