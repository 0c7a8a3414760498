/*
 * Builds the add-to-cart button of the bottom bar. makeView inflates the layout once and keeps it.
 * Each fillData call hides the button for a null model, or else sets its icon glyph, its enabled
 * state and its colours from the model's isCartEnable flag.
 */
package com.taobao.ju.android.detail.sections;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.WidgetViewHolder;
import com.taobao.ju.android.common.util.IconFontHelper;
import com.taobao.ju.android.detail.vmodel.ButtonAddCartViewModel;

public class ButtonAddCartHolder extends WidgetViewHolder<ButtonAddCartViewModel> {

    private LinearLayout addCartLayout;

    public ButtonAddCartHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView(Context context) {
        addCartLayout = (LinearLayout) View.inflate(mContext, R.layout.jhs_detail_button_add_cart_layout, null);
        return addCartLayout;
    }

    @Override
    protected void fillData(ButtonAddCartViewModel viewModel) {
        // A null model hides the whole button. This branch relies on makeView having already set
        // addCartLayout.
        if (viewModel == null) {
            addCartLayout.setVisibility(View.GONE);
        } else {
            TextView addCartText = (TextView) addCartLayout.findViewById(R.id.jhs_detail_tv_bottom_add_cart);
            TextView addCartIcon = (TextView) addCartLayout.findViewById(R.id.jhs_detail_iv_bottom_add_cart);
            // The icon is a font glyph, so the icon-font typeface is applied so that the text
            // looked up under the addcart key draws as the icon.
            addCartIcon.setTypeface(IconFontHelper.getInstance().getTypeface(mContext));
            addCartIcon.setText(IconFontHelper.getInstance().get(mContext, new String[]{"addcart"}));
            addCartLayout.setEnabled(viewModel.isCartEnable);
            // Enabled buttons get the normal text and icon colours, and disabled ones grey both,
            // matching the setEnabled call above.
            if (viewModel.isCartEnable) {
                addCartText.setTextColor(mContext.getResources().getColor(R.color.jhs_detail_3));
                addCartIcon.setTextColor(mContext.getResources().getColor(R.color.jhs_detail_6));
            } else {
                addCartText.setTextColor(mContext.getResources().getColor(R.color.jhs_light_gray));
                addCartIcon.setTextColor(mContext.getResources().getColor(R.color.jhs_light_gray));
            }
        }
    }
}
