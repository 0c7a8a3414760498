/*
 * Binds an order's pay-detail component into a detail layout whose last child is a fixed total
 * row. On each bind, bindCell first strips the children above that row. It then merges post fees,
 * promotions and extra pay infos into one list through collectPayInfos and inflates one item row
 * per entry above the total. Finally it writes the actual fee's name and price into the total row.
 * The total row's title and price views are looked up once in makeViewInternal and reused on every
 * bind.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.android.order.kit.utils.PriceUtils;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.PayDetailComponent;
import com.taobao.order.component.biz.PayDetailComponent.FeeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists post fees, promotions and extra pay info above the layout's last child. That last child
 * holds the total title and price.
 */
public class PayDetailHolder extends AbsHolder {

    /**
     * priceView and titleView belong to the last child, so they survive removeExtraViews and stay
     * valid across rebinds.
     */
    private TextView priceView;
    private int bigPriceSize;
    private TextView titleView;

    public PayDetailHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup viewGroup) {
        // Passing viewGroup with attachToRoot false lets the layout's params resolve against the
        // parent without adding the view to it.
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_paydetail, viewGroup, false);
        titleView = (TextView)view.findViewById(R.id.tv_order_total_pay_title);
        priceView = (TextView) view.findViewById(R.id.tv_order_total_pay_price);
        bigPriceSize = getContext().getResources().getDimensionPixelSize(R.dimen.order_detail_price_big_size);
        return view;
    }

    protected boolean bindCell(OrderCell cell) {
        if (cell.getComponentList() != null) {
            // Runs before new items are added, so rows never pile up across rebinds.
            removeExtraViews((ViewGroup) mView);
            // The component is null when the cell has no PAY_DETAIL entry. Then collectPayInfos
            // returns null, no rows are added, and the total row is left as it was.
            PayDetailComponent component = (PayDetailComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.PAY_DETAIL);

            // Rows appear in this order: post fees, then promotions, then extra pay infos.
            List<FeeInfo> componentList = collectPayInfos(component);
            if (componentList != null){
                addPayDetailItems(componentList);
            }
            FeeInfo actualFee = component == null ? null : component.getActualFee();
            if (actualFee != null) {
                setTextView(titleView, actualFee.name);
                PriceUtils.setPriceText(priceView, actualFee.value, true);
            }
        }else{
            // Returning here skips removeExtraViews, so rows from an earlier bind remain in the
            // layout.
            return false;
        }

        return true;
    }

    // removes the previously added items, keeping only the last child
    private void removeExtraViews(ViewGroup viewGroup) {
        // Removes count minus one children starting at index 0. With four children it removes
        // three, and the total row at index 3 becomes index 0.
        viewGroup.removeViews(0, viewGroup.getChildCount()-1);
    }

    private void addPayDetailItems(List<FeeInfo> payInfos) {
        // Does nothing for an empty list or before the root view exists.
        if (payInfos == null || payInfos.isEmpty() || mView == null) {
            return;
        }
        // Row i is inserted at index i, so the rows keep list order ahead of the total. With three
        // entries they fill indexes 0, 1 and 2, and the total row moves to index 3.
        int size = payInfos.size();
        for (int i = 0; i < size; i++) {
            FeeInfo payInfo = payInfos.get(i);
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_paydetail_item, (ViewGroup) mView, false);
            TextView payInfoName = (TextView) itemView.findViewById(R.id.tv_payinfo_name);
            setTextView(payInfoName, payInfo.name);

            TextView payinfoValue = (TextView) itemView.findViewById(R.id.tv_payinfo_value);
            setTextView(payinfoValue, payInfo.value);

            AliImageView aliImageView = (AliImageView) itemView.findViewById(R.id.order_pay_detail_icon);
            String icon = payInfo.icon;
            if (!TextUtils.isEmpty(icon)) {
                // The width and height passed here are the icon view's current size, read before
                // the row is added to the layout.
                OrderImageLoader.getInstance().loadImageUrl(icon, aliImageView, aliImageView.getWidth(), aliImageView.getHeight(), false, 0);
                OrderImageLoader.getInstance().setImageViewLayout(aliImageView, icon);
                aliImageView.setVisibility(View.VISIBLE);
            }else{
                aliImageView.setVisibility(View.GONE);
            }

            ((ViewGroup) mView).addView(itemView, i);
        }
    }

    /**
     * Returns null only for a null component. Otherwise the list is never null but may be empty,
     * and null sublists are skipped.
     */
    private List<FeeInfo> collectPayInfos(PayDetailComponent component) {
        if (component == null) {
            return null;
        }
        List<FeeInfo> componentList = new ArrayList<>();
        if (component.getPostFees() != null) {
            componentList.addAll(component.getPostFees());
        }
        if (component.getPromotions() != null) {
            componentList.addAll(component.getPromotions());
        }
        if (component.getExtraPayInfos() != null) {
            componentList.addAll(component.getExtraPayInfos());
        }
        return componentList;
    }

    @Override
    protected boolean bindDataInternal(Object o) {
        // Any bound object that is not an OrderCell makes this cast throw ClassCastException.
        return bindCell((OrderCell) o);
    }

    public static class PayDetailHolderFactory implements ICellHolderFactory<PayDetailHolder> {
        @Override
        public PayDetailHolder create(Context context) {
            // Each call returns a new holder, so holders never share their cached views.
            return new PayDetailHolder(context);
        }
    }

}
