/*
 * Renders one purchased item row from an ItemGroupComponent. Price, weight and quantity come from
 * its pay part; title, SKU text, images and service tags come from its info part. makeView
 * inflates the layout and caches every child view. bindData runs after it and needs a component
 * whose itemComponent is non-null. Missing text fields fall back to empty strings, so text from a
 * previous bind is overwritten, and each optional image or tag row is shown or hidden on every
 * bind. getSkuLevelInfo and buildServices turn lists from the info part into a colored multi-line
 * text and service tag entries.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.synthetic.ItemGroupComponent;
import com.taobao.android.purchase.protocol.inject.account.ImageLoaderHolder;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.ui.widget.ServicePresenterView;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ItemIcons;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.SkuLevelInfo;

import java.util.ArrayList;
import java.util.List;

public final class ItemHolder extends PurchaseViewHolder {
    protected ImageView itemIcon;
    protected ImageView activityIcon;
    protected ImageView activityIcon2;
    protected TextView giftIcon;
    protected TextView titleText;
    protected TextView skuText;
    protected TextView skuLevelText;
    protected TextView priceText;
    protected TextView weightText;
    protected TextView quantityText;
    protected ServicePresenterView services;

    public ItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_item, null);
        itemIcon = (ImageView) view.findViewById(R.id.iv_item_icon);
        activityIcon = (ImageView) view.findViewById(R.id.iv_activity_icon);
        activityIcon2 = (ImageView) view.findViewById(R.id.iv_activity_icon2);
        giftIcon = (TextView) view.findViewById(R.id.iv_gift_icon);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        skuText = (TextView) view.findViewById(R.id.tv_sku);
        skuLevelText = (TextView) view.findViewById(R.id.tv_sku_level);
        priceText = (TextView) view.findViewById(R.id.tv_price);
        weightText = (TextView) view.findViewById(R.id.tv_weight);
        quantityText = (TextView) view.findViewById(R.id.tv_quantity);
        services = (ServicePresenterView) view.findViewById(R.id.sp_item_service);
        return view;
    }

    @Override
    protected void bindData() {
        ItemGroupComponent itemGroup = (ItemGroupComponent) component;
        ItemComponent itemComponent = itemGroup.itemComponent;

        ItemPayComponent itemPayComponent = itemGroup.itemPayComponent;
        ItemInfoComponent itemInfoComponent = itemGroup.itemInfoComponent;


        String priceString = null;
        String weightString = null;
        String quantity = null;
        // Pay fields stay null when the pay part is absent. The currency symbol is prefixed only
        // to a non-empty price, so an empty price never shows a lone symbol.
        if (itemPayComponent != null) {
            priceString = itemPayComponent.getAfterPromotionPrice();
            weightString = itemPayComponent.getWeight();//重量
            quantity = itemPayComponent.getQuantity();
            if (!TextUtils.isEmpty(priceString)) {
                priceString = itemPayComponent.getCurrencySymbol() + priceString;
            }
        }

        String title = null;
        String icon = null;
        String skuInfo = null;
        String activityIconUrl = null;
        String activityIcon2Url = null;
        String giftIconUrl = null;
        List<SkuLevelInfo> skuLevelInfos = null;
        List<ServicePresenterView.ServiceInfo> services = null;
        // Without the info part, every info-derived value stays null. buildServices then never
        // runs, and the services row is hidden.
        if (itemInfoComponent != null) {
            title = itemInfoComponent.getTitle();//标题
            skuInfo = itemInfoComponent.getSkuInfo(true);//sku信息

            skuLevelInfos = itemInfoComponent.getSkuLevelInfos();//sku分级信息
            icon = itemInfoComponent.getPic();//图标
            activityIconUrl = itemInfoComponent.getActivityIcon();
            activityIcon2Url = itemInfoComponent.getActivityIcon2();
            giftIconUrl = itemInfoComponent.getGiftIcon();
            services = buildServices(itemInfoComponent);
        }

        // Null text becomes empty so that setText replaces whatever a previous bind left in these
        // reused views.
        if (title == null) {
            title = "";
        }
        if (skuInfo == null) {
            skuInfo = "";
        }
        if (priceString == null) {
            priceString = "";
        }
        if (quantity == null) {
            quantity = "";
        }
        // Weight gets a fixed prefix and a kg suffix only when it is present; a missing weight
        // shows nothing.
        if (weightString != null) {
            weightString = "共" + weightString + "kg";
        } else {
            weightString = "";
        }

        titleText.setText(title);
        priceText.setText(priceString);
        // Quantity always gets an x prefix, so a missing quantity still shows a bare x.
        quantityText.setText("x" + quantity);
        weightText.setText(weightString);

        // A valid item shows its SKU text and level info. An invalid one reuses skuText for the
        // reason and leaves the level text as the last bind set it.
        if (itemComponent.isValid()) {
            if (!TextUtils.isEmpty(skuInfo)) {
                skuText.setText(skuInfo);
                skuText.setVisibility(View.VISIBLE);
            } else {
                skuText.setVisibility(View.GONE);
            }

            // Only null hides the level row. An empty list still shows it, with empty text.
            if (skuLevelInfos == null) {
                //sku分级信息
                skuLevelText.setVisibility(View.GONE);
            } else {
                skuLevelText.setVisibility(View.VISIBLE);
                skuLevelText.setText(getSkuLevelInfo(skuLevelInfos));

            }
        } else {
            String reason = itemComponent.getReason();
            skuText.setVisibility(View.VISIBLE);
            if (reason == null) {
                reason = "";
            }
            skuText.setText(reason);
        }


        // The main picture is requested at its layout size, while the two activity badges below
        // are requested at twice theirs. A null main picture leaves the previously loaded image in
        // place.
        if (icon != null) {
            ImageLoaderHolder.loadImage(icon, itemIcon.getLayoutParams().width, itemIcon.getLayoutParams().height, itemIcon);
        }
        if (activityIconUrl != null) {
            ImageLoaderHolder.loadImage(activityIconUrl, activityIcon.getLayoutParams().width * 2, activityIcon.getLayoutParams().height * 2, activityIcon);
            activityIcon.setVisibility(View.VISIBLE);
        } else {
            activityIcon.setVisibility(View.GONE);
        }

        if (activityIcon2Url != null) {
            ImageLoaderHolder.loadImage(activityIcon2Url, activityIcon2.getLayoutParams().width * 2, activityIcon2.getLayoutParams().height * 2, activityIcon2);
            activityIcon2.setVisibility(View.VISIBLE);
        } else {
            activityIcon2.setVisibility(View.GONE);
        }

        // The gift icon is a text view, and only its visibility depends on the URL.
        if (giftIconUrl != null) {
            giftIcon.setVisibility(View.VISIBLE);
        } else {
            giftIcon.setVisibility(View.GONE);
        }
        // buildServices returns an empty list rather than null, so this size check is what hides
        // the row.
        if (services != null && services.size() > 0) {
            this.services.setVisibility(View.VISIBLE);
            this.services.setServices(services);
        } else {
            this.services.setVisibility(View.GONE);
        }
    }


    /**
     * Joins each level as name, colon and value, and colors each segment with its own span. With
     * more than one entry every line ends in a newline, the last included; a single entry gets
     * none. Example: entries A/B and C/D give "A：B\n" spanning 0 to 4, then "C：D\n" spanning 4 to
     * 8. An empty or unparsable color keeps the default resource color.
     */
    public SpannableStringBuilder getSkuLevelInfo(List<SkuLevelInfo> skuLevelInfos) {
        int size = skuLevelInfos.size();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start = 0;
        int end = 0;
        for (SkuLevelInfo info : skuLevelInfos) {
            builder.append(info.getName()).append("：").append(info.getValue());
            if (size != 1) {
                builder.append("\n");
            }
            end = builder.length();
            int defaultColor =context.getResources().getColor(R.color.Purchase_Operation_Tips);
            int color = defaultColor;
            String colorStr = info.getColor();
            if (TextUtils.isEmpty(colorStr)){
                color = defaultColor;
            }else{
                try {
                    color = Color.parseColor(colorStr);
                } catch (Exception e) {}
            }

            // Each span covers exactly the characters appended in this pass, newline included.
            // start then advances to end so spans never overlap.
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            start = end;

        }
        return builder;
    }


    /**
     * Maps each main icon entry, in list order, to a ServiceInfo that copies its text, background
     * color and border color. Returns an empty list, never null, when the icons object or its main
     * list is null.
     */
    private static List<ServicePresenterView.ServiceInfo> buildServices(ItemInfoComponent itemInfoComponent) {
        ItemIcons itemIcons = itemInfoComponent.getItemIcons();
        if (itemIcons != null) {
            List<ItemIcons.Icon> iconMainList = itemIcons.getIconMainList();
            if (iconMainList != null) {
                List<ServicePresenterView.ServiceInfo> services = new ArrayList<ServicePresenterView.ServiceInfo>();
                for (ItemIcons.Icon m : iconMainList) {
                    ServicePresenterView.ServiceInfo item = new ServicePresenterView.ServiceInfo();
                    item.text = m.getText();
                    item.bgColor = m.getBgColor();
                    item.borderColor = m.getBorderColor();
                    services.add(item);
                }
                return services;
            }
        }
        return new ArrayList<ServicePresenterView.ServiceInfo>();
    }
}
