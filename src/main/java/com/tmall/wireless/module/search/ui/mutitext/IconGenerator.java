/*
 * Contract for turning one IconMultiBean into a view, with a second parse that may reuse an
 * existing view; TXT and IMG are the type strings that IconListUtil compares bean types against.
 */
package com.tmall.wireless.module.search.ui.mutitext;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

public abstract class IconGenerator {
    public abstract View parse(Context context, IconMultiBean bean, int rightMargin);
    public abstract View parse(Context context, View reuseView, IconMultiBean bean, int rightMargin);
    public abstract String getType();

    //type种类
    public static String TXT = "text";
    public static String IMG = "img";
}
