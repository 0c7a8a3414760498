/*
 * Renders the add-to-cart button of the detail page from a CartButtonModel. createView inflates
 * the layout, and bindModel either hides it for a null model or sets an icon-font glyph and
 * enables it with normal or gray colors according to isCartEnable.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.BaseItemHolder;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.vmodel.CartButtonModel;

public class AddCartHolder extends BaseItemHolder<CartButtonModel> {

    private LinearLayout addCartLayout;

    public AddCartHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // Kept in a field because bindModel looks up the label and icon views inside it on every
        // bind.
        addCartLayout = (LinearLayout) View.inflate(this.context,
                DetailResources.LayoutResource.jhs_detail_button_add_cart_layout, null);
        return addCartLayout;
    }

    @Override
    protected void bindModel(CartButtonModel model) {

        // A null model hides the whole layout and skips the styling below.
        if (null == model) {
            addCartLayout.setVisibility(View.GONE);
        } else {
            TextView addCartTextView = (TextView) addCartLayout
                    .findViewById(DetailResources.IdResource.jhs_detail_tv_bottom_add_cart);
            TextView addIcon = (TextView) addCartLayout
                    .findViewById(DetailResources.IdResource.jhs_detail_iv_bottom_add_cart);
            // The icon is a text glyph named addcart from the shared icon font, so it is colored
            // with setTextColor like the label.
            addIcon.setTypeface(IconFontManager.getInstance().getTypeface(context));
            addIcon.setText(IconFontManager.getInstance().get(context,"addcart"));
            // Both the enabled state and the colors follow isCartEnable: when enabled,
            // jhs_detail_3 is used for the label and jhs_detail_6 for the icon; when disabled,
            // both are light gray.
            this.addCartLayout.setEnabled(model.isCartEnable);
            if (model.isCartEnable) {
                addCartTextView.setTextColor(context.getResources().getColor(DetailResources.ColorResource.jhs_detail_3));
                addIcon.setTextColor(context.getResources().getColor(DetailResources.ColorResource.jhs_detail_6));
            } else {
                addCartTextView.setTextColor(context.getResources().getColor(DetailResources.ColorResource.jhs_light_gray));
                addIcon.setTextColor(context.getResources().getColor(DetailResources.ColorResource.jhs_light_gray));
            }
        }
    }
}
