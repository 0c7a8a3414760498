/*
 * Shows a tip text over a coloured background, styled from a TextComponent2. bindData reads the
 * colours and the bold, italic and strike-through flags from its TextStyle2 and applies them to
 * the views that makeView found. It then sets the content and maps the component status to
 * visibility and enabled state. makeView has to run first, because it sets the view fields that
 * bindData uses.
 */
package com.taobao.android.purchase.kit.widget.basic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.widget.PurchaseExtView;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextComponent2;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle2;

public class FloatTipsView extends PurchaseExtView {
	private View view;
	private TextView contentTV;
	private View backgroundView;

	public FloatTipsView(Context context) {
		super(context);
		// never runs; only keeps a reference to Verifier
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public FloatTipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatTipsView(Context context, AttributeSet attrs, int def) {
		super(context, attrs, def);
	}

	@Override
	protected View makeView() {
		// With this view passed as root, the layout is attached to it and inflate returns this
		// view, so the lookups below search its new children.
		view = LayoutInflater.from(this.context).inflate(R.layout.purchase_widget_floattips, this);
		contentTV = (TextView) view.findViewById(R.id.floattips_content);
		backgroundView = view.findViewById(R.id.floattips_background);
		return view;
	}

    @Override
    protected void bindData() {

        // Throws for null or for any component that is not a TextComponent2.
        if (this.component == null) {
            throw new IllegalArgumentException("component can't be null");
        }

        if (!(this.component instanceof TextComponent2)) {
            throw new IllegalArgumentException("Wrong component type : " + this.getClass().getName() + "; " + TextComponent2.class.getName() + " expected");
        }

		TextComponent2 floatTipsComponent =(TextComponent2) this.component;

		TextStyle2 textStyle = floatTipsComponent.getTextStyle();
		String bgColor = textStyle != null ? textStyle.getBackgroundColor() : null;
		String textColor = textStyle != null ? textStyle.getColor() : null;

		// The resource default is kept unless the style supplies a valid colour.
		int bgColorInt = context.getResources().getColor(R.style.Purchase_Widget_FloatTips_Bg);
		// -1 is 0xFFFFFFFF, opaque white, used when no valid text colour is given.
		int textColorInt = -1;
		if(!TextUtils.isEmpty(bgColor)){
			// Every '#' is removed and only exactly six hex digits are accepted, so "#ff6600" and
			// "ff6600" both become #ff6600, while an eight-digit value with alpha such as
			// "80ff6600" keeps the default.
			bgColor =  bgColor.replace("#","");
			if(bgColor.matches("[0-9a-fA-F]{6}")){
				bgColorInt = Color.parseColor("#" + bgColor);
			}
		}

		if(!TextUtils.isEmpty(textColor)){
			textColor =  textColor.replace("#","");
			if(textColor.matches("[0-9a-fA-F]{6}")){
				textColorInt = Color.parseColor("#" + textColor);
			}
		}

		backgroundView.setBackgroundColor(bgColorInt);
		contentTV.setTextColor(textColorInt);

		// Bold and italic combine by bitwise or, so a bold italic style gives BOLD|ITALIC, which
		// is 3.
		int typeface = textStyle != null && textStyle.isBold() ? Typeface.BOLD : Typeface.NORMAL;
		typeface = textStyle != null && textStyle.isItalic() ? (typeface | Typeface.ITALIC) : typeface;
		contentTV.setTypeface(contentTV.getTypeface(), typeface);
		int style = textStyle != null && textStyle.isStrikeThrough() ? Paint.STRIKE_THRU_TEXT_FLAG : 0;
		// This replaces all paint flags rather than adding one, so flags set earlier on the
		// TextView are cleared.
		contentTV.setPaintFlags(style);
		contentTV.setText(floatTipsComponent.getContent());
		this.setStatus(this.component.getStatus());
    }

	/**
	 * HIDDEN gives GONE, and any other status, null included, gives VISIBLE.
	 */
	public void setStatus(ComponentStatus status) {
		view.setVisibility(status == ComponentStatus.HIDDEN ? View.GONE : View.VISIBLE);

		this.setEnabled(status);

	}

	/**
	 * Only DISABLE disables; null and every other status enable. Only the inflated root's own flag
	 * changes.
	 */
	public void setEnabled(ComponentStatus status) {
		this.view.setEnabled(status == ComponentStatus.DISABLE ? false : true);
	}

}
