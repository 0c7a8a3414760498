/*
 * Shows a town-address reminder: a tip with the town name in bold, plus buttons chosen by
 * isNeedSupplementTownAddress. Either confirm and update are shown, or a single supplement button.
 * All three buttons share onClick, which posts a PurchaseEvent with code 10027 for confirm. Update
 * or supplement post one with code 10028, all through the context's EventCenter.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TownRemindComponent;

public final class TownRemindHolder extends PurchaseViewHolder implements
		View.OnClickListener {
	public TownRemindHolder(Context context) {
		super(context);
	}

	private TextView townView, confirmView, updateView, supplementView;

	@Override
	protected View makeView() {

		View view = View.inflate(context, R.layout.purchase_holder_town_remind,
				null);
		townView = (TextView) view.findViewById(R.id.tv_town_address);
		confirmView = (TextView) view
				.findViewById(R.id.tv_confirm_address);
		updateView = (TextView) view.findViewById(R.id.tv_update_address);
		supplementView = (TextView) view
				.findViewById(R.id.tv_supplement_address);

		confirmView.setOnClickListener(this);
		updateView.setOnClickListener(this);
		supplementView.setOnClickListener(this);

		return view;
	}

	@Override
	protected void bindData() {
		TownRemindComponent component = (TownRemindComponent) this.component;

		// Visibility is set for all three buttons in both branches, because the views persist
		// across binds and only one set may show.
		if (!component.isNeedSupplementTownAddress()) {
			confirmView.setVisibility(View.VISIBLE);
			updateView.setVisibility(View.VISIBLE);
			supplementView.setVisibility(View.GONE);
			confirmView.setText(component.getConfirmBtn());
			updateView.setText(component.getUpdateBtn());
		} else {
			confirmView.setVisibility(View.GONE);
			updateView.setVisibility(View.GONE);
			supplementView.setVisibility(View.VISIBLE);
			supplementView.setText(component.getSupplementsBtn());
		}

		String townName = component.getTown();
		String remindContent = component.getTip();

		// Bold the town name inside the tip when both are present
		if (!TextUtils.isEmpty(townName)
				&& !TextUtils.isEmpty(remindContent)) {
			// Only the first occurrence is bolded. For town "Hill" in tip "Is Hill correct?",
			// indexOf gives 3 and characters 3 to 7 become bold.
			int start = remindContent.indexOf(townName);
			if (start >= 0) {
				SpannableString ss = new SpannableString(remindContent);
				int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
				ss.setSpan(new StyleSpan(Typeface.BOLD), start, start
						+ townName.length(), flags);
				townView.setText(ss);
				// Returns early so the plain-text fallback below does not overwrite the styled
				// text.
				return;
			}
		}
		// Reached when either string is empty or the tip does not contain the town; the tip is
		// then shown without styling.
		townView.setText(remindContent);
	}

	@Override
	public void onClick(View v) {
		final EventBus eventDispatcher = EventCenter.getInstance(context);

		// Dispatch goes by view id, so the update and supplement buttons post the same event code.
		if (v.getId() == R.id.tv_confirm_address) {
			eventDispatcher.postEvent(new PurchaseEvent(context, component,
					10027));
		} else if (v.getId() == R.id.tv_update_address

		|| v.getId() == R.id.tv_supplement_address) {
			eventDispatcher.postEvent(new PurchaseEvent(context, component,
					10028));
		}
	}
}
