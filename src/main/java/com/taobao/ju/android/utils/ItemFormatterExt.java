/*
 * Fills a sold-count TextView and shows or hides a sold-out view for a JuItemSummary, based on its
 * baseinfo.itemStatus. Both setupSoldCount overloads run the same three steps in order: text, then
 * text color, then the sold-out view. Each step checks its own nulls and returns this, so calls
 * can be chained. Status "avil" shows the sold count, while other statuses take their text and
 * color from ItemExtStateHelper.
 */
package com.taobao.ju.android.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.verify.Verifier;

public class ItemFormatterExt {

    public static final int SOLD_COUNT_MARGIN = 1000;

    private Context context;

    public ItemFormatterExt(Context context) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.context = context;
    }

    public ItemFormatterExt setupPrice(TextView tvPrice, JuItemSummary item) {
        return this;
    }

    public ItemFormatterExt setupSoldCount(
            JuItemSummary item, TextView tvSoldCount, View vgSoldOut) {
        // whenSoldOut is false, so only available items show a count, and the text is not split
        // into two colors.
        setupSoldCountText(item, tvSoldCount, false, null, null);
        setupSoldCountTextColor(item, tvSoldCount);
        setupSoldCountWhenSoldOut(item, vgSoldOut);
        return this;
    }


    public ItemFormatterExt setupSoldCount(
            JuItemSummary item, TextView tvSoldCount, View vgSoldOut, boolean whenSoldOut, Integer firstPartColor, Integer secPartColor) {
        setupSoldCountText(item, tvSoldCount, whenSoldOut, firstPartColor, secPartColor);
        setupSoldCountTextColor(item, tvSoldCount);
        setupSoldCountWhenSoldOut(item, vgSoldOut);
        return this;
    }

    public ItemFormatterExt setupSoldCountText(
            JuItemSummary item, TextView tvSoldCount, boolean whenSoldOut, Integer firstPartColor, Integer secPartColor) {
        // Returns without touching the view when there is no item or no baseinfo.
        if (item == null || item.baseinfo == null) return this;

        // Available items, and items MixType.isSoldout accepts when whenSoldOut is true, get the
        // count. Every other status gets the helper's state text. If remind is null or the count
        // is not positive, the view keeps its previous text.
        if ("avil".equals(item.baseinfo.itemStatus) || (MixType.isSoldout(item.baseinfo.itemStatus) && whenSoldOut)) {
            if (item.remind != null && item.remind.soldCount > 0) {

                String txt = String.valueOf(item.remind.soldCount) + " " + context.getResources().getString(R.string.jhs_item_sold_desc);

                // The two-part spans need both colors, so if either color is null the plain text
                // is used.
                if (firstPartColor != null && secPartColor != null) {
                    // Splits at the first space, which comes right after the number. For a count
                    // of 1234 the text starts "1234 ", so the first span covers [0,4), the second
                    // starts at 5, and the space itself gets no color.
                    int pos = txt.indexOf(" ");
                    Spannable spn = new SpannableString(txt);
                    spn.setSpan(new ForegroundColorSpan(firstPartColor), 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spn.setSpan(new ForegroundColorSpan(secPartColor), pos + 1, spn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSoldCount.setText(spn);
                } else {
                    tvSoldCount.setText(txt);
                }

            }
        } else {
            tvSoldCount.setText(ItemExtStateHelper.getItemStateText(item.baseinfo.itemStatus));
        }

        return this;
    }

    public ItemFormatterExt setupSoldCountTextColor(JuItemSummary item, TextView soldCnt) {
        if (item == null || item.baseinfo == null || soldCnt == null) return this;

        // Uses the same status test as the text step but without the whenSoldOut case, so a
        // sold-out item that shows a count still gets the state color.
        if ("avil".equals(item.baseinfo.itemStatus)) {
            soldCnt.setTextColor(context.getResources().getColor(R.color.jhs_itemListExtraInfo));  //设置字体颜色
        } else {
            soldCnt.setTextColor(ItemExtStateHelper.getItemStateBgColor(context, item.baseinfo.itemStatus));  //设置字体颜色
        }

        return this;
    }


    public ItemFormatterExt setupSoldCountWhenSoldOut(JuItemSummary item, View vgSoldOut) {
        if (item == null || item.baseinfo == null || vgSoldOut == null) return this;
        // Only "soldout" and "timeout" make the view visible. Every other status, including
        // "avil", sets it to GONE so it takes no space.
        if ("soldout".equals(item.baseinfo.itemStatus) || "timeout".equals(item.baseinfo.itemStatus)) {
            vgSoldOut.setVisibility(View.VISIBLE);
        } else {
            vgSoldOut.setVisibility(View.GONE);
        }
        return this;
    }
}
