/*
 * Takes the bitmap built for a title's prefix icon, scales it to a fixed height, and puts it in
 * front of the item's title as an image span. Nothing is changed if the title view now carries a
 * different item as its tag, or if the item has recommendation or distance text.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.mutitext.IconImageSpan;
import com.tmall.wireless.module.search.ui.mutitext.TitlePreIconListUtil;

class TitleIconLoadListener implements TitlePreIconListUtil.ParseLisenter {
    final WaterfallItem itemHolder;
    final SearchItemDO item;

    TitleIconLoadListener(WaterfallItem itemHolder,SearchItemDO item) {
        this.itemHolder = itemHolder;
        this.item = item;
    }

    @Override
    public void onSuccess(Bitmap result) {
        // The tag check stops a late result from writing one item's icon into a view that now
        // shows another item.
        if (itemHolder.titleWaterfall.getTag() != item || !TextUtils.isEmpty(item.recommend)
                || !TextUtils.isEmpty(item.recommendDescription)
                || !TextUtils.isEmpty(item.poiDistance)) {
            return;
        }
        int iconWidth = result.getWidth();
        int iconHeight = result.getHeight();
        int iconHeightNew = itemHolder.mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_14dp);
        iconHeightNew = iconHeightNew - 4;

        // Width keeps the aspect ratio using integer division. For example, if the dimension gives
        // 42 px, the target height is 38, and a 60x30 bitmap becomes 60*38/30 = 76 wide.
        iconWidth = iconWidth * iconHeightNew / iconHeight;
        iconHeight = iconHeightNew;
        float scaleWidth = ((float) iconWidth) / result.getWidth();
        float scaleHeight = ((float) iconHeight) / result.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap reSizeBitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth(),
                result.getHeight(), matrix, true);

        IconImageSpan preImageSpan = new IconImageSpan(itemHolder.mContext,
                reSizeBitmap, 1);
        // The "x" at index 0 is a placeholder that the image span covers, and the space keeps the
        // icon apart from the title text.
        SpannableString imageSpanString = new SpannableString("x " + Html.fromHtml(item.title));
        imageSpanString.setSpan(preImageSpan, 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        itemHolder.titleWaterfall.setText(imageSpanString);
    }

    @Override
    public void onFailed() {

    }
}
