/*
 * Supplies the reference icon that TrialReportAdapter places before each description via
 * Html.fromHtml. The src is ignored, and every tag gets the same 12dp-wide icon at a 36:24 ratio,
 * drawn through a wrapper that shifts it upward.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

class TrialReportImageGetter implements Html.ImageGetter {
    final TrialReportAdapter adapter;

    TrialReportImageGetter(TrialReportAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Drawable getDrawable(String source) {
        int width = ScreenUtil.dip2px(12);
        BitmapDrawable bitmapDrawable = new ReferenceDrawable();
        // The integer math truncates: a width of 36px gives a height of 24px, and a width of 25px
        // gives 600/36 = 16px.
        int height = (width * 24) / 36;
        Drawable img = adapter.mContext.getResources().getDrawable(R.drawable.tm_search_funny_ref_text);
        img.setBounds(0, 0, width, height);
        bitmapDrawable.setBounds(0, 0, width, height);
        ((ReferenceDrawable) bitmapDrawable).icon = img;
        return bitmapDrawable;
    }

    class ReferenceDrawable extends BitmapDrawable {
        protected Drawable icon;

        @Override
        public void draw(Canvas canvas) {
            if (icon != null) {
                // Lifts the icon 6dp above its text slot.
                canvas.translate(0, ScreenUtil.dip2px(-6));
                icon.draw(canvas);
            }
        }

    }
}
