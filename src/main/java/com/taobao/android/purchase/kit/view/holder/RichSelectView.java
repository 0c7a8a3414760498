/*
 * Renders a selectable option row with an optional left icon, a title, an optional rule info icon,
 * the current value and an arrow. bindData shows or hides each part from the
 * OptionSelectComponent. A click on the left area posts a UrlEvent for the rule URL when one
 * exists. The rule URL controls both whether the info icon is visible and whether a click has any
 * effect.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.UrlEvent;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionSelectComponent;

/**
 * 带有左侧icon、规则说明和箭头的选择项
 */
@ScanEvent
public class RichSelectView extends PurchaseViewHolder
implements View.OnClickListener {

	/**
	 * This field is assigned in makeView, so it refers to the same root view that makeView
	 * returns.
	 */
	@BindEvent(1029)
	public View view;
	protected ImageView leftIcon;
	protected TextView titleText;
	protected ImageView infoIcon;
	protected TextView descText;
	protected TextView arrowIcon;

	protected LinearLayout leftArea;

	public RichSelectView(Context context) {
		super(context);
	}

	@Override
	protected View makeView() {
		view = View.inflate(context, R.layout.purchase_holder_rich_select, null);
		leftIcon = (ImageView) view.findViewById(R.id.iv_left_icon);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		infoIcon = (ImageView) view.findViewById(R.id.iv_info);
		descText = (TextView) view.findViewById(R.id.tv_desc);
		arrowIcon = (TextView) view.findViewById(R.id.ifv_arrow);
		leftArea = (LinearLayout) view.findViewById(R.id.ll_left_area);
		// Only the left area gets this holder as its click listener. The description and arrow
		// have none here.
		leftArea.setOnClickListener(this);
		return view;
	}

	@Override
	protected void bindData() {
		OptionSelectComponent selectComponent = (OptionSelectComponent) this.component;
		String iconUrl = selectComponent.getIcon();
		if (!TextUtils.isEmpty(iconUrl)) {
			leftIcon.setVisibility(View.VISIBLE);
			// The icon is loaded at its layout width and height, and an ImageSizeListener created
			// for this holder is passed along with it.
			ImageLoader2.loadImage(iconUrl, leftIcon.getLayoutParams().width,
					leftIcon.getLayoutParams().height, leftIcon, new ImageSizeListener(this));
		} else {
			leftIcon.setVisibility(View.GONE);
		}

		String title = selectComponent.getTitle();
		// A null title or value is replaced with an empty string, so old text from an earlier bind
		// is cleared.
		if (title == null)
			title = "";
		titleText.setText(title);

		String infoIconUrl = selectComponent.getRuleUrl();
		// The info icon appears only when a rule URL exists, which is the same condition onClick
		// uses.
		infoIcon.setVisibility(TextUtils.isEmpty(infoIconUrl) ? View.GONE : View.VISIBLE);

		String desc = selectComponent.getValue();
		if (desc == null)
			desc = "";
		descText.setText(desc);

		// The arrow is shown for every status other than DISABLE, including a null status.
		if (selectComponent.getStatus() != ComponentStatus.DISABLE) {
			arrowIcon.setVisibility(View.VISIBLE);
		} else {
			arrowIcon.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		OptionSelectComponent selectComponent = (OptionSelectComponent) this.component;
		// Without a rule URL, a click does nothing.
		if (!TextUtils.isEmpty(selectComponent.getRuleUrl())) {
			UrlEvent event = new UrlEvent(context, selectComponent, selectComponent.getRuleUrl());
			EventBus2.getInstance(context).postEvent(event);
		}
	}

}
