/*
 * Shows a label component as a row with an optional icon, a value text, a description and an
 * optional link icon. makeView inflates the layout and caches widths derived from the screen
 * width. bindData fills the texts, toggles the icon and link icon, and caps the value's width from
 * those cached numbers. It then calls applyTextStyles to set colors, strike-through, bold and
 * italic. Tapping the link icon posts a UrlEvent with the component's URL to the context's
 * EventBus2.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.UrlEvent;
import com.taobao.android.purchase.kit.utils.ViewUtils2;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.LabelComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle2;

/**
 * 标签基础组件
 */
public class LabelView extends PurchaseViewHolder
	implements View.OnClickListener {

	protected ImageView iconView;
	protected TextView valueText;
	protected TextView descText;
	protected ImageView linkIcon;

	/**
	 * The width fields are computed once in makeView and reused by every bindData call, so
	 * makeView must run before binding.
	 */
	private int screenWidth;
	private int maxValueWidth;
	private int horizontalPadding;
	private int linkWidth;
	private int iconSpace;

	public LabelView(Context context) {
		super(context);
	}

	@Override
	protected View makeView() {
		view = View.inflate(context, R.layout.purchase_holder_label, null);
		valueText = (TextView) view.findViewById(R.id.tv_value);
		descText = (TextView) view.findViewById(R.id.tv_desc);
		iconView = (ImageView) view.findViewById(R.id.iv_icon);
		linkIcon = (ImageView) view.findViewById(R.id.iv_link);

		linkIcon.setOnClickListener(this);

		screenWidth = ViewUtils2.screenWidth(context);
		// The value may use at most 60% of the screen width before padding and icon space are
		// subtracted. For example, a 1080 px screen gives 648.
		maxValueWidth = (int) (screenWidth * 0.60);
		int leftPadding = (int) (screenWidth * 0.06);
		horizontalPadding = ViewUtils2.dp2px(context, 12);
		iconSpace = ViewUtils2.dp2px(context, 21);
		linkWidth = ViewUtils2.dp2px(context, 26);

		int verticalPadding = ViewUtils2.dp2px(context, 16);
		descText.setPadding(leftPadding, verticalPadding, 0, verticalPadding);

		return view;
	}

	@Override
	protected void bindData() {
		LabelComponent labelComponent = (LabelComponent) component;

		// 1,显示Value
		valueText.setText(labelComponent.getValue());

		// 2,显示Desc
		String desc = labelComponent.getDesc();
		descText.setText(desc);

		// The description budget starts from the screen width minus one horizontal padding, minus
		// the link icon's width when a URL exists. For example, with 1080, 36 and 78 px, that is
		// 966 with a link and 1044 without.
		int maxDescWidth = 0;

		// 链接图标的显示
		if (TextUtils.isEmpty(labelComponent.getUrl())) {
			linkIcon.setVisibility(View.GONE);
			maxDescWidth = screenWidth - horizontalPadding;
		} else {
			linkIcon.setVisibility(View.VISIBLE);
			maxDescWidth = screenWidth - horizontalPadding - linkWidth;
		}

		// 3,显示icon
		String iconUrl = labelComponent.getIcon();

		int maxValueRealWidth = 0;
		// Without an icon, one more padding comes off both budgets. With an icon, the icon space
		// is also removed. For example, with padding 36 and icon space 63, 648 becomes 549 and 966
		// becomes 867.
		if (TextUtils.isEmpty(iconUrl)) {
			iconView.setVisibility(View.GONE);
			maxValueRealWidth = maxValueWidth - horizontalPadding;
			maxDescWidth -= horizontalPadding;
		} else {
			// Only the "serviceContract" tag resizes the icon to 70x21 dp. The changed layout
			// params stay on the view for later binds of other components.
			if (TextUtils.equals(labelComponent.getTag(), "serviceContract")) {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
				int newH = ViewUtils2.dp2px(context, 21);
				int newW = ViewUtils2.dp2px(context, 70);
				lp.height = newH;
				lp.width = newW;

				iconView.setLayoutParams(lp);
			}

			// The image is requested at twice the icon's current layout size in each dimension.
			// For example, a 70x21 layout is requested as 140x42.
			ImageLoader2.loadImage(iconUrl, 2 * iconView.getLayoutParams().width,
					2 * iconView.getLayoutParams().height, iconView);
			iconView.setVisibility(View.VISIBLE);
			maxValueRealWidth = maxValueWidth - horizontalPadding - iconSpace;
			maxDescWidth -= horizontalPadding + iconSpace;
		}

		// 设值最大宽度
		if (TextUtils.isEmpty(desc)) {
			valueText.setMaxWidth(maxDescWidth);
		} else {
			valueText.setMaxWidth(maxValueRealWidth);
		}
		applyTextStyles(labelComponent);
	}

	/**
	 * Starts from defaults for every attribute so nothing carries over from a previous bind: title
	 * color, white background, strike-through cleared and normal style. Style fields then override
	 * these defaults.
	 */
	private void applyTextStyles(LabelComponent labelComponent) {
		TextStyle2 valueTextStyle = labelComponent.getTextStyle();
		TextStyle2 descTextStyle = labelComponent.getDescTextStyle();

		int valueTextColor = context.getResources().getColor(R.color.Purchase_Title);
		int viewBgColor = Color.WHITE;
		int valuePaintFlag = valueText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;
		int valueTextStyle2 = Typeface.NORMAL;

		int descTextColor = context.getResources().getColor(R.color.Purchase_Title);
		int descPaintFlag = valueText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;
		int descTextStyle2 = Typeface.NORMAL;

		if (valueTextStyle != null) {
			String colorStr = valueTextStyle.getColor();
			if (!TextUtils.isEmpty(colorStr)) {
				try {
					// A color string that Color.parseColor rejects is ignored and the default is
					// kept.
					valueTextColor = Color.parseColor(colorStr);
				} catch (Exception e) {

				}

			}

			// The row's background color comes only from the value style. The description style
			// has no say in it.
			String bgColorStr = valueTextStyle.getBackgroundColor();
			if (!TextUtils.isEmpty(bgColorStr)) {
				try {
					viewBgColor = Color.parseColor(bgColorStr);
				} catch (Exception e) {

				}
			}

			if (valueTextStyle.isStrikeThrough()) {
				valuePaintFlag |= Paint.STRIKE_THRU_TEXT_FLAG;
			}

			if (valueTextStyle.isBold()) {
				valueTextStyle2 |= Typeface.BOLD;
			}

			if (valueTextStyle.isItalic()) {
				valueTextStyle2 |= Typeface.ITALIC;
			}

		}

		if (descTextStyle != null) {
			String colorStr = descTextStyle.getColor();
			if (!TextUtils.isEmpty(colorStr)) {
				try {
					descTextColor = Color.parseColor(colorStr);
				} catch (Exception e) {

				}
			}

			if (descTextStyle.isStrikeThrough()) {
				descPaintFlag |= Paint.STRIKE_THRU_TEXT_FLAG;
			}

			if (descTextStyle.isBold()) {
				descTextStyle2 |= Typeface.BOLD;
			}

			if (descTextStyle.isItalic()) {
				descTextStyle2 |= Typeface.ITALIC;
			}

		}

		view.setBackgroundColor(viewBgColor);

		valueText.setTextColor(valueTextColor);
		valueText.setPaintFlags(valuePaintFlag);
		// The typeface is rebuilt from a NORMAL variant before the style flags are applied. This
		// way bold or italic from an earlier bind is replaced rather than combined.
		valueText.setTypeface(Typeface.create(valueText.getTypeface(), Typeface.NORMAL), valueTextStyle2);

		// Without a description style, the description copies the value's color, flags and style.
		if (descTextStyle == null) {
			descText.setTextColor(valueTextColor);
			descText.setPaintFlags(valuePaintFlag);
			descText.setTypeface(Typeface.create(descText.getTypeface(), Typeface.NORMAL), valueTextStyle2);

		} else {
			descText.setTextColor(descTextColor);
			descText.setPaintFlags(descPaintFlag);
			descText.setTypeface(Typeface.create(descText.getTypeface(), Typeface.NORMAL), descTextStyle2);
		}

	}

	/**
	 * The link icon is visible only when the URL is non-empty, so this click normally carries a
	 * real URL.
	 */
	@Override
	public void onClick(View v) {
		LabelComponent component = (LabelComponent) this.component;
		UrlEvent event = new UrlEvent(context, component, component.getUrl());
		EventBus2.getInstance(context).postEvent(event);
	}

}
