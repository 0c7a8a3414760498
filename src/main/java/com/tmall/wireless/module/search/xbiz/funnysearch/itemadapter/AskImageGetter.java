/*
 * Supplies the icon drawn in front of the question line of a product Q&A row. Html.fromHtml calls
 * getDrawable for each img tag and gets back a 13dp-square wrapper that paints the question icon
 * shifted 1.5dp up.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

class AskImageGetter implements Html.ImageGetter
{
    final SingleProductQaAdapter adapter;

    AskImageGetter(SingleProductQaAdapter singleProductQaAdapter) {
        adapter = singleProductQaAdapter;
    }

    /**
     * The src string is ignored, so every img tag gets this same icon. Both drawables get the same
     * bounds: the outer one sizes the span, and the inner one is what gets painted.
     */
    @Override
    public Drawable getDrawable(String s) {

        int imageWidth = ScreenUtil.dip2px(13f);

        AskImageDrawable imageDrawable = new AskImageDrawable();

        Drawable drawable = adapter.mContext.getResources().getDrawable(R.drawable.tm_search_funny_ask);

        drawable.setBounds(0, 0,imageWidth,imageWidth);

        imageDrawable.setBounds(0, 0,imageWidth,imageWidth);

        imageDrawable.drawable = drawable;

        return imageDrawable;
    }

    class AskImageDrawable extends BitmapDrawable {

        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                // A negative dy lifts the icon 1.5dp above where the span placed it, to line it up
                // with the text.
                canvas.translate(0,ScreenUtil.dip2px(-1.5f));
                drawable.draw(canvas);
            }
        }
    }
}
