/*
 * Supplies the inline icon for the HTML description in PostsViewHolder. Every img source gets the
 * same info drawable, twice as wide as it is tall.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

class HtmlImageGetter implements Html.ImageGetter {
    final PostsViewHolder holder;
    HtmlImageGetter(PostsViewHolder holder){
        this.holder = holder;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The source argument is ignored. If dip2px returns 39, both bounds become 78 by 39,
        // because the shift doubles the width.
        int size = ScreenUtil.dip2px(13.0f);
        EmojiDrawable dra = new EmojiDrawable();
        Drawable d = holder.mContext.getResources().getDrawable(R.drawable.tm_search_funny_info);
        d.setBounds(0, 0, size << 1, size);
        dra.setBounds(0, 0, size << 1, size);
        dra.drawable = d;
        return dra;
    }

    class EmojiDrawable extends BitmapDrawable {
        protected Drawable drawable;
        public void draw(Canvas canvas) {
            if(drawable != null) {
                // Raises the inner drawable a little so it sits closer to the text; the outer
                // bounds only reserve its space in the line.
                canvas.translate(0, ScreenUtil.dip2px(-1.5F));
                drawable.draw(canvas);
            }
        }
    }
}
