/*
 * Renders one purchase line item from a composite component that bundles item, pay and info parts.
 * makeView inflates the row layout and caches each child view in fields. bindData then reads
 * price, weight and quantity from the pay part, and title, SKU, pictures and service tags from the
 * info part. It replaces nulls with defaults and sets text, images and visibility. getSkuLevelInfo
 * turns the SKU level list into colored lines, and getServiceData maps the info part's main icon
 * list to service tags. bindData writes straight into the cached fields, so makeView must have run
 * first.
 */
package com.taobao.android.purchase.kit.view.holder;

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
import com.taobao.android.purchase.kit.model.SyntheticItemComponent;
import com.taobao.android.purchase.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.ui.widget.ServicePresenterView;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ItemIcons;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.SkuLevelInfo;

import java.util.ArrayList;
import java.util.List;

public class ItemViewHolder extends PurchaseViewHolder {
    protected TextView tvTitle;
    protected TextView tvSku;
    protected TextView tvSkuLevel;
    protected TextView tvPrice;
    protected ImageView ivIcon;
    protected ImageView ivActivity;
    protected ImageView ivActivity2;
    /**
     * A TextView; bindData only shows or hides it and never sets its text.
     */
    protected TextView ivGift;
    protected TextView tvQuantity;
    protected TextView tvWeight;
    /**
     * Shows the service tags built by getServiceData and is hidden when there are none.
     */
    protected ServicePresenterView spServiewView;

    public ItemViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        // Inflated with no parent, so the returned view is not attached to anything yet.
        View rootView = View.inflate(context, R.layout.purchase_holder_item, null);
        ivIcon = (ImageView) rootView.findViewById(R.id.iv_item_icon);
        ivActivity = (ImageView) rootView.findViewById(R.id.iv_activity_icon);
        ivActivity2 = (ImageView) rootView.findViewById(R.id.iv_activity_icon2);
        ivGift = (TextView) rootView.findViewById(R.id.iv_gift_icon);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvSku = (TextView) rootView.findViewById(R.id.tv_sku);
        tvSkuLevel = (TextView) rootView.findViewById(R.id.tv_sku_level);
        tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
        tvWeight = (TextView) rootView.findViewById(R.id.tv_weight);
        tvQuantity = (TextView) rootView.findViewById(R.id.tv_quantity);
        spServiewView = (ServicePresenterView)rootView.findViewById(R.id.sp_item_service);
        return rootView;
    }

    @Override
    protected void bindData() {
        // The cast assumes the bound component is a SyntheticItemComponent. Its pay and info parts
        // may be null and are checked below; itemComponent is used without a check.
        SyntheticItemComponent syntheticComponent = (SyntheticItemComponent) component;
        ItemComponent itemComponent = syntheticComponent.itemComponent;
        ItemPayComponent itemPayComponent = syntheticComponent.itemPayComponent;
        ItemInfoComponent itemInfoComponent = syntheticComponent.itemInfoComponent;

        String title = null;
        String sku = null;
        String price = null;
        String weight = null;
        String quantity = null;
        List<SkuLevelInfo> skuLevelInfos = null;
        String icon = null;
        String icon0 = null;
        String icon1 = null;
        String icon2 = null;
        List<ServicePresenterView.ServiceInfo> serviceData = null;


        // The currency symbol is prefixed only to a non-empty price, e.g. "¥" and "12.00" give
        // "¥12.00". An empty price stays empty, so no lone symbol appears.
        if (itemPayComponent != null) {
            price = itemPayComponent.getAfterPromotionPrice();
            weight = itemPayComponent.getWeight();
            quantity = itemPayComponent.getQuantity();
            if (!TextUtils.isEmpty(price)) {
                price = itemPayComponent.getCurrencySymbol() + price;
            }
        }
        if (itemInfoComponent != null) {
            title = itemInfoComponent.getTitle();
            sku = itemInfoComponent.getSkuInfo(true);
            skuLevelInfos = itemInfoComponent.getSkuLevelInfos();
            icon = itemInfoComponent.getPic();
            icon0 = itemInfoComponent.getActivityIcon();
            icon1 = itemInfoComponent.getActivityIcon2();
            icon2 = itemInfoComponent.getGiftIcon();

            // getServiceData never returns null, so serviceData is null only when the info part is
            // missing.
            serviceData = getServiceData(itemInfoComponent);
        }

        // Nulls become empty strings so setText never receives null and later concatenation never
        // yields the text "null".
        if (title == null) title = "";
        if (sku == null) sku = "";
        if (price == null) price = "";
        if (quantity == null) quantity = "";
        // Weight gets a prefix and a kg unit, e.g. "1.5" becomes "共1.5kg"; a missing weight shows
        // nothing.
        if (weight != null) {
            weight = "共" + weight + "kg";
        } else {
            weight = "";
        }

        //set data
        tvTitle.setText(title);

        // For the lease desc type, a per-day suffix goes after the already symbol-prefixed price,
        // e.g. "¥10" becomes "¥10/天". An empty price stays empty.
        if(itemPayComponent != null && itemPayComponent.getDescType() != null){
            String descType = itemPayComponent.getDescType();
            if("lease".equals(descType)){
                if(!TextUtils.isEmpty(price)){
                    price = price+"/天";
                }

            }
        }
        tvPrice.setText(price);
        // The x prefix is always added, so an empty quantity shows just "x".
        tvQuantity.setText("x" + quantity);
        tvWeight.setText(weight);

        // A valid item shows its SKU text and level lines, each hidden when absent. An invalid
        // item uses the SKU line for the reason text instead.
        if (itemComponent.isValid()) {
            if(!TextUtils.isEmpty(sku)){
                tvSku.setText(sku);
                tvSku.setVisibility(View.VISIBLE);
            } else {
                tvSku.setVisibility(View.GONE);
            }

            // An empty list still passes this check and produces a visible but empty line.
            if (skuLevelInfos != null) {
                tvSkuLevel.setVisibility(View.VISIBLE);
                tvSkuLevel.setText(getSkuLevelInfo(skuLevelInfos));
            } else {
                tvSkuLevel.setVisibility(View.GONE);
            }
        } else {
            String reason = itemComponent.getReason();
            tvSku.setVisibility(View.VISIBLE);
            tvSku.setText(reason == null ? "" : reason);
        }

        if (icon != null) {
            int width = ivIcon.getLayoutParams().width;
            int height = ivIcon.getLayoutParams().height;
            ImageLoaderWrapper.loadImage(icon , width, height, ivIcon);
        }

        if (icon0 != null) {
            int width = ivActivity.getLayoutParams().width;
            int height = ivActivity.getLayoutParams().height;
            // load at twice the view size
            ImageLoaderWrapper.loadImage(icon0, width *2, height *2, ivActivity);
            ivActivity.setVisibility(View.VISIBLE);
        } else {
            ivActivity.setVisibility(View.GONE);
        }

        // The second activity icon follows the same doubled-size load and show/hide logic as the
        // first.
        if (icon1 != null) {
            int width = ivActivity2.getLayoutParams().width;
            int height = ivActivity2.getLayoutParams().height;
            ImageLoaderWrapper.loadImage(icon1, width *2, height *2, ivActivity2);
            ivActivity2.setVisibility(View.VISIBLE);
        } else {
            ivActivity2.setVisibility(View.GONE);
        }

        // Only whether the gift value is present matters here; its content is not used.
        if (icon2 != null) {
            ivGift.setVisibility(View.VISIBLE);
        } else {
            ivGift.setVisibility(View.GONE);
        }

        if(serviceData != null && serviceData.size() >0){
            spServiewView.setVisibility(View.VISIBLE);
            spServiewView.setServices(serviceData);
        } else {
            spServiewView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one "name：value" segment per entry, each in its own color. With more than one entry,
     * every segment ends in a newline, including the last; a single entry gets none. Each span
     * covers its segment and trailing newline: entries A/1 and B/2 give "A：1\nB：2\n" with spans
     * 0–4 and 4–8. An empty or unparsable color string keeps the resource default color. An empty
     * list returns an empty builder.
     */
    public SpannableStringBuilder getSkuLevelInfo(List<SkuLevelInfo> skuLevelInfos) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        int size = skuLevelInfos.size();
        int beginIndex = 0;
        int endIndex = 0;
        for (SkuLevelInfo levelInfo : skuLevelInfos) {
            spannableString.append(levelInfo.getName()).append("：").append(levelInfo.getValue());
            if (size != 1) {
                spannableString.append("\n");
            }
            // beginIndex starts where the previous segment ended, so the spans touch and never
            // overlap.
            beginIndex = endIndex;
            endIndex = spannableString.length();
            int textColor = context.getResources().getColor(R.color.Purchase_Operation_Tips);
            String textColorStr = levelInfo.getColor();
            if (!TextUtils.isEmpty(textColorStr)) {
                try {
                    textColor = Color.parseColor(textColorStr);
                } catch (Exception e) {

                }
            }
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
            spannableString.setSpan(colorSpan, beginIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Copies the text, background color and border color of each main icon into a ServiceInfo,
     * keeping list order. A missing icon container or list yields a new empty list rather than
     * null.
     */
    private List<ServicePresenterView.ServiceInfo> getServiceData (ItemInfoComponent infoComponent) {
        ItemIcons itemIcons = infoComponent.getItemIcons();
        if(itemIcons != null) {
            List<ItemIcons.Icon> iconExts = itemIcons.getIconMainList();
            if(iconExts != null) {
                List<ServicePresenterView.ServiceInfo> serviceDatas = new ArrayList<ServicePresenterView.ServiceInfo>();
                for (ItemIcons.Icon iconExt : iconExts) {
                    ServicePresenterView.ServiceInfo serviceData = new ServicePresenterView.ServiceInfo();
                    serviceData.text = iconExt.getText();
                    serviceData.bgColor = iconExt.getBgColor();
                    serviceData.borderColor = iconExt.getBorderColor();
                    serviceDatas.add(serviceData);
                }
                return serviceDatas;
            }
        }
        return new ArrayList<ServicePresenterView.ServiceInfo>();
    }
}
