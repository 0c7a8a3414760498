/*
 * Shows one ordered item in a list row: picture, title, SKU, refund status, prices, quantity,
 * extra description rows and two kinds of service info. makeViewInternal inflates the layout and
 * caches the child views. bindCell then takes the item and service-info components from the cell
 * and fills those views. Holders are rebound, so each section sets visibility both ways and
 * empties its container before adding rows. Taps on the whole row go to GoodsClickListener and
 * taps on the main-service strip go to ServiceClickListener; both post events back through this
 * holder.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.android.order.kit.widget.ServicePresenterView;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.ServiceInfoComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.TemplateItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示商品信息的列表项
 */
public class GoodsCellHolder extends AbsHolder {

    private AliImageView goodsImageView;
    private TextView     titleView;
    private TextView     skuView;
    private TextView     refundStatusView;
    private TextView     promotionFeeView;
    private TextView     originalFeeView;
    private TextView     countView;
    private LinearLayout extraInfoContainer;
    private LinearLayout mainExtInfoContainer;
    private ServicePresenterView mainInfoContainer;

    /**
     * Colours for the extra-info rows are resolved once in the constructor and reused on every
     * bind. Highlighted rows use the second colour.
     */
    private int extraInfoColor;
    private int extraInfoHighlightColor;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((OrderCell) data);
    }

    public GoodsCellHolder(Context context) {
        super(context);
        extraInfoColor = getContext().getResources().getColor(R.color.order_item_extra_info);
        extraInfoHighlightColor = getContext().getResources().getColor(R.color.order_item_extra_info_highlight);
    }

    @Override
    protected View makeViewInternal(ViewGroup container) {
        // Inflated with attachToRoot false so the caller adds the view. Every binder below uses
        // these cached fields directly, so this must run before any bind.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_list_item_goods, container, false);
        goodsImageView = (AliImageView)view.findViewById(R.id.orderlist_goods_iv);
        titleView = (TextView)view.findViewById(R.id.orderlist_title_tv);
        skuView = (TextView)view.findViewById(R.id.orderlist_sku_tv);
        refundStatusView = (TextView)view.findViewById(R.id.orderlist_refund_status_tv);
        promotionFeeView = (TextView)view.findViewById(R.id.tv_promotionFee);
        originalFeeView = (TextView)view.findViewById(R.id.tv_originalFee);
        countView = (TextView)view.findViewById(R.id.orderlist_count_tv);
        extraInfoContainer = (LinearLayout)view.findViewById(R.id.order_extra_info_container);
        mainExtInfoContainer = (LinearLayout)view.findViewById(R.id.order_mainext_info_container);
        mainInfoContainer = (ServicePresenterView)view.findViewById(R.id.order_main_info_container);
        return view;
    }

    protected boolean bindCell(OrderCell cell) {
        boolean ret = false;
        // Returns true for any cell with a component list, even one with no item component; in
        // that case nothing is bound.
        if (cell != null && cell.getComponentList() != null) {
            ret = true;
            // The service-info component may be null, and each service binder below checks for
            // that.
            ItemComponent itemComponent = (ItemComponent)cell.getComponent(ComponentType.BIZ, ComponentTag.ITEM);
            ServiceInfoComponent serviceInfoComponent = (ServiceInfoComponent)cell.getComponent(ComponentType.BIZ, ComponentTag.SERVICE_INFO);
            if (itemComponent != null) {
                bindGoodsItem(itemComponent, serviceInfoComponent, cell.getStorageComponent());
            }

        }
        return ret;
    }

    private void bindGoodsItem(ItemComponent itemComponent,
                               ServiceInfoComponent serviceInfoComponent,
                               final StorageComponent storageComponent) {

        // The template item is stored as a tag keyed by the layout id, so GoodsClickListener can
        // read it from the clicked view at tap time.
        final TemplateItem basicInfo = Tools.getBasicInfoByItem(itemComponent, storageComponent);
        // basic info
        mView.setTag(R.layout.order_list_item_goods, basicInfo);
        // Each bind creates a new listener that holds this bind's storage and item components.
        mView.setOnClickListener(new GoodsClickListener(this, storageComponent, itemComponent));

        // picture
        if (!TextUtils.isEmpty(itemComponent.getPic())) {
            goodsImageView.setVisibility(View.VISIBLE);
            OrderImageLoader.getInstance().loadImageUrl(itemComponent.getPic(), goodsImageView, true);
        } else {
            goodsImageView.setVisibility(View.GONE);
        }

        // price
        String suffix = "";
        // The suffix is added to both prices. For example, promotion "9.90", original "19.90" and
        // suffix "/kg" show "9.90/kg" and a struck-through "19.90/kg".
        if (itemComponent != null && itemComponent.getPrice() != null && !TextUtils.isEmpty(itemComponent.getPrice().suffix)) {
            suffix = itemComponent.getPrice().suffix;
        }

        if (itemComponent.getPrice() != null) {
            // Both price views are shown first; the branches below then hide whichever one has no
            // text.
            promotionFeeView.setVisibility(View.VISIBLE);
            originalFeeView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(itemComponent.getPrice().promotion)) {
                promotionFeeView.setText(itemComponent.getPrice().promotion + suffix);
            } else {
                // With no promotion price, the original fills the main price slot. The slot is
                // hidden when the original is empty too.
                promotionFeeView
                    .setText(TextUtils.isEmpty(itemComponent.getPrice().original) ? "" : itemComponent.getPrice().original + suffix);
                promotionFeeView.setVisibility(TextUtils.isEmpty(itemComponent.getPrice().original) ? View.GONE : View.VISIBLE);
            }

            if (!TextUtils.isEmpty(itemComponent.getPrice().original)) {
                originalFeeView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                originalFeeView.setText(itemComponent.getPrice().original + suffix);
            } else {
                // A reused view may still have strike-through from an earlier item, so this branch
                // resets the paint flags before hiding the view.
                originalFeeView.getPaint().setFlags(0);
                originalFeeView.setText("");
                originalFeeView.setVisibility(View.GONE);
            }
        } else {
            promotionFeeView.setText("");
            originalFeeView.setText("");
            promotionFeeView.setVisibility(View.GONE);
            originalFeeView.setVisibility(View.GONE);
        }

        // title
        Tools.fillView(titleView, itemComponent.getTitle(), new Tools.TextViewFiller());

        // sku
        Tools.fillView(skuView, itemComponent.getSkuText(), new Tools.TextViewFiller());


        // refund status
        Tools.fillView(refundStatusView, itemComponent.getRefundStatus(),new Tools.TextViewFiller());

        // 处理数量信息
        Tools.fillView(countView, itemComponent.getQuantity(), new QuantityFillCallback(this));

        // Extra rows, main-extension services and main services are each rebuilt from scratch on
        // every bind.
        bindExtraDesc(itemComponent);

        bindMainExtService(serviceInfoComponent);

        bindMainService(serviceInfoComponent, storageComponent);

    }

    /**
     * Adds one name/value row for each extra description, coloured by its highLight flag. A null
     * or empty list hides the container. removeAllViews runs first so rows from the previous bind
     * do not pile up.
     */
    private void bindExtraDesc(ItemComponent itemComponent) {
        // extra info
        extraInfoContainer.removeAllViews();
        if (itemComponent.getExtraDesc() != null && itemComponent.getExtraDesc().size() > 0) {
            extraInfoContainer.setVisibility(View.VISIBLE);
            for (BaseComponent2.PayDesc desc : itemComponent.getExtraDesc()) {
                // The row is inflated without a parent, so the XML layout attributes of its root
                // are ignored and the container's default layout params apply.
                View paymentLayout = LayoutInflater.from(getContext()).inflate(R.layout.order_list_item_extrainfo, null);
                TextView name = (TextView) paymentLayout.findViewById(R.id.label_detail_title);
                name.setText(desc.name);
                TextView value = (TextView) paymentLayout.findViewById(R.id.label_detail_value);
                value.setText(desc.value);
                if (desc.highLight) {
                    name.setTextColor(extraInfoHighlightColor);
                    value.setTextColor(extraInfoHighlightColor);
                } else {
                    name.setTextColor(extraInfoColor);
                    value.setTextColor(extraInfoColor);
                }
                extraInfoContainer.addView(paymentLayout);
            }
        } else {
            extraInfoContainer.setVisibility(View.GONE);
        }
    }

    private void bindMainExtService(ServiceInfoComponent serviceInfoComponent) {
        // extra main service info
        mainExtInfoContainer.removeAllViews();
        if (serviceInfoComponent != null && serviceInfoComponent.getMainExtService() != null
                && serviceInfoComponent.getMainExtService().size() > 0) {
            mainExtInfoContainer.setVisibility(View.VISIBLE);
            for (ServiceInfoComponent.ServiceItem serviceItem : serviceInfoComponent.getMainExtService()) {

                TextView textView = new TextView(getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(getContext().getResources().getColor(R.color.order_item_main_ext_info));
                textView.setText(serviceItem.name);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine();
                mainExtInfoContainer.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            }
        } else {
            mainExtInfoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the main services that have a name, and joins the non-empty ids of those services into
     * a comma-separated list for the click. For example, A/"1", B/"", an unnamed item with "3",
     * and D/"4" show A, B and D, with ids "1,4".
     */
    private void bindMainService(ServiceInfoComponent serviceInfoComponent, StorageComponent storageComponent) {
        //bind service below
        mainInfoContainer.clearServices();
        if(serviceInfoComponent!=null&&serviceInfoComponent.getMainService()!=null&&serviceInfoComponent.getMainService().size() > 0){
            mainInfoContainer.setVisibility(View.VISIBLE);

            int i;
            StringBuilder serviceIdBuilder = new StringBuilder();
            boolean containFirst = false; //是否已追加过id
            List<ServiceInfoComponent.ServiceItem> normalServiceItems = new ArrayList<>();

            for(i = 0;i<serviceInfoComponent.getMainService().size();i++){
                ServiceInfoComponent.ServiceItem serviceItem = serviceInfoComponent.getMainService().get(i);
                String name = serviceItem.name;
                String id   = serviceItem.id;

                if(!TextUtils.isEmpty(name)){
                    if(!TextUtils.isEmpty(id)){
                        // containFirst places a comma only between ids, never before the first
                        // one.
                        if(containFirst) {
                           serviceIdBuilder.append(",");
                        }else{
                            containFirst = true;
                        }
                        serviceIdBuilder.append(id);
                    }
                    normalServiceItems.add(serviceItem);
                }
            }
            mainInfoContainer.setServices(normalServiceItems);
            String mergeShowServiceId = serviceIdBuilder.toString();
            // When no shown service has an id, the strip gets no click listener, which also
            // removes any listener left from an earlier bind.
            if (TextUtils.isEmpty(mergeShowServiceId)) {
                mainInfoContainer.setOnClickListener(null);
            } else {
                mainInfoContainer.setOnClickListener(new ServiceClickListener(this, mergeShowServiceId, storageComponent));
            }
        }else{
            mainInfoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the renderer create a new goods holder on each call.
     */
    public static class GoodsHolderFactory implements ICellHolderFactory<GoodsCellHolder> {

        @Override
        public GoodsCellHolder create(Context context) {
            return new GoodsCellHolder(context);
        }
    }

}
