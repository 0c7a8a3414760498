package com.tmall.wireless.module.search.ui.mutitext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

public class ResourceImageGetter implements Html.ImageGetter {
    private Context context;

    /** 
     * Construct the ResourceImageGetter which will load the images from the context.
     * @param context the context containing the resources
     */
    public ResourceImageGetter(Context context) {
        this.context = context;
    }

    /** 
     * {@inheritDoc} 
     */
    @Override
    public Drawable getDrawable(String source) {
        // source must be a decimal resource id; a non-numeric string throws NumberFormatException.
        int id = Integer.parseInt(source);
        // 根据id从资源文件中获取图片对象
        Drawable d = context.getResources().getDrawable(id);
        // Html needs explicit bounds; the drawable is shown at its intrinsic size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        return d;
    }

}
