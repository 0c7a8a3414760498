/*
 * Turns a loaded icon bitmap into an inline prefix for an item's title. onSuccess scales the
 * bitmap to a fixed height and wraps it in an IconImageSpan that covers a placeholder first
 * character. It then sets the result as the adapter's title text. onFailed does nothing, so the
 * title keeps its current text.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.mutitext.IconImageSpan;
import com.tmall.wireless.module.search.ui.mutitext.TitlePreIconListUtil;

class TitlePreIconParseListener implements TitlePreIconListUtil.ParseLisenter {
    final SearchResultItemAdapter adapter;
    final SearchItemDO item;

    TitlePreIconParseListener(SearchResultItemAdapter adapter, SearchItemDO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Target icon height is the 14dp dimension in pixels minus 4.
        int drawableHeight = adapter.mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_14dp) - 4;
        // The integer division inside the parentheses truncates before the float division; for
        // example, a 60x30 bitmap with a target height of 38 gives 60 * 38 / 30 = 76, and 76 / 60
        // ≈ 1.267, the same as scaleY, so the aspect ratio is kept except for truncation.
        float scaleX = (float) (bitmapWidth * drawableHeight / bitmapHeight) / bitmapWidth;
        float scaleY = (float) drawableHeight / bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        IconImageSpan imageSpan = new IconImageSpan(adapter.mContext, tempBitmap, 1);
        // The span replaces the leading "x", and the space keeps the icon apart from the title
        // text.
        SpannableString spannableString = new SpannableString("x " + item.title);
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        adapter.titleText.setText(spannableString);
    }

    @Override
    public void onFailed() {

    }
}
