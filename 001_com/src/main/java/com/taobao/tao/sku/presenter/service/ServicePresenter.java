/*
 * Keeps the service list view in step with the SKU model. setSkuModel registers this presenter for
 * service-id and sku-id changes, and destroy removes both registrations. A sku-id change rebuilds
 * and resends the whole list through notifyDataSetChanged, while a service-id change only updates
 * check marks. Clicks flow the other way, into check or uncheck calls on the model. The list comes
 * from the model's merged service map: entries with sub-services are flattened, and prices are
 * divided by 100 and formatted.
 */
package com.taobao.tao.sku.presenter.service;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.newsku.model.ServiceInfo;
import com.taobao.tao.newsku.util.CollectionUtils;
import com.taobao.tao.sku.model.dto.DisplayDTO;
import com.taobao.tao.sku.model.info.ServiceItemInfo;
import com.taobao.tao.sku.presenter.base.AbstractBasePresenter;
import com.taobao.tao.sku.util.PriceUtils;
import com.taobao.tao.sku.view.service.IServiceView;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 说明:服务模块Presenter
 */
public class ServicePresenter extends AbstractBasePresenter implements NewSkuModel.ServiceIdChangedListener, NewSkuModel.SkuIdChangedListener, IServicePresenter {
    /**
     * Receives visibility and the built list. When it is null, notifyDataSetChanged and service-id
     * updates do nothing.
     */
    private IServiceView view;

    public ServicePresenter(IServiceView view) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.view = view;
    }

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        super.setSkuModel(skuModel);
        // With a null model no listeners are registered, and destroy likewise skips unregistering.
        if (skuModel != null) {
            skuModel.registerServiceIdChangedListener(this);
            skuModel.registerSkuIdChangedListener(this);
        }
    }

    @Override
    public void setDisplayDTO(DisplayDTO displayInfo) {
        super.setDisplayDTO(displayInfo);
    }

    @Override
    public void notifyDataSetChanged() {
        // Nothing happens until both model and view exist. A null displayInfo counts as showing
        // the section; only an explicit showService of false hides it.
        if (skuModel != null && view != null) {
            // 没有服务条目，则View不显示，不做其他操作
            if (null != displayInfo && !displayInfo.showService) {
                view.hideView(true);
            } else {
                view.hideView(false);
                // Entries can be checked only once every SKU property is chosen, as reported by
                // isSkuPropComplete.
                List<ServiceItemInfo> serviceList = buildServiceList(skuModel.isSkuPropComplete());
                view.setServiceList(serviceList);
            }
        }
    }

    @Override
    public void onServiceItemClicked(String serviceId, boolean checked) {
        if (skuModel != null) {
            if (checked) {
                skuModel.checkSkuService(serviceId);
            } else {
                skuModel.unCheckSkuService(serviceId);
            }
        }
    }

    @Override
    public void onServiceIdChanged(List<String> serviceIds) {
        if (view != null) {
            // Only check marks change here; the list itself is not rebuilt.
            view.updateCheckStatus(serviceIds);
        }
    }

    @Override
    public void onSkuIdChanged(String skuId, List<String> propValueIds) {
        // skuModel中的SkuId变化后，Service信息也需要重新计算和刷新
        this.notifyDataSetChanged();
    }

    /**
     * 构建服务条目UI信息数据
     *
     * @param canCheck True代表可以选择，False代表不能选择
     */
    private List<ServiceItemInfo> buildServiceList(boolean canCheck) {
        // The yuan sign is prefixed before beautyMoney. For example, priceText 1250 becomes
        // "￥12.50" through the %.2f format below.
        String RMB_CHAR_UNITCODE = "\uffe5";
        List<ServiceItemInfo> list = new ArrayList<ServiceItemInfo>();
        Map<String, ServiceInfo> serviceMap = skuModel.getCurrentMergedSkuServiceItem();
        // An empty map yields an empty list.
        if (!CollectionUtils.isEmpty(serviceMap)) {
            for (Map.Entry<String, ServiceInfo> entry : serviceMap.entrySet()) {
                String serviceId = entry.getKey();
                ServiceInfo serviceInfo = entry.getValue();
                // An entry without sub-services becomes one item keyed by its map key. Otherwise
                // each sub-service becomes its own item under its own serviceId, and the parent is
                // not listed.
                if (CollectionUtils.isEmpty(serviceInfo.subServiceList)) {
                    ServiceItemInfo info = new ServiceItemInfo();
                    info.canCheck = canCheck;
                    info.serviceId = serviceId;
                    info.name = serviceInfo.name;
                    info.isFree = serviceInfo.isFree;
                    if (!info.isFree) {
                        info.priceText = PriceUtils.beautyMoney(RMB_CHAR_UNITCODE + String.format("%.2f", (serviceInfo.priceText / 100d)));
                    } else {
                        info.priceText = "商家赠送";
                    }
                    list.add(info);
                } else {
                    for (ServiceInfo subService : serviceInfo.subServiceList) {
                        ServiceItemInfo info = new ServiceItemInfo();
                        info.canCheck = canCheck;
                        info.serviceId = subService.serviceId;
                        info.name = subService.name;
                        info.isFree = subService.isFree;
                        if (!info.isFree) {
                            // Sub-service prices skip the %.2f format, so 1250 is appended as
                            // "12.5" and 1200 as "12.0".
                            info.priceText = PriceUtils.beautyMoney(RMB_CHAR_UNITCODE + (subService.priceText / 100d));
                        } else {
                            info.priceText = "商家赠送";
                        }
                        list.add(info);
                    }
                }
            }
        }

        // Check state is read from the model after the list is built, so top-level and sub-service
        // items are both marked through isServiceChecked.
        for (ServiceItemInfo info : list) {
            if (this.skuModel.isServiceChecked(info.serviceId)) {
                // 服务条目选中状态需要初始化
                info.checked = true;
            }
        }
        return list;
    }

    @Override
    public void destroy() {
        if (skuModel != null) {
            this.skuModel.unRegisterServiceIdChangedListener(this);
            this.skuModel.unRegisterSkuIdChangedListener(this);
        }
    }
}
