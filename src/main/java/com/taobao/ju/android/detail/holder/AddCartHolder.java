/*
 * Renders the add-to-cart button in the detail page's bottom bar from a CartButtonViewModel.
 * createRootView inflates the layout and keeps it in cartLayout. bindView then either hides the
 * button for a null model, or sets the icon-font cart glyph and colours both labels by
 * isCartEnable. bindView reads cartLayout, so createRootView must have run before it.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.CartButtonViewModel;

public class AddCartHolder extends com.taobao.android.detail.kit.view.holder.DetailViewHolder<CartButtonViewModel> {


    public AddCartHolder(Context context) {
        super(context);
    }

    /**
     * Root of the inflated layout; set in createRootView and read on every bindView call.
     */
    private LinearLayout cartLayout;

    @Override
    protected View createRootView(Context context) {
        cartLayout = (LinearLayout) View.inflate(context, R.layout.jhs_detail_button_add_cart_layout, null);
        return cartLayout;
    }

    @Override
    protected void bindView(CartButtonViewModel data) {
        // A null model removes the whole button from layout (GONE) instead of drawing it with no
        // data.
        if (data == null) {
            cartLayout.setVisibility(View.GONE);
            return;
        }
        TextView cartTv = (TextView) cartLayout.findViewById(R.id.jhs_detail_tv_bottom_add_cart);
        TextView cartIv = (TextView) cartLayout.findViewById(R.id.jhs_detail_iv_bottom_add_cart);
        // The cart glyph is text from the icon font, so this view needs the icon typeface to draw
        // it as an icon.
        cartIv.setTypeface(IconFontManager.getInstance().getTypeface(context));
        cartIv.setText(IconFontManager.getInstance().get(context, new String[]{"addcart"}));
        // The enabled flag follows isCartEnable. The branch below gives the two states different
        // colours, with both texts in light grey when disabled.
        cartLayout.setEnabled(data.isCartEnable);
        if (data.isCartEnable) {
            cartTv.setTextColor(context.getResources().getColor(R.color.jhs_detail_3));
            cartIv.setTextColor(context.getResources().getColor(R.color.jhs_detail_6));
        } else {
            cartTv.setTextColor(context.getResources().getColor(R.color.jhs_light_gray));
            cartIv.setTextColor(context.getResources().getColor(R.color.jhs_light_gray));
        }
    }
}
