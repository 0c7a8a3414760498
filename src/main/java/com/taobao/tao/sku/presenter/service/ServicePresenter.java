/*
 * Turns the model's merged services for the current SKU into a checkable service list and writes
 * service toggles back to the model. setSkuModel subscribes this presenter to service and SKU
 * changes. A SKU change rebuilds the whole list through notifyDataSetChanged, while a service
 * change only updates the check marks. The display settings can hide the view entirely, and
 * destroy removes both listeners.
 */
package com.taobao.tao.sku.presenter.service;

import com.taobao.tao.sku.entity.bean.ServiceUnitVO;
import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.sku.SkuService;
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.presenter.base.AbstractPresenter;
import com.taobao.tao.sku.util.SkuUtils;
import com.taobao.tao.sku.view.service.IServiceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ServicePresenter extends AbstractPresenter implements NewSkuModel.ServiceIdChangedListener,
        NewSkuModel.SkuIdChangedListener, IServicePresenter {

	private IServiceView serviceView;

	public ServicePresenter(IServiceView serviceView) {
		this.serviceView = serviceView;
	}

	@Override
	public void setSkuModel(NewSkuModel skuModel) {
		super.setSkuModel(skuModel);
		// A null model is still passed to the parent but is not subscribed.
		if (skuModel == null) {
			return;
		}
		skuModel.registerServiceIdChangedListener(this);
		skuModel.registerSkuIdChangedListener(this);
	}

	@Override
	public void setDisplayDTO(DisplayDTO displayDTO) {
		super.setDisplayDTO(displayDTO);
	}

	@Override
	public void notifyDataSetChanged() {
		// Nothing happens unless both a model and a view are present; null display settings leave
		// the view shown.
		if (skuModel == null || serviceView == null) {
			return;
		}

		if (displayDTO != null && !displayDTO.showService) {
			serviceView.hideView(true);
			return;
		} else {
			serviceView.hideView(false);
		}

		// Items can be checked only once every SKU property is chosen.
		final List<ServiceUnitVO> serviceItems = buildServiceItems(skuModel.isSkuPropComplete());
		serviceView.setServiceList(serviceItems);
	}

	@Override
	public void onServiceItemClicked(String serviceId, boolean isClicked) {
		if (skuModel == null) {
			return;
		}

		if (isClicked) {
			skuModel.checkSkuService(serviceId);
		} else {
			skuModel.unCheckSkuService(serviceId);
		}
	}

	@Override
	public void onServiceIdChanged(List<String> serviceIds) {
		if (serviceView != null) {
			serviceView.updateCheckStatus(serviceIds);
		}
	}

	@Override
	public void onSkuIdChanged(String skuId, List<String> skuPropIds) {
		// 切换SKU的时候需要刷新服务列表
		notifyDataSetChanged();
	}

	/**
	 * build ServiceItem
	 * 
	 * @param isSkuPropComplete boolean
	 */
	private List<ServiceUnitVO> buildServiceItems(boolean isSkuPropComplete) {
		List<ServiceUnitVO> value = new ArrayList<>();

		final Map<String, SkuService> skuServiceItems = skuModel.getCurrentMergedSkuServiceItem();
		if (!CollectionUtils.isEmpty(skuServiceItems)) {
			for (Map.Entry<String, SkuService> item : skuServiceItems.entrySet()) {
				final String key = item.getKey();
				SkuService val = item.getValue();
				// A service with no sub-services becomes one item keyed by its map key. Otherwise
				// each sub-service becomes its own item with its own id, and the parent is not
				// listed.
				if (CollectionUtils.isEmpty(val.subServiceList)) {
					ServiceUnitVO mSubServiceItem = new ServiceUnitVO();
					mSubServiceItem.canCheck = isSkuPropComplete;
					mSubServiceItem.serviceId = key;
					mSubServiceItem.name = val.name;
					mSubServiceItem.isFree = val.isFree;
					if (!mSubServiceItem.isFree) {
						// The price is divided by 100 and given two decimals, so 1250 gives
						// "¥12.50" before beautyMoney.
						double priceYuan = val.priceText / 100d;
						mSubServiceItem.priceText = SkuUtils.beautyMoney("¥" + String.format(Locale.CHINA, "%.2f", priceYuan));
					} else if (!TextUtils.isEmpty(val.extraDisplayText)) {
						mSubServiceItem.priceText = val.extraDisplayText;
					} else {
						mSubServiceItem.priceText = "[商家赠送]";
					}
					value.add(mSubServiceItem);
				} else {
					for (SkuService mValByIndex : val.subServiceList) {
						ServiceUnitVO mSubServiceItem = new ServiceUnitVO();
						mSubServiceItem.canCheck = isSkuPropComplete;
						mSubServiceItem.serviceId = mValByIndex.serviceId;
						mSubServiceItem.name = mValByIndex.name;
						mSubServiceItem.isFree = mValByIndex.isFree;
						if (!mSubServiceItem.isFree) {
							// Here the quotient is concatenated without formatting, so 1250 gives
							// "¥12.5" before beautyMoney.
							mSubServiceItem.priceText = SkuUtils.beautyMoney("¥" + mValByIndex.priceText / 100d);
						} else if (!TextUtils.isEmpty(mValByIndex.extraDisplayText)) {
							mSubServiceItem.priceText = mValByIndex.extraDisplayText;
						} else {
							mSubServiceItem.priceText = "[商家赠送]";
						}
						value.add(mSubServiceItem);
					}
				}
			}
		}

		// Check marks come from the model's checked set and are applied after all items are built,
		// so items from both branches get them.
		for (ServiceUnitVO mDatum : value) {
			if (skuModel.isServiceChecked(mDatum.serviceId)) {
				mDatum.checked = true;
			}
		}
		return value;
	}

	public void destroy() {
		if (this.skuModel != null) {
			this.skuModel.unRegisterServiceIdChangedListener(this);
			this.skuModel.unRegisterSkuIdChangedListener(this);
		}
	}
}
