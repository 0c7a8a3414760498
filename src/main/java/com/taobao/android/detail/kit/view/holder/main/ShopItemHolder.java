/*
 * Shows a shop's item-count cell as two lines: the count on top, drawn at 16dp in the default text
 * colour, with the title beneath it. If transferToShort is set, the count is first shortened
 * through NumberFormatUtils, and if it cannot be parsed the raw text is used. When the count is
 * zero or less, the cell loses its background and click listener. Null or invalid data hides the
 * cell and clears its children.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.utils.NumberFormatUtils;
import com.taobao.android.detail.kit.utils.NumberUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.protocol.env.DetailConstants;
import com.taobao.android.detail.sdk.vmodel.main.ShopItemVModel;

/**
 * “商品”部分数据线展示层
 */
public class ShopItemHolder extends BaseViewHolder2<ShopItemVModel> {

    private TextView titleView;

    private LinearLayout container;

    /**
     * The static spans are shared by all instances and set on each new SpannableString. The colour
     * is read once, when the class is loaded, through DetailConstants.getResources().
     */
    private static final AbsoluteSizeSpan subTitleSizeSpan =  new AbsoluteSizeSpan(16, true);

    private static final ForegroundColorSpan subTitleColorSpan = new ForegroundColorSpan(DetailConstants.getResources().getColor(ResourceIds.color.detail_text_default));
    
    public ShopItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        container = (LinearLayout) LayoutInflater.from(this.context).inflate(ResourceIds.layout.detail_main_shop_item, null);

        titleView = (TextView) container.findViewById(ResourceIds.id.detail_main_item_tv);
        titleView.setLineSpacing(DetailConstants.SIZE_2, 1.0f);
        return container;
    }

    @Override
    protected void fillData(ShopItemVModel data) {
        if (data != null && data.isValid()) {
            String itemNum = data.title;
            String itemNumUnit = data.subTitle;
            if(data.transferToShort) {
	            // A non-numeric or blank subTitle makes parseInt throw. The catch keeps the
	            // original text, so the cell still shows something.
	            try{
	            	itemNumUnit = NumberFormatUtils.formatQuantity2(Integer.parseInt(itemNumUnit));
	            }catch (Throwable e) {
					itemNumUnit = data.subTitle;
				}
            }
            // With subTitle "1234" and title "items", the spans cover "1234\n", indices 0 to 5
            // including the newline, and leave "items" unstyled. Lengths come from the count after
            // any shortening.
            String subTitle = itemNumUnit + "\n";
            SpannableString title = new SpannableString(subTitle + itemNum);
            title.setSpan(subTitleSizeSpan, 0, subTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setSpan(subTitleColorSpan, 0, subTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The check parses the original data.subTitle, not the shortened text. A count of 0 or
            // less makes the cell inert.
            if (NumberUtils.parseInt(data.subTitle) <= 0) {
                // Resource id 0 removes the background.
                container.setBackgroundResource(0);
                container.setOnClickListener(null);
            }
            titleView.setText(title);
        } else {
            container.setVisibility(View.GONE);
            clearContainer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearContainer();
    }

    private void clearContainer() {
        if (container != null) {
            container.removeAllViews();
        }
    }

}
