/*
 * Shows a shop's promotion details as a fixed set of rows plus a "more" icon. makeView builds
 * maxRows row views once, tagging each with a RowViews that holds its title and value views.
 * bindData fills those rows from the first options in order and hides unused rows. It shows the
 * icon only when there are more options than rows. The holder reports itself enabled only while
 * that icon is visible.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.widget.basic.IconFontView;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.PromotionComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.PromotionOption;

import java.util.List;

/**
 * 店铺优惠明细展现Holder，最多显示固定行数，超出时显示更多图标
 */
@ScanEvent
public class PromotionDetailHolder extends PurchaseViewHolder {

    @BindEvent(1010)
    public View view;
    /**
     * This is the number of pre-built rows, and it is shared by all instances. bindData reads
     * children 0 to maxRows-1 of llDetail, so the value must match the count makeView created.
     */
    private static int maxRows = 3;

    public LinearLayout llDetail;
    public IconFontView ivMore;

    private PromotionComponent promotion;

    public PromotionDetailHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        this.view = View.inflate(context, R.layout.purchase_holder_shoppromotiondetail, null);
        llDetail = (LinearLayout) view.findViewById(R.id.ll_detail);
        ivMore = (IconFontView) view.findViewById(R.id.iv_more);

        // Rows are inflated once here and reused on every bind instead of being inflated per bind.
        for (int i = 0; i < maxRows; i++) {
            View rowView = View.inflate(context, R.layout.purchase_holder_shoppromotiondetail_item, null);
            llDetail.addView(rowView);
            RowViews rowViews = new RowViews();
            rowViews.titleView = (TextView) rowView.findViewById(R.id.tv_title);
            rowViews.valueView = (TextView) rowView.findViewById(R.id.tv_value);
            // The tag stores the row's views so bindData can reach them without another
            // findViewById.
            rowView.setTag(rowViews);
        }


        return view;
    }

    @Override
    protected void bindData() {
        promotion = (PromotionComponent) component;

        List<PromotionOption> options = promotion.getOptions();
        // E.g. with 5 options and maxRows 3, rows 0-2 show options 0-2 and the icon appears. With
        // 2 options, row 2 is hidden and there is no icon.
        boolean showMore = options.size() > maxRows;

        for (int i = 0; i < maxRows; i++) {
            View rowView = llDetail.getChildAt(i);
            RowViews rowViews = (RowViews) rowView.getTag();
            // An index past the end of the list yields null, which hides the row; a null element
            // in the list hides its row the same way.
            PromotionOption option = i < options.size() ? options.get(i) : null;
            if (option != null) {
                rowView.setVisibility(View.VISIBLE);
                rowViews.titleView.setText(option.getDesc());
                rowViews.valueView.setText(option.getValue());
            } else {
                rowView.setVisibility(View.GONE);
            }
        }

        ivMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isEnabled() {
        // This depends on bindData having set the icon's visibility first. With maxRows or fewer
        // options the holder is disabled whatever the superclass says.
        return ivMore.getVisibility() == View.VISIBLE && super.isEnabled();
    }

    /**
     * Per-row view cache, stored as the tag of each row view.
     */
    class RowViews {
        TextView titleView;
        TextView valueView;
    }
}
