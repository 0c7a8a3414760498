/*
 * Shows an installment plan picker for an InstallmentPickerComponent: a list driven by
 * InstallmentPickerAdapter, an optional credit tip, and poundage and total-pay labels. makeView
 * inflates and caches the layout. bindData, through bindViews, fills the labels and wires the
 * adapter, the save button and a data-change listener. When the adapter reports a change,
 * refreshTotalPrice recomputes both amounts from the selected numbers; saving goes back and stores
 * that selection on the component.
 */
package com.taobao.android.purchase.kit.subpage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.subpage.adapter.InstallmentPickerAdapter;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent;

import java.util.List;

public class InstallmentPage extends BasePage {

	public InstallmentPage(Context context, Component component) {
		super(context, component);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	private View view;

	@Override
	protected View makeView() {
		// The layout is inflated only once and then reused; bindViews reads from this view, so
		// makeView must run before bindData.
		if (view == null) {
			view = View.inflate(context, R.layout.purchase_page_installment,
					null);
		}
		return view;
	}

	@Override
	protected void bindData() {
		bindViews();
	}

	@Override
	public void addData(Object data) {

	}

	@Override
	public String title() {
		String title = ((InstallmentPickerComponent) component).getPageTitle();
		// Falls back to a fixed title when the component returns null or an empty string.
		return TextUtils.isEmpty(title) ? "分期购详情" : title;
	}

	@Override
	public PageType type() {
		return PageType.INSTALLMENT;
	}

	/**
	 * Builds a new adapter on each call, so binding again replaces the list's adapter, the save
	 * listener and the data-change listener.
	 */
	private void bindViews() {
		final InstallmentPickerComponent component = (InstallmentPickerComponent) this.component;
		ListView lv_installment = (ListView) view
				.findViewById(R.id.lv_installment);
		final InstallmentPickerAdapter adapter = new InstallmentPickerAdapter(
				context, component);
		
		// tip
		final View topLayout = view.findViewById(R.id.ll_top);
		TextView tvWarning = (TextView) view.findViewById(R.id.tv_warning);
		String creditTip = component.getCreditTip();
		// The whole tip row is hidden when the tip is null or empty.
		if (TextUtils.isEmpty(creditTip)) {
			topLayout.setVisibility(View.GONE);
		} else {
			tvWarning.setText(creditTip);
			topLayout.setVisibility(View.VISIBLE);
		}
		
		final TextView tvPoundageTag = (TextView) view
				.findViewById(R.id.tv_poundage_tag);
		final TextView tvPoundage = (TextView) view
				.findViewById(R.id.tv_poundage);
		final TextView tvTotalPayTag = (TextView) view
				.findViewById(R.id.tv_total_pay_tag);
		final TextView tvTotalPay = (TextView) view
				.findViewById(R.id.tv_total_pay);
		tvPoundageTag.setText(component.getPoundageTitle());
		tvTotalPayTag.setText(component.getTotalPayTitle());
		// Fills the amounts once for the initial selection; later changes are handled by
		// InstallmentDataChangeListener.
		refreshTotalPrice(tvPoundage, tvTotalPay, component, adapter);
		
		Button btn_save = (Button) view.findViewById(R.id.btn_save);
		btn_save.setOnClickListener(new InstallmentSaveClickListener(this, component, adapter));

		// The listener gets this same adapter and these labels, so later selection changes update
		// exactly these views.
		adapter.setDataChangeListener(new InstallmentDataChangeListener(this, adapter,
				tvPoundage, tvTotalPay, component));

		lv_installment.setAdapter(adapter);
	}

	public void refreshTotalPrice(final TextView tvPoundage,
			final TextView tvTotalPay, final InstallmentPickerComponent component, InstallmentPickerAdapter adapter) {
		List<Integer> selectedNumList = adapter.getSelectedNumList();
		// Each amount is the component's value for the selected numbers with a yen sign in front;
		// for example, a returned 12.50 shows as ￥12.50.
		String poundage = "￥" + component.getPoundageBySelectedNumArray(selectedNumList);
		String totalPay = "￥" + component.getTotalPayBySelectedNumArray(selectedNumList);
		tvPoundage.setText(poundage);
		tvTotalPay.setText(totalPay);
	}

}
