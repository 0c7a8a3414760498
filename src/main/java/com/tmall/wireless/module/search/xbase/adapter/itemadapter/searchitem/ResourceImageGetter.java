/*
 * Supplies drawables for img tags when Html.fromHtml parses cell text, treating each src as a
 * numeric resource id resolved through the owner's context.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.graphics.drawable.Drawable;
import android.text.Html;

class ResourceImageGetter implements Html.ImageGetter {

    final WaterfallItem owner;

    ResourceImageGetter(WaterfallItem owner) {
        this.owner = owner;
    }

    @Override
    public Drawable getDrawable(String source) {

        // A src that is not a decimal integer throws NumberFormatException here.
        int resourceId = Integer.parseInt(source);
        Drawable drawable = owner.mContext.getResources().getDrawable(
                resourceId);
        // Without bounds the drawable would have zero size in the text; the intrinsic size draws
        // the resource at its natural dimensions.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        return drawable;
    }
}
