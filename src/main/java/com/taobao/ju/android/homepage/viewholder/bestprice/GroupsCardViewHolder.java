/*
 * Renders a group card on top of BaseCardViewHolder. After the base bind, every slot's subtitle is
 * recoloured dark grey. Then, for up to three items, each slot's bottom row is styled by item
 * status: the subtitle shows the origin price on a status background, and the price badge shows
 * the activity price in white on a status colour. Both texts shrink to 10 dp when isTextTooLong
 * reports true.
 */
package com.taobao.ju.android.homepage.viewholder.bestprice;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.taobao.ju.android.homepage.HomepageResIds;
import com.taobao.ju.android.homepage.model.JuCardsSummary;

public class GroupsCardViewHolder extends BaseCardViewHolder {

    public GroupsCardViewHolder(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bind(JuCardsSummary.Card item, int position) {
        // Must run before the loops below, which read mItem and mItems set up by the base class.
        super.bind(item, position);

        for (int i = 0; i < mItems.size(); i++) {
            ItemView itemView = mItems.get(i);
            if (itemView != null) {
                // This applies to every slot, including slots with no item to show.
                itemView.mSubTitle.setTextColor(Color.parseColor("#333333"));
            }
        }

        setPrice();
    }

    private void setPrice() {
        if (mItem.items != null) {
            // Handles at most three items. Item i is drawn into slot i, and null slots or items,
            // or a missing baseInfo, are skipped.
            for (int i = 0; i < mItem.items.size() && i < 3; i++) {
                ItemView itemView = mItems.get(i);
                JuCardsSummary.Card.Item itemInfo = mItem.items.get(i);
                if (itemView == null || itemInfo == null || itemInfo.baseInfo == null) {
                    continue;
                }

                // A status of "blank" gives the blank background and a green badge. Any other
                // non-empty status, or no status at all, gives the available background and an
                // orange badge.
                if (!TextUtils.isEmpty(itemInfo.baseInfo.itemStatus)) {
                    itemView.mSubTitle.setBackgroundResource(itemInfo.baseInfo.itemStatus.equals("blank") ? HomepageResIds.drawable.jhs_home_card_best_price_bottom_text_bg_blank : HomepageResIds.drawable.jhs_home_card_best_price_bottom_text_bg_avil);
                    itemView.mActPrice.setBackgroundColor(itemInfo.baseInfo.itemStatus.equals("blank") ? Color.parseColor("#12B49B") : Color.parseColor("#FE4B0C"));
                } else {
                    itemView.mSubTitle.setBackgroundResource(HomepageResIds.drawable.jhs_home_card_best_price_bottom_text_bg_avil);
                    itemView.mActPrice.setBackgroundColor(Color.parseColor("#FE4B0C"));
                }
                // The badge text is always white, whatever the status.
                itemView.mActPrice.setTextColor(Color.WHITE);

                // The subtitle row carries the origin price. If originPriceText is empty, the
                // subtitle keeps its earlier text and size.
                if (!TextUtils.isEmpty(itemInfo.baseInfo.originPriceText)) {
                    if (isTextTooLong(itemInfo.baseInfo.originPriceText)) {
                        itemView.mSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    } else {
                        itemView.mSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,  12);
                    }
                    itemView.mSubTitle.setText(itemInfo.baseInfo.originPriceText);
                }

                // The activity price uses the same 10/12 dp rule. An empty actPriceText leaves the
                // badge text unchanged.
                if (!TextUtils.isEmpty(itemInfo.baseInfo.actPriceText)) {
                    if (isTextTooLong(itemInfo.baseInfo.actPriceText)) {
                        itemView.mActPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    } else {
                        itemView.mActPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP,  12);
                    }
                    itemView.mActPrice.setText(itemInfo.baseInfo.actPriceText);
                }

                // The corner label is shown only when text is present. This method never hides it.
                if (!TextUtils.isEmpty(itemInfo.baseInfo.pictureCornerText)) {
                    itemView.mIconText.setVisibility(View.VISIBLE);
                    itemView.mIconText.setText(itemInfo.baseInfo.pictureCornerText);
                }
            }

        }
    }
}
