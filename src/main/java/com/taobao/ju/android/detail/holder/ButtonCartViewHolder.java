/*
 * Renders the add-to-cart button: getView inflates a LinearLayout holding a label and an icon-font
 * glyph. fillData either hides it for a null model or sets the glyph, the enabled state and the
 * colours from isCartEnable.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.WidgetViewHolder;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.ButtonCartViewModel;

public class ButtonCartViewHolder extends WidgetViewHolder<ButtonCartViewModel> {
    
    private LinearLayout mContainer;
    
    public ButtonCartViewHolder(Context context) {
        super(context);
    }
    
    @Override
    protected View getView(Context context) {
        mContainer = (LinearLayout) View.inflate(mContext, R.layout.jhs_detail_button_add_cart_layout, null);
        return mContainer;
    }
    
    @Override
    protected void fillData(ButtonCartViewModel data) {
        if (data == null) {
            mContainer.setVisibility(View.GONE);
            return;
        }
        
        // Both children are looked up on every fillData call, not kept as fields.
        TextView tvCart = (TextView) mContainer.findViewById(R.id.jhs_detail_tv_bottom_add_cart);
        TextView ivCart = (TextView) mContainer.findViewById(R.id.jhs_detail_iv_bottom_add_cart);
        // The icon is a TextView drawn with the icon font, so the glyph is text fetched by the
        // "addcart" key and is coloured with setTextColor.
        ivCart.setTypeface(IconFontManager.getInstance().getTypeface(mContext));
        ivCart.setText(IconFontManager.getInstance().get(mContext, new String[]{"addcart"}));
        // Enabled state follows isCartEnable; when it is false, both label and icon turn
        // jhs_light_gray instead of their normal colours.
        mContainer.setEnabled(data.isCartEnable);
        if (data.isCartEnable) {
            tvCart.setTextColor(mContext.getResources().getColor(R.color.jhs_detail_3));
            ivCart.setTextColor(mContext.getResources().getColor(R.color.jhs_detail_6));
        } else {
            tvCart.setTextColor(mContext.getResources().getColor(R.color.jhs_light_gray));
            ivCart.setTextColor(mContext.getResources().getColor(R.color.jhs_light_gray));
        }
        
    }
}
