/*
 * Lets the user pick the gifts of an ActivityComponent from a list with an optional summary
 * header. show snapshots each gift's selected flag into prevSelected and then hands the gifts to
 * GiftPickerAdapter. Save closes only if isValidQuantity passes and otherwise shows its message.
 * The back button and the back key both write the snapshot back onto the same Gift objects through
 * onCancel and onDismiss, while a successful save dismisses directly and keeps the current flags.
 */
package com.taobao.tao.purchase.ui.period;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.tao.purchase.res.PurchaseResources.Ids;
import com.taobao.tao.purchase.res.PurchaseResources.Layouts;
import com.taobao.tao.purchase.ui.PurchaseViewUtils;
import com.taobao.tao.purchase.ui.adapter.GiftPickerAdapter;
import com.taobao.tao.purchase.utils.PurchaseHelper;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.Gift;

import java.util.List;

public class GiftPopup extends BasePopup {
	private ActivityComponent giftData;
	private ListView listView;
	private View headerView;
	private TextView summaryView;
	/**
	 * Index i holds gift i's selected flag as of the last show; its length is the gift count at
	 * that moment.
	 */
	public boolean[] prevSelected;

	public GiftPopup(Context context) {
		super(context, Layouts.purchase_popup_window);
		listView = (ListView) contentView.findViewById(Ids.lv_list);
		listView.setBackgroundColor(Color.parseColor("#eeeeee"));

		headerView = View.inflate(context, Layouts.purchase_gift_header_view,
				null);
		summaryView = (TextView) headerView.findViewById(Ids.tv_summary);
		// The header is added in the constructor, before show sets an adapter, which older
		// ListView versions require.
		listView.addHeaderView(headerView);

		saveButton.setOnClickListener(new GiftConfirmListener(this));
	}

	@Override
	public void show(View parent, Component co) {

		giftData = (ActivityComponent) co;

		// The snapshot is taken before the adapter is bound, so it reflects the state before any
		// edits in this session.
		saveSelection(giftData.getGifts());

		String summary = giftData.getSummary();
		// Only null hides the header; an empty summary still shows it.
		if (summary != null) {
			summaryView.setText(summary);
			headerView.setVisibility(View.VISIBLE);
		} else {
			headerView.setVisibility(View.GONE);
		}

		GiftPickerAdapter adapter = new GiftPickerAdapter(context,
				giftData.getGifts());

		listView.setAdapter(adapter);
		super.show(parent, co);
	}

	@Override
	protected void initActionBar() {
		// 调取封装的actionbar辅助工具，传入标题
		View actionBar = PurchaseViewUtils.getSubPageActionBar(context,topBar, "选择赠品");

		if (actionBar != topBar) {
			ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			topBar.addView(actionBar, param);
		}

	}

	private void saveSelection(List<Gift> gifts) {
		// A null gift list gives a zero-length snapshot, so a later restore loops zero times.
		int len = gifts != null ? gifts.size() : 0;
		prevSelected = new boolean[len];
		for (int i = 0; i < len; i++) {
			prevSelected[i] = gifts.get(i).isSelected();
		}
	}

	private void restoreSelection(List<Gift> gifts) {
		if (gifts != null) {
			// The loop is bounded by the snapshot's length, so the list must still hold at least
			// as many gifts as it did when show ran.
			for (int i = 0; i < prevSelected.length; i++) {
				gifts.get(i).setSelected(prevSelected[i]);
			}
		}
	}

	@Override
	protected void onSave() {
		Pair<Boolean, String> result = giftData.isValidQuantity();
		// A valid quantity closes the window directly, posting neither onCancel nor onDismiss, so
		// the edited selection is kept.
		if (result.first) {

			popupWindow.dismiss();
		} else {
			// An invalid quantity keeps the window open and shows the message carried in
			// result.second.
			PurchaseHelper.showToast(result.second);

		}
	}

	@Override
	protected void onCancel() {
		restoreSelection(giftData.getGifts());
	}

	@Override
	protected void onDismiss() {
		restoreSelection(giftData.getGifts());
	}
}
