/*
 * Renders a discount-group card on top of BaseCardViewHolder. The constructor moves each item
 * slot's title and subtitle down by fixed scaled margins. After the base bind, each of up to three
 * items fills the slot with the same index: a one-line subtitle, a price coloured by status and
 * sized by length, and an optional corner label.
 */
package com.taobao.ju.android.homepage.viewholder.bestprice;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.ju.android.homepage.HomepageResIds;
import com.taobao.ju.android.homepage.model.JuCardsSummary;

public class DiscountGroupCardViewHolder extends BaseCardViewHolder {

    public DiscountGroupCardViewHolder(Context context, View view) {
        super(context, view);

        // Null slots are skipped. The margins are 10 and 30 design units scaled by mHaploidSize.
        for (int i = 0; i < mItems.size(); i++) {
            ItemView item = mItems.get(i);
            if (item != null) {
                RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) item.mTitle.getLayoutParams();
                titleLayoutParams.topMargin = (int) (10.0f * mHaploidSize);
                item.mTitle.setLayoutParams(titleLayoutParams);

                RelativeLayout.LayoutParams subtitleLayoutParams = (RelativeLayout.LayoutParams) item.mSubTitle.getLayoutParams();
                subtitleLayoutParams.topMargin = (int) (30.0f * mHaploidSize);
                item.mSubTitle.setLayoutParams(subtitleLayoutParams);
            }
        }
    }

    @Override
    public void bind(JuCardsSummary.Card item, int position) {
        // The base bind runs first so that mItem holds this card before setBottomText reads it.
        super.bind(item, position);
        setBottomText();
    }

    private void setBottomText() {
        if (mItem.items != null) {
            // Stops at three items or at the list's end, whichever comes first. Item i always
            // fills slot i.
            for (int i = 0; i < mItem.items.size() && i < 3; i++) {
                ItemView itemView = mItems.get(i);
                JuCardsSummary.Card.Item itemInfo = mItem.items.get(i);
                if (itemView == null || itemInfo == null || itemInfo.baseInfo == null) {
                    continue;
                }

                itemView.mSubTitle.setSingleLine();
                itemView.mSubTitle.setEllipsize(TextUtils.TruncateAt.END);
                // An empty subtitle shows the "加载中" (loading) placeholder, and long text is cut
                // with an ellipsis.
                itemView.mSubTitle.setText(TextUtils.isEmpty(itemInfo.baseInfo.subTitle) ? "加载中" : itemInfo.baseInfo.subTitle);

                if (!TextUtils.isEmpty(itemInfo.baseInfo.actPriceText)) {
                    // The colour changes only when itemStatus is non-empty: "blank" gives green
                    // and any other status gives the main colour. Otherwise the colour set by an
                    // earlier bind stays.
                    if(!TextUtils.isEmpty(itemInfo.baseInfo.itemStatus)) {
                        itemView.mActPrice.setTextColor(itemInfo.baseInfo.itemStatus.equals("blank") ? mContext.getResources().getColor(HomepageResIds.color.jhs_c_green) : mContext.getResources().getColor(HomepageResIds.color.jhs_c_main));
                    }
                    // The price is drawn at 10 dp when isTextTooLong reports true and at 12 dp
                    // otherwise.
                    if (isTextTooLong(itemInfo.baseInfo.actPriceText)) {
                        itemView.mActPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    } else {
                        itemView.mActPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    }
                    itemView.mActPrice.setText(itemInfo.baseInfo.actPriceText);
                }

                // This step only ever shows the corner label. Nothing here hides it when the text
                // is empty.
                if (!TextUtils.isEmpty(itemInfo.baseInfo.pictureCornerText)) {
                    itemView.mIconText.setVisibility(View.VISIBLE);
                    itemView.mIconText.setText(itemInfo.baseInfo.pictureCornerText);
                }
            }

        }

    }
}
