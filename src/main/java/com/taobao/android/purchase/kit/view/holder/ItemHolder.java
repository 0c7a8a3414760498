/*
 * Renders one purchase item line from a SyntheticItemComponent that bundles three parts. The item
 * component decides validity and supplies a reason. The pay component supplies price, currency,
 * quantity and weight. The info component supplies title, SKU text, SKU level list, pictures, the
 * gift flag and service tags. bindData gathers these into locals, turns missing texts into empty
 * strings, formats them and sets text, visibility and images. getSkuLevelInfo builds the coloured
 * SKU level text, and buildServices turns icon data into service tags.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.android.purchase.kit.model.SyntheticItemComponent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.ui.widget.ServicePresenterView;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ItemIcons;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.SkuLevelInfo;

import java.util.ArrayList;
import java.util.List;

public class ItemHolder extends PurchaseViewHolder {
    protected ImageView iconView, activityIconView, activityIcon2View;
    protected TextView titleText, skuText, skuLevelText,
            priceText, giftIconView,
            quantityText, weightText;
    protected ServicePresenterView serviceView;

    public ItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_item, null);
        iconView = (ImageView) view.findViewById(R.id.iv_item_icon);
        activityIconView = (ImageView) view.findViewById(R.id.iv_activity_icon);
        activityIcon2View = (ImageView) view.findViewById(R.id.iv_activity_icon2);
        giftIconView = (TextView) view.findViewById(R.id.iv_gift_icon);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        skuText = (TextView) view.findViewById(R.id.tv_sku);
        skuLevelText = (TextView) view.findViewById(R.id.tv_sku_level);
        priceText = (TextView) view.findViewById(R.id.tv_price);
        weightText = (TextView) view.findViewById(R.id.tv_weight);
        quantityText = (TextView) view.findViewById(R.id.tv_quantity);
        serviceView = (ServicePresenterView) view.findViewById(R.id.sp_item_service);
        return view;
    }

    @Override
    protected void bindData() {
        SyntheticItemComponent component = (SyntheticItemComponent) this.component;

        ItemComponent itemComponent = component.itemComponent;
        ItemPayComponent itemPayComponent = component.itemPayComponent;
        ItemInfoComponent itemInfoComponent = component.itemInfoComponent;

        // Everything starts null, so a missing pay or info component just leaves its values unset;
        // the null checks below turn them into empty text.
        String icon = null;
        String title = null;
        String sku = null;
        List<SkuLevelInfo> skuLevelList = null;
        String price = null;
        String activityIcon = null;
        String activityIcon2 = null;
        String giftIcon = null;
        String quantity = null;
        String weight = null;
        List<ServicePresenterView.ServiceInfo> services = null;


        if (itemPayComponent != null) {
            price = itemPayComponent.getAfterPromotionPrice();
            quantity = itemPayComponent.getQuantity();
            weight = itemPayComponent.getWeight();

            // The currency symbol is prefixed only to a non-empty price, e.g. symbol "¥" and price
            // "12.50" give "¥12.50"; an empty price gets no bare symbol.
            if (!TextUtils.isEmpty(price)) {
                price = itemPayComponent.getCurrencySymbol() + price;
            }

        }


        if (itemInfoComponent != null) {
            title = itemInfoComponent.getTitle();
            sku = itemInfoComponent.getSkuInfo(true);
            skuLevelList = itemInfoComponent.getSkuLevelInfos();
            icon = itemInfoComponent.getPic();
            activityIcon = itemInfoComponent.getActivityIcon();
            activityIcon2 = itemInfoComponent.getActivityIcon2();
            giftIcon = itemInfoComponent.getGiftIcon();//赠品
            services = buildServices(itemInfoComponent);
        }

        if (title == null) {
            title = "";
        }

        if (sku == null) {
            sku = "";
        }

        if (price == null) {
            price = "";
        }

        if (quantity == null) {
            quantity = "";
        }

        // A present weight gets a fixed prefix and the "kg" unit, so "1.5" ends in "1.5kg"; a
        // missing weight leaves the weight line blank.
        if (weight == null) {
            weight = "";
        } else {
            weight = "共" + weight + "kg";
        }

        titleText.setText(title);

        // 租赁类价格需要带上每天
        if (itemPayComponent != null
                && itemPayComponent.getDescType() != null
                && "lease".equals(itemPayComponent.getDescType())
                && !TextUtils.isEmpty(price)) {
            // Appended only for the "lease" description type with a non-empty price, so "¥12.50"
            // gets the suffix and an empty price stays empty.
            price = price + "/天";
        }
        priceText.setText(price);

        // Quantity "2" shows as "x2"; without a pay component the text is just "x".
        quantityText.setText("x" + quantity);

        weightText.setText(weight);

        // A valid item shows the SKU line only when it is non-empty, and the SKU level block
        // whenever the list is non-null, even if it is empty. An invalid item always shows the SKU
        // line, holding the reason or nothing.
        if (itemComponent.isValid()) {
            if (!TextUtils.isEmpty(sku)) {
                skuText.setText(sku);
                skuText.setVisibility(View.VISIBLE);
            } else {
                skuText.setVisibility(View.GONE);
            }

            if (skuLevelList != null) {
                skuLevelText.setVisibility(View.VISIBLE);
                skuLevelText.setText(getSkuLevelInfo(skuLevelList));
            } else {
                skuLevelText.setVisibility(View.GONE);
            }
        } else {
            String reason = itemComponent.getReason();
            skuText.setVisibility(View.VISIBLE);
            if (reason != null) {
                skuText.setText(reason);
            } else {
                skuText.setText("");
            }
        }

        // The picture is requested at the size given by the view's layout params; with no picture
        // URL nothing is loaded.
        if (icon != null) {
            ImageLoader2.loadImage(icon, iconView.getLayoutParams().width,
                    iconView.getLayoutParams().height, iconView);
        }


        if (activityIcon != null) {
            // Both activity icons are requested at twice their layout size, e.g. a 20×10 slot asks
            // for a 40×20 image.
            ImageLoader2.loadImage(activityIcon, activityIconView.getLayoutParams().width * 2,
                    activityIconView.getLayoutParams().height * 2, activityIconView);
            activityIconView.setVisibility(View.VISIBLE);
        } else {
            activityIconView.setVisibility(View.GONE);
        }

        if (activityIcon2 != null) {
            ImageLoader2.loadImage(activityIcon2, activityIcon2View.getLayoutParams().width * 2,
                    activityIcon2View.getLayoutParams().height * 2, activityIcon2View);
            activityIcon2View.setVisibility(View.VISIBLE);
        } else {
            activityIcon2View.setVisibility(View.GONE);
        }

        //赠品标志
        if (giftIcon != null) {
            giftIconView.setVisibility(View.VISIBLE);
        } else {
            giftIconView.setVisibility(View.GONE);
        }

        // services is null only when there was no info component, since buildServices never
        // returns null; an empty list also hides the view.
        if (services != null && services.size() > 0) {
            serviceView.setVisibility(View.VISIBLE);
            serviceView.setServices(services);
        } else {
            serviceView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one "name：value" entry per SKU level, each in its own colour. When the list has more
     * than one entry, every entry, including the last, ends in a newline; a single entry gets
     * none. Each span runs from the previous entry's end to the current length, so spans touch but
     * don't overlap: entries Size/L and Color/Red give spans 0–7 and 7–17.
     */
    public SpannableStringBuilder getSkuLevelInfo(List<SkuLevelInfo> skuLevelList) {
        int len = skuLevelList.size();
        SpannableStringBuilder skuLevelInfo = new SpannableStringBuilder();
        int start = 0;
        int end;
        for (SkuLevelInfo skuLevel : skuLevelList) {
            skuLevelInfo.append(skuLevel.getName()).append("：").append(skuLevel.getValue());
            if (len != 1) {
                skuLevelInfo.append("\n");
            }
            end = skuLevelInfo.length();
            // The resource colour is the default; a non-empty colour string on the entry overrides
            // it, and a string Color.parseColor rejects is ignored, so the default stays.
            int color = context.getResources().getColor(R.color.Purchase_Operation_Tips);
            String curColor = skuLevel.getColor();
            if (!TextUtils.isEmpty(curColor)) {
                try {
                    color = Color.parseColor(curColor);
                } catch (Exception e) {
                    //do nothing.
                }
            }
            // INCLUSIVE_INCLUSIVE makes text later inserted at either edge of the span take this
            // entry's colour.
            skuLevelInfo.setSpan(new ForegroundColorSpan(color),
                    start, end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            start = end;
        }
        return skuLevelInfo;
    }


    /**
     * Maps each main icon's text, background colour and border colour onto a ServiceInfo, keeping
     * the icon order. Missing ItemIcons or a missing main list yield an empty list, never null.
     */
    private List<ServicePresenterView.ServiceInfo> buildServices(ItemInfoComponent itemInfoComponent) {
        ItemIcons itemIcons = itemInfoComponent.getItemIcons();
        List<ServicePresenterView.ServiceInfo> services = null;
        if (itemIcons != null) {
            List<ItemIcons.Icon> servicesDatas = itemIcons.getIconMainList();
            if (servicesDatas != null) {
                services = new ArrayList<ServicePresenterView.ServiceInfo>();
                for (ItemIcons.Icon serviceData : servicesDatas) {
                    ServicePresenterView.ServiceInfo serviceInfo = new ServicePresenterView.ServiceInfo();
                    serviceInfo.text = serviceData.getText();
                    serviceInfo.bgColor = serviceData.getBgColor();
                    serviceInfo.borderColor = serviceData.getBorderColor();
                    services.add(serviceInfo);
                }
            }
        }
        if (services == null) {
            services = new ArrayList<ServicePresenterView.ServiceInfo>();
        }
        return services;
    }

}
