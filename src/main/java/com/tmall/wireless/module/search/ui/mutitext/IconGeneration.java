/*
 * Base type for builders that turn one IconMultiBean into a View; each subclass reports the icon
 * type string it handles through getType.
 */
package com.tmall.wireless.module.search.ui.mutitext;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

public abstract class IconGeneration {
	
    public static String TXT = "text";
    public static String IMG = "img";

	public abstract View parse(Context context, IconMultiBean icon, int margin);
	public abstract View parse(Context context, View convertView, IconMultiBean icon, int margin);
	public abstract String getType();
	
}
