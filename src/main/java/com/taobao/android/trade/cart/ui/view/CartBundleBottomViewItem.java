/*
 * Row shown under a bundle group in the cart list, displaying the group's price, item count and
 * weight from a CartBundleBottomComponent. setData keeps the last such component it was given.
 * Each of the three sub-components then shows or hides its own TextView independently, so a group
 * with no weight data simply loses that line.
 */
package com.taobao.android.trade.cart.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.trade.cart.R;
import com.taobao.android.trade.cart.ui.CartBundleBottomComponent;
import com.taobao.android.trade.cart.utils.SafeHandler;
import com.taobao.android.trade.cart.utils.TaoLog;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundlePayComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundleQuantityComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundleWeightComponent;

public class CartBundleBottomViewItem extends AbsCartListViewItem {
    private CartBundleBottomComponent bottomComponent = null;

    public CartBundleBottomViewItem(Context c, SafeHandler handler) {
        super(c, handler);
    }

    public View init() {
        return LayoutInflater.from(this.mContext).inflate(R.layout.cart_list_bottom_item, null);
    }

    public void setData(Component cpt, int position, View convertView) {
        TaoLog.Logd("CartBundleBottomViewController", "set Data");
        // A component of another type does not clear the field, so the previously set bundle
        // component is drawn again. The row is hidden only if none was ever set.
        if (cpt instanceof CartBundleBottomComponent) {
            this.bottomComponent = (CartBundleBottomComponent) cpt;
        }
        if (this.bottomComponent == null) {
            this.mView.setVisibility(8);
            return;
        }
        this.mView.setVisibility(0);
        BundlePayComponent payComponent = this.bottomComponent.getBundlePayComponent();
        BundleQuantityComponent quantityComponent = this.bottomComponent.getBundleQuantityComponent();
        BundleWeightComponent weightComponent = this.bottomComponent.getBundleWeightComponent();
        TextView count = (TextView) this.mView.findViewById(R.id.tv_group_total_count);
        TextView weight = (TextView) this.mView.findViewById(R.id.tv_group_total_weight);
        TextView price = (TextView) this.mView.findViewById(R.id.tv_group_total_price);
        if (payComponent != null) {
            // Loads the heavy price font from assets on each call where a pay component exists.
            Typeface priceFace = Typeface.createFromAsset(this.mContext.getAssets(), "fonts/heavy.ttf");
            price.setTypeface(priceFace);
            // A null or empty title is shown as empty text while the price view stays visible.
            String priceTitle = TextUtils.isEmpty(payComponent.getPriceTitle()) ? "" : payComponent.getPriceTitle();
            price.setText(priceTitle);
            price.setVisibility(0);
        } else {
            price.setVisibility(8);
        }
        if (quantityComponent != null) {
            // Wraps the quantity in fixed Chinese text, e.g. a quantity of 3 gives "共 3 件商品".
            count.setText("共 " + quantityComponent.getQuantity() + " 件商品");
            count.setVisibility(0);
        } else {
            count.setVisibility(8);
        }
        if (weightComponent != null) {
            weight.setText(TextUtils.isEmpty(weightComponent.getTitle()) ? "" : weightComponent.getTitle());
            weight.setVisibility(0);
            return;
        }
        weight.setVisibility(8);
    }

    /**
     * Dereferences bottomComponent, so it can only be called after setData has stored a bundle
     * component.
     */
    public Component getLinkageCompoment() {
        return this.bottomComponent.getBundlePayComponent();
    }

    public Component getData() {
        return this.bottomComponent;
    }

    /**
     * Bundle footer rows carry no picture, so there is no URL.
     */
    public String getRealPicUrl() {
        return null;
    }
}
