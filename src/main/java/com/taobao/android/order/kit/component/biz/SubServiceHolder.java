/*
 * Shows one sub-service line: icon, title, SKU text, and either a refund status or a price with
 * quantity. bindCell takes the item-service component from the cell, and bindSubServiceItem fills
 * the cached views. It also saves the storage component in a field and tags the row with its
 * template item. SubServiceClickListener reads both back when the row is tapped.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.ItemServiceComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.TemplateItem;

public class SubServiceHolder extends AbsHolder {
    private AliImageView imageView;
    private TextView     titleView;
    private TextView     subTitleView;
    private TextView     priceView;
    private TextView     countView;
    private ImageView    arrowView;
    /**
     * Package-private so SubServiceClickListener can read it. It is set only when an item-service
     * component is bound.
     */
    StorageComponent storage;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((OrderCell)data);
    }

    public SubServiceHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup container) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_sub_service, container, false);
        imageView = (AliImageView) root.findViewById(R.id.order_service_icon);
        titleView = (TextView) root.findViewById(R.id.order_service_title);
        subTitleView = (TextView) root.findViewById(R.id.order_service_sub_title);
        priceView = (TextView) root.findViewById(R.id.order_service_price);
        countView = (TextView) root.findViewById(R.id.order_service_count);
        arrowView = (ImageView) root.findViewById(R.id.order_service_arrow);
        return root;
    }

    protected boolean bindCell(OrderCell cell) {
        boolean ret = false;
        // Returns true for any cell with a component list. Without an item-service component,
        // nothing is bound and no click listener is set.
        if (cell != null && cell.getComponentList() != null) {
            ret = true;
            BaseComponent2 component = cell.getComponent(ComponentType.BIZ, ComponentTag.ITEM_SERVICE);
            ItemServiceComponent itemServiceComponent = null;
            if (component != null) {
                // The cast has no type check, so any component under this tag must be an
                // ItemServiceComponent.
                itemServiceComponent = (ItemServiceComponent)component;
            }
            bindSubServiceItem(itemServiceComponent,cell.getStorageComponent());
        }
        return ret;
    }

    private void bindSubServiceItem(final ItemServiceComponent itemService,StorageComponent storageComponent) {
        if (itemService != null) {
            String url = itemService.getPic();
            if (!TextUtils.isEmpty(url)) {
                OrderImageLoader.getInstance().loadImageUrl(url, imageView, true);
            } else {
                imageView.setVisibility(View.GONE);
            }
            // title
            setTextView(titleView, itemService.getTitle());

            // sub title
            setTextView(subTitleView, itemService.getSkuText());

            // refund status or price
            ItemServiceComponent.ItemPrice price = itemService.getPriceInfo();
            final String refundStatus = itemService.getRefundStatus();
            // A refund status takes priority over the price. It is shown in the price slot and the
            // quantity is hidden. The text turns orange only when the highlight flag is set, and
            // the arrow appears only when the arrow flag is set. For example, "Refunding" with
            // highlight but no arrow flag shows orange text and no count.
            if (!TextUtils.isEmpty(refundStatus)) {
                priceView.setText(refundStatus);
                if (itemService.isHighlight()) {
                    priceView.setTextColor(getContext().getResources().getColor(R.color.order_a_orange));
                }
                countView.setVisibility(View.GONE);
                if (itemService.isShowArrow()) {
                    arrowView.setVisibility(View.VISIBLE);
                }
            } else if (price != null) {
                // price
                if (!TextUtils.isEmpty(price.promotion)) {
                    // Only one price is shown, the promotion one when present, otherwise the
                    // original, and no suffix is added.
                    setTextView(priceView, price.promotion);
                } else {
                    setTextView(priceView, price.original);
                }
                // quantity
                Tools.fillView(countView, itemService.getQuantity(), new SubServiceQuantityCallback(this));
            }

            // Kept on the holder, not in the listener, so a tap uses the storage from the latest
            // bind.
            this.storage = storageComponent;
            final TemplateItem basicInfo = Tools.getBasicInfoByItem(itemService,storageComponent);
            // 基础信息
            mView.setTag(R.layout.order_sub_service, basicInfo);
            // Each bind creates a new listener for this bind's item-service component. The
            // template item travels in the view tag keyed by the layout id.
            mView.setOnClickListener(new SubServiceClickListener(this, itemService));
        }
    }

    /**
     * Lets the renderer create a new sub-service holder on each call.
     */
    public static class SubServiceHolderFactory implements ICellHolderFactory<SubServiceHolder> {

        @Override
        public SubServiceHolder create(Context context) {
            return new SubServiceHolder(context);
        }
    }

}
