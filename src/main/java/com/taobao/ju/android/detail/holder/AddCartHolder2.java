/*
 * Renders the add-to-cart button, a layout holding an icon-font glyph and a text label whose
 * enabled state and colours follow the model's isCartEnable flag. A null model hides the button.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.NotJhsCartButtonModel;

public class AddCartHolder2 extends BaseViewHolder2<NotJhsCartButtonModel> {

	private LinearLayout layout;

	public AddCartHolder2(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context) {
		layout = (LinearLayout) View.inflate(this.context, R.layout.jhs_detail_button_add_cart_layout, null);

		return layout;
	}

	@Override
	protected void bindModel(NotJhsCartButtonModel model) {
		if(model == null){
			layout.setVisibility(View.GONE);
		} else {
			// The child views are looked up on every bind rather than kept in fields.
			TextView cartText = (TextView) layout.findViewById(R.id.jhs_detail_tv_bottom_add_cart);
			TextView cartIcon = (TextView) layout.findViewById(R.id.jhs_detail_iv_bottom_add_cart);

			// The icon is a TextView drawn with the shared icon font, and the glyph for the key
			// "addcart" comes from the same manager.
			cartIcon.setTypeface(IconFontManager.getInstance().getTypeface(context));
			cartIcon.setText(IconFontManager.getInstance().get(context, "addcart"));

			// The one flag drives both clickability and colour: when it is false, text and icon
			// both turn light gray.
			layout.setEnabled(model.isCartEnable);
			if(model.isCartEnable){
				cartText.setTextColor(context.getResources().getColor(R.color.jhs_detail_3));   
				cartIcon.setTextColor(context.getResources().getColor(R.color.jhs_detail_6));  
			} else {
				cartText.setTextColor(context.getResources().getColor(R.color.jhs_light_gray));
				cartIcon.setTextColor(context.getResources().getColor(R.color.jhs_light_gray));
			}
		}
	}

}
