/*
 * Supplies the shared behaviour of purchase sub-pages that a PageContainer hosts. Subclasses
 * implement the no-argument makeView and bindData. makeView(Object) delegates to makeView, and
 * bindData(Component) first stores the component so the subclass can read it, then calls bindData.
 * makeViewWithHeader can add a header whose title click calls back and whose option click calls
 * option. Both forward to the container, so setPageContainer must be called before either is
 * clicked.
 */
package com.taobao.android.purchase.kit.subpage;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public abstract class BasePage implements Page {

	protected Context context;
	protected Component component;
	protected boolean hasHeader;
	protected PageContainer pageContainer;

	public BasePage(Context context) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.context = context;
	}

	public BasePage(Context context, Component component) {
		this.context = context;
		this.component = component;
	}

	@Override
	public View makeView(Object data) {
		return makeView();
	}

	@Override
	public View makeViewWithHeader(Object data) {
		hasHeader = true;
		View view = makeView(data);

		// The header is added only when the layout contains a ViewStub with id header; without one
		// the view is returned unchanged.
		ViewStub stub = (ViewStub) view.findViewById(R.id.header);
		if (stub != null) {
			stub.inflate();
			TextView headerTitle = (TextView) view
					.findViewById(R.id.header_title);
			TextView headerOption = (TextView) view
					.findViewById(R.id.header_option);
			headerTitle.setText(title());
			headerOption.setText(optionTitle());
			headerTitle.setOnClickListener(new HeaderTitleClickListener(this));
			headerOption.setOnClickListener(new HeaderOptionClickListener(this));
		}

		return view;
	}

	@Override
	public void show() {

	}

	@Override
	public void dismiss() {

	}

	@Override
	public boolean canBack() {
		return true;
	}

	public void option(Object target) {
		pageContainer.option(target);
	}

	public void back(Object target) {
		pageContainer.back(target);
	}

	@Override
	public void bindData(Component component) {
		this.component = component;
		bindData();
	}

	@Override
	public void setPageContainer(PageContainer pageContainer) {
		this.pageContainer = pageContainer;
	}

	/**
	 * Returns null by default, so the header's option label shows no text unless a subclass
	 * overrides this.
	 */
	@Override
	public String optionTitle() {
		return null;
	}

	protected abstract View makeView();

	protected abstract void bindData();
}
