/*
 * Resolves inline images for the product description in SingleProductViewHolder, where each img
 * src is a drawable resource id written as a decimal number.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.tmall.wireless.module.search.xutils.ScreenUtil;

class PriceImageGetter implements Html.ImageGetter {

    final SingleProductViewHolder holder;

    PriceImageGetter(SingleProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Drawable getDrawable(String source) {
        int size = ScreenUtil.dip2px(12.0f);
        PriceDrawable dra = new PriceDrawable();
        // The height is two thirds of the width in integer math: a size of 31 gives 31*24/36 =
        // 744/36 = 20.
        int height = size * 24 / 36;
        // A src that is not a number makes parseInt throw, and the catch in
        // SingleProductViewHolder then ends that bind.
        Drawable d = holder.mContext.getResources().getDrawable(Integer.parseInt(source));
        if(d != null) {
            d.setBounds(0, 0, size, height);
            dra.setBounds(0, 0, size, height);
            dra.drawable = d;
        } else {
            dra = null;
        }
        return dra;
    }

    class PriceDrawable extends BitmapDrawable {
        protected Drawable drawable;
        public void draw(Canvas canvas) {
            if(drawable != null) {
                // Moves the icon upward so it lines up with the surrounding text.
                canvas.translate(0, ScreenUtil.dip2px(-6.0F));
                drawable.draw(canvas);
            }
        }
    }
}
