/*
 * Drives an add-to-cart button inflated from a layout resource. A null model hides the button;
 * otherwise each bind sets the icon-font cart glyph, then enables and colours the button from
 * isCartEnable.
 */
package com.taobao.ju.android.detail.holder;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.TypedDetailViewHolder;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.detail.vmodel.NotJhsCartButtonViewModel;

public class NotJhsAddCartHolder extends TypedDetailViewHolder<NotJhsCartButtonViewModel> {
    private LinearLayout addCartLayout;

    public NotJhsAddCartHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        addCartLayout = (LinearLayout) View.inflate(this.context, R.layout.jhs_detail_button_add_cart_layout, null);
        return addCartLayout;
    }

    @Override
    protected void bindView(NotJhsCartButtonViewModel data) {
        if (data == null) {
            addCartLayout.setVisibility(View.GONE);
        } else {
            // The child views are looked up again on every bind rather than cached in fields.
            TextView tvAddCart = (TextView) addCartLayout.findViewById(R.id.jhs_detail_tv_bottom_add_cart);
            TextView tvAddCartIcon = (TextView) addCartLayout.findViewById(R.id.jhs_detail_iv_bottom_add_cart);
            // The icon is a text glyph, so this typeface must be set for the "addcart" entry to
            // draw as the cart symbol.
            tvAddCartIcon.setTypeface(IconFontManager.getInstance().getTypeface(this.context));
            tvAddCartIcon.setText(IconFontManager.getInstance().get(this.context, new String[]{"addcart"}));
            // Disabling the layout stops its clicks. The colours below show the state: enabled
            // uses two different resource colours, and disabled turns both texts light gray.
            addCartLayout.setEnabled(data.isCartEnable);
            if (data.isCartEnable) {
                tvAddCart.setTextColor(context.getResources().getColor(R.color.jhs_detail_3));
                tvAddCartIcon.setTextColor(context.getResources().getColor(R.color.jhs_detail_6));
            } else {
                tvAddCart.setTextColor(context.getResources().getColor(R.color.jhs_light_gray));
                tvAddCartIcon.setTextColor(context.getResources().getColor(R.color.jhs_light_gray));
            }
        }
    }
}
