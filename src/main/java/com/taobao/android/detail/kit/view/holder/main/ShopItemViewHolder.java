/*
 * Shows a shop statistic as two lines: the subtitle in a larger, default-coloured style, with the
 * title below it. A null or invalid model hides the layout and removes its children. Otherwise the
 * subtitle can be shortened as a quantity first. The layout loses its background and click
 * listener when the raw subtitle does not parse to a positive number.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.utils.FormatUtils;
import com.taobao.android.detail.kit.utils.LegacyFormatUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.ShopItemViewModel;

public class ShopItemViewHolder extends DetailViewHolder<ShopItemViewModel> {

    /**
     * These spans are static and shared by every instance. The size is 16 in dip units, because
     * the second argument is true.
     */
    private static final AbsoluteSizeSpan sizeSpan =
            new AbsoluteSizeSpan(16, true);
    private static final ForegroundColorSpan colorSpan =
            new ForegroundColorSpan(CommonUtils.getResources().getColor(R.color.detail_text_default));

    private LinearLayout itemLayout;

    private TextView itemText;

    public ShopItemViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        this.itemLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(
                 R.layout.detail_main_shop_item, null);
        itemText = itemLayout.findViewById(R.id.detail_main_item_tv);
        itemText.setLineSpacing(CommonUtils.SIZE_2, 1);
        return itemLayout;
    }

    @Override
    protected void bindData(ShopItemViewModel data) {
        if (data == null || !data.isValid()) {
            this.itemLayout.setVisibility(View.GONE);
            clearItemLayout();
            return;
        }

        String title = data.title;
        String subTitle = data.subTitle;

        // The subtitle is parsed as an int and reformatted. A null or non-numeric subtitle throws,
        // and the code falls back to the raw text.
        if (data.transferToShort) {
            try {
                subTitle = LegacyFormatUtils.formatQuantity2(Integer.parseInt(subTitle));
            } catch (Throwable e) {
                subTitle = data.subTitle;
            }
        }
        String text = subTitle + "\n";
        // The spans cover the subtitle plus the newline. For example, a subtitle "12" gives text
        // "12\n", so the spans run from 0 to 3 and the title stays unstyled.
        SpannableString ss = new SpannableString(text + title);

        ss.setSpan(sizeSpan, 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The check reads the raw subtitle, not the shortened one. A value of zero or less removes
        // the background and the click listener.
        int subTitleNumber = FormatUtils.parseInt(data.subTitle);
        if (subTitleNumber <= 0) {
            this.itemLayout.setBackgroundResource(0);
            this.itemLayout.setOnClickListener(null);
        }
        itemText.setText(ss);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        clearItemLayout();
    }

    /**
     * removeAllViews also detaches itemText, so the text view is no longer shown inside this
     * layout.
     */
    private void clearItemLayout() {
        if (itemLayout != null) {
            itemLayout.removeAllViews();
        }
    }
}
