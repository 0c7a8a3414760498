/*
 * Supplies the inline icon for Html.fromHtml in SingleProductQaAdapter. Every img tag, whatever
 * its src, becomes a 13dp square drawable that paints the answer icon through a wrapper that
 * shifts it when drawn.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

class AnswerImageGetter implements Html.ImageGetter {
    final SingleProductQaAdapter adapter;

    AnswerImageGetter(SingleProductQaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Drawable getDrawable(String source) {
        int imageDimen = ScreenUtil.dip2px(13);
        BitmapDrawable bitmapDrawable = new AnswerDrawable();
        Drawable img = adapter.mContext.getResources().getDrawable(R.drawable.tm_search_funny_answer);
        img.setBounds(0, 0, imageDimen, imageDimen);
        bitmapDrawable.setBounds(0, 0, imageDimen, imageDimen);
        ((AnswerDrawable) bitmapDrawable).icon = img;
        return bitmapDrawable;
    }

    class AnswerDrawable extends BitmapDrawable {
        protected Drawable icon;

        @Override
        public void draw(Canvas canvas) {
            if (icon != null) {
                // Moves the canvas up 1.5dp, so the icon sits higher than the slot the text layout
                // gives it.
                canvas.translate(0, ScreenUtil.dip2px(-1.5f));
                icon.draw(canvas);
            }
        }

    }
}
