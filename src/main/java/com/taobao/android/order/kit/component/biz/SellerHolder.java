/*
 * Renders the seller row of an order detail: the shop name, the shop icon, and, when the shop is
 * enabled, a right arrow and a click handler. bindSeller uses the first SellerComponent in the
 * cell's component list. It also needs the cell's storage component, both to decide whether the
 * shop is disabled and as the fallback route in SellerRowClickListener. Views are cached in
 * makeViewInternal, so it must run before any bind.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.SellerComponent;

public class SellerHolder extends AbsHolder {

    private TextView shopNameView;
    private AliImageView shopIconView;
    /**
     * Row that receives the click listener; the listener is removed when the shop is disabled.
     */
    private View sellerRowView;

    public SellerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.order_detail_seller, parent, false);
        shopNameView = (TextView) rootView.findViewById(R.id.tv_shopName);
        shopIconView = (AliImageView) rootView.findViewById(R.id.order_icon_shop);

        sellerRowView = rootView.findViewById(R.id.rl_seller);
        return rootView;
    }

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindSeller((OrderCell) data);
    }

    protected boolean bindSeller(OrderCell cell) {
        boolean isSuccess = false;
        // If either the list or the storage component is null, nothing is touched and false is
        // returned. Success is still true when no SellerComponent is found.
        if (cell.getComponentList() != null && cell.getStorageComponent() != null) {
            isSuccess = true;
            SellerComponent shopComponent = null;
            // A linear scan where the first match wins. Null entries fail the instanceof test and
            // are skipped.
            for (BaseComponent2 baseComponent : cell.getComponentList()) {
                if (baseComponent != null && baseComponent instanceof SellerComponent) {
                    shopComponent = (SellerComponent) baseComponent;
                    break;
                }
            }

            if (shopComponent != null) {
                // The name falls back in order: shop name, then nick, then an empty string. For
                // example, an empty name with nick "abc" shows "abc".
                String sellerNick = TextUtils.isEmpty(shopComponent.getShopName()) ?
                        (TextUtils.isEmpty(shopComponent.getShopNick()) ? "" : shopComponent.getShopNick()) :
                        shopComponent.getShopName();
                shopNameView.setText(sellerNick);
                // 店铺icon
                if (shopIconView != null) {
                    String icon = shopComponent.getShopIcon();
                    if (!TextUtils.isEmpty(icon)) {
                        OrderImageLoader.getInstance().loadImageUrl(icon, shopIconView, false);
                    }else{
                        shopIconView.setImageResource(R.drawable.order_tb_icon_detail_shop);
                    }
                }

                // A disabled shop gets no listener and no arrow. Clearing the listener leaves the
                // row's clickable flag as it was.
                if (cell.getStorageComponent().isShopDisable()) {
                    sellerRowView.setOnClickListener(null);
                    shopNameView.setCompoundDrawables(null, null, null, null);
                } else {
                    sellerRowView.setOnClickListener(new SellerRowClickListener(this, shopComponent, cell));
                    /**
                     * 设置指向店铺的箭头，向右的
                     */
                    Drawable imgRight = mContext.getResources().getDrawable(
                            R.drawable.order_head_arrow);
                    // setCompoundDrawables draws using the drawable's own bounds, so they must be
                    // set first or the arrow has no size.
                    imgRight.setBounds(0, 0, imgRight.getMinimumWidth(),
                            imgRight.getMinimumHeight());
                    shopNameView.setCompoundDrawables(null, null, imgRight, null);
                }
            }
        }
        return isSuccess;
    }

    public static class SellerHolderFactory implements ICellHolderFactory<SellerHolder> {
        @Override
        public SellerHolder create(Context context) {
            return new SellerHolder(context);
        }
    }

}
