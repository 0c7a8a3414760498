/*
 * Builds the installment-plan options shown for the current SKU and writes the chosen plan back
 * into the model. setSkuModel subscribes this presenter to buy-count, service and SKU changes.
 * notifyDataSetChanged shows or hides the view based on the model's installment node and sets the
 * full list. Each subscribed change only rebuilds the items and calls updateInstallmentList. A
 * click stores the chosen period count and rate in the model, or zeros when the option is
 * deselected.
 */
package com.taobao.tao.sku.presenter.installment;

import com.taobao.tao.sku.entity.bean.InstallmentVO;
import com.taobao.android.detail.sdk.model.node.InstallmentNode;
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.presenter.base.AbstractPresenter;
import com.taobao.tao.sku.view.installment.IInstallmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InstallmentPresenter extends AbstractPresenter implements NewSkuModel.BuyNumChangedListener,
        NewSkuModel.ServiceIdChangedListener, NewSkuModel.SkuIdChangedListener, IInstallmentPresenter {

	IInstallmentView view;
	/**
	 * 分期付款新模块database
	 */
	InstallmentNode           installmentNode;

	/**
	 * The title takes the period count and either "含" or "0"; the subtitle takes the per-period
	 * payment already formatted to two decimals.
	 */
	String                    titleFormat    = "分%s期 （%s手续费）";
	String                    subTitleFormat = "￥%s期";

	public InstallmentPresenter(IInstallmentView view) {
		this.view = view;
	}

	@Override
	public void setSkuModel(NewSkuModel skuModel) {
		super.setSkuModel(skuModel);

		if (this.skuModel == null) {
			return;
		}
		this.skuModel.registerBuyNumChangedListener(this);
		this.skuModel.registerSkuIdChangedListener(this);
		this.skuModel.registerServiceIdChangedListener(this);
	}

	@Override
	public void notifyDataSetChanged() {
		// Assumes a model has been set; the node read here decides whether the view is hidden.
		installmentNode = skuModel.getInstallmentNode();
		if (view != null) {
			if (installmentNode == null) {
				view.hideView(true);
			} else {
				view.hideView(false);
				view.setInstallmentTitle(installmentNode.title);
				view.setInstallmentSubTitle(installmentNode.subTitle);

				final ArrayList<InstallmentVO> tmpInstallmentItems = buildInstallmentItems();

				view.setInstallmentList(tmpInstallmentItems);
			}
		}
	}

	/**
	 * build installment items
	 * 
	 * @return installment items
	 */
	private ArrayList<InstallmentVO> buildInstallmentItems() {
		ArrayList<InstallmentVO> tmpInstallmentItems = new ArrayList<>();
		InstallmentNode tmpInstallmentNode = skuModel.getInstallmentNode();
		if (tmpInstallmentNode != null) {
			// A negative balance due means the full total price is used; otherwise the balance
			// plus the current service price is used. For example, a balance of 20 and a service
			// price of 5 with a buy count of 2 give 50.
			final double tmpBalanceDue = skuModel.getBalanceDue();
			double tmpSkuTotalPrice;
			if (tmpBalanceDue < 0) {
				tmpSkuTotalPrice = skuModel.calcTotalPrice();
			} else {
				tmpSkuTotalPrice = tmpBalanceDue + skuModel.calcCurrentServicePrice();
			}
			tmpSkuTotalPrice = tmpSkuTotalPrice * skuModel.getBuyNum();

			// Every period shares one selectable flag, which needs the node to be enabled and all
			// SKU properties to be chosen.
			boolean canSelect = tmpInstallmentNode.enable && skuModel.isSkuPropComplete();
			if (!CollectionUtils.isEmpty(tmpInstallmentNode.period)) {
				for (InstallmentNode.Period installmentPeriod : tmpInstallmentNode.period) {
					InstallmentVO tmpInstallmentItem = new InstallmentVO();
					tmpInstallmentItem.count = installmentPeriod.count;
					tmpInstallmentItem.ratio = installmentPeriod.ratio;

					String ratioStr = installmentPeriod.ratio > 0 ? "含" : "0";
					tmpInstallmentItem.title = String.format(Locale.CHINA, titleFormat, installmentPeriod.count, ratioStr);
					// The coupon is attached only when ratio times total times 100 does not exceed
					// couponPrice. For example, ratio 0.05 and total 100 give 500, so couponPrice
					// must be at least 500.
					if ((installmentPeriod.ratio * tmpSkuTotalPrice * 100) <= installmentPeriod.couponPrice) {
						tmpInstallmentItem.coupon = installmentPeriod.coupon;
					}

					// The per-period payment includes the rate: a total of 100, ratio 0.05 and
					// count 3 give 35.00.
					double singlePayment = tmpSkuTotalPrice * (1 + installmentPeriod.ratio) / installmentPeriod.count;
					String tmpSinglePayFormat = String.format(Locale.CHINA, "%.2f", singlePayment);
					tmpInstallmentItem.subTitle = String.format(Locale.CHINA, subTitleFormat, tmpSinglePayFormat);
					tmpInstallmentItem.canSelect = canSelect;
					tmpInstallmentItems.add(tmpInstallmentItem);
				}
			}
		}

		return tmpInstallmentItems;
	}

	@Override
	public void onInstallmentItemClicked(InstallmentVO installmentItem, boolean isSelected) {
		if (this.skuModel == null) {
			return;
		}

		// Deselecting writes plan 0 and rate 0 without reading the item, so the item may be null
		// in that case.
		int installmentPlan = 0;
		double installmentRate = 0;
		if (isSelected) {
			installmentPlan = installmentItem.count;
			installmentRate = installmentItem.ratio;
		}
		this.skuModel.setInstallmentPlan(installmentPlan);
		this.skuModel.setInstallmentRate(installmentRate);
	}

	@Override
	public void onBuyNumChanged(long buyNum) {
		refreshInstallmentList();
	}

	@Override
	public void onServiceIdChanged(List<String> serviceId) {
		refreshInstallmentList();
	}

	@Override
	public void onSkuIdChanged(String skuId, List<String> skuPropIds) {
		refreshInstallmentList();
	}

	/**
	 * refresh installment list
	 */
	private void refreshInstallmentList() {
		// Rebuilds from the model's current node without changing the hide state or the
		// installmentNode field, and expects the view to be non-null.
		final ArrayList<InstallmentVO> tmpInstallmentItems = buildInstallmentItems();
		view.updateInstallmentList(tmpInstallmentItems);
	}
}
