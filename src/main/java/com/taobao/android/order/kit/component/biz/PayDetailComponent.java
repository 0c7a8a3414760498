/*
 * Shows an order's fee breakdown followed by its actual total. bindPayDetail clears all old fee
 * rows except the last child and gathers post fees, promotions and extra pay infos from the cell's
 * pay-detail data. It inserts one row per fee in front of the kept child, then writes the actual
 * fee's name and price into the title and price views. Those views are cached by makeViewInternal,
 * so it must run first.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.android.order.kit.utils.PriceUtils;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;

import java.util.ArrayList;
import java.util.List;

public class PayDetailComponent extends AbsHolder {


    private TextView titleTextView;
    private TextView priceTextView;
    private int priceTextSize;

    @Override
    protected boolean bindDataInternal(Object value) {
        return bindPayDetail((OrderCell) value);
    }

    public PayDetailComponent(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(
                R.layout.order_detail_paydetail, parent, false);
        titleTextView = (TextView) rootView
                .findViewById(R.id.tv_order_total_pay_title);
        priceTextView = (TextView) rootView
                .findViewById(R.id.tv_order_total_pay_price);
        priceTextSize = getContext().getResources().getDimensionPixelSize(
                R.dimen.order_detail_price_big_size);
        return rootView;
    }

    /**
     * Returns false only when the component list is null. Missing fee lists just add no rows, and
     * the title and price keep their previous text when there is no actual fee.
     */
    protected boolean bindPayDetail(OrderCell subCell) {
        if (subCell.getComponentList() == null) {
            return false;
        }

        clearChildViews((ViewGroup) mView);

        com.taobao.order.component.biz.PayDetailComponent total = (com.taobao.order.component.biz.PayDetailComponent) subCell.getComponent(
                com.taobao.order.component.ComponentType.BIZ, ComponentTag.PAY_DETAIL);

        List<com.taobao.order.component.biz.PayDetailComponent.FeeInfo> items = collectPayDetailItems(total);

        if (items != null) {
            addPayDetailItems(items);
        }

        com.taobao.order.component.biz.PayDetailComponent.FeeInfo actualFee = total.getActualFee();
        if (actualFee != null) {
            this.setTextView(titleTextView, actualFee.name);
            PriceUtils.setPriceText(priceTextView, actualFee.value, true);
        }

        return true;
    }

    // Removes every child except the last one.
    private void clearChildViews(ViewGroup contentLayout) {
        // The kept child stays at the bottom because addPayDetailItems inserts rows at indices
        // 0..n-1 in front of it. For example, four children shrink to one, and three new fees then
        // push that child to index 3.
        contentLayout.removeViews(0, contentLayout.getChildCount() - 1);
    }

    private void addPayDetailItems(List<com.taobao.order.component.biz.PayDetailComponent.FeeInfo> items) {
        // Returns without adding rows when the list is empty or the root view has not been
        // created.
        if (items == null || items.isEmpty() || null == mView) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            com.taobao.order.component.biz.PayDetailComponent.FeeInfo item = items.get(i);
            // Passing the root as parent without attaching it gives the row layout params
            // generated by the root, and addView then uses those params.
            View itemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.order_detail_paydetail_item, (ViewGroup) mView, false);
            TextView nameTv = (TextView) itemView
                    .findViewById(R.id.tv_payinfo_name);
            this.setTextView(nameTv, item.name);
            TextView valueTv = (TextView) itemView
                    .findViewById(R.id.tv_payinfo_value);
            this.setTextView(valueTv, item.value);
            AliImageView iconView = (AliImageView) itemView.findViewById(R.id.order_pay_detail_icon);

            String icon = item.icon;
            // When the fee has an icon URL, the image is loaded into the row's icon view and the
            // view is shown. Otherwise the icon view is hidden.
            if (!TextUtils.isEmpty(icon)) {
                OrderImageLoader.getInstance().loadImageUrl(icon, iconView,
                        iconView.getWidth(), iconView.getHeight(), false, 0);
                OrderImageLoader.getInstance().setImageViewLayout(iconView, icon);

                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }

            ((ViewGroup) mView).addView(itemView, i);
        }
    }

    private List<com.taobao.order.component.biz.PayDetailComponent.FeeInfo> collectPayDetailItems(com.taobao.order.component.biz.PayDetailComponent total) {
        if (total == null) {
            return null;
        }

        // Rows appear in this order: post fees first, then promotions, then extra pay infos. A
        // null list is skipped, so data with none of them yields an empty, non-null list.
        List<com.taobao.order.component.biz.PayDetailComponent.FeeInfo> items = new ArrayList<com.taobao.order.component.biz.PayDetailComponent.FeeInfo>();
        if (total.getPostFees() != null) {
            items.addAll(total.getPostFees());
        }
        if (total.getPromotions() != null) {
            items.addAll(total.getPromotions());
        }
        if (total.getExtraPayInfos() != null) {
            items.addAll(total.getExtraPayInfos());
        }
        return items;
    }

    public static class Factory implements ICellHolderFactory<PayDetailComponent> {
        public Factory() {

        }

        public PayDetailComponent create(Context context) {
            return new PayDetailComponent(context);
        }
    }
}
