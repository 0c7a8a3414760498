/*
 * Shows want-to-buy counts and an optional like control in the bottom-right area of a goods item
 * view. The constructor lets the like helper lay out the like view when the helper reports
 * showLike. The overridden setRightBottom fills the status text and refreshes the like state for
 * the bound item.
 */
package com.taobao.ju.android.jutou.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.taobao.ju.android.common.widget.recycler.viewholder.GoodsViewHolder;
import com.taobao.ju.android.injectproviders.IJutouLikeHelperProvider;

public class JuTouGoodsViewHolder extends GoodsViewHolder {

    IJutouLikeHelperProvider mLikeHelper = null;

    public JuTouGoodsViewHolder(Context context, View itemView, IJutouLikeHelperProvider likeHelper) {
        super(context, itemView);
        mLikeHelper = likeHelper;
        if (mLikeHelper != null && mLikeHelper.showLike()) {
            mLikeHelper.layout(mJutouLikeView);
        }
        // The like view is made visible even when there is no helper or showLike is false.
        mJutouLikeView.setVisibility(View.VISIBLE);
    }


    @Override
    protected void setRightBottom() {
        mSoldOutIcon.setVisibility(View.GONE);

        // A missing remind object counts as zero.
        long remindNum = mItem.remind != null ? mItem.remind.remindNum : 0;
        if (remindNum > 0) {

            String num = remindNum + "人想买";
            SpannableString span = new SpannableString(num);
            // For remindNum 35 the text is "35人想买" and indexOf("人") is 2, so only the digits "35"
            // are colored green.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#26a96d")), 0, num.indexOf("人"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mStatus.setText(span);
        } else {
            // When the count is zero or less, the whole fixed status text is colored instead of a
            // span.
            mStatus.setText("即将开始");
            mStatus.setTextColor(Color.parseColor("#26a96d"));
        }
        if (mLikeHelper != null && mLikeHelper.showLike()) {
            // The position falls back to 0 when there is no item info.
            mLikeHelper.updateStatus(mJutouLikeView, mItem, mItemInfo != null ? mItemInfo.position : 0);
        }

    }
}
