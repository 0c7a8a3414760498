/*
 * Receives the plan the user picked in the contract-phone view opened by ContractPhoneSubscriber.
 * It stores the plan in that subscriber's cache under its versionCode and pushes it into the
 * controller's SKU model: the completeness flag, the selected params, and a caption joined from
 * city, plan and phone number. It then shows the SKU fragment as a dialog again, since the
 * subscriber hid it before opening the view.
 */
package com.taobao.ju.android.detail.subscriber.contract;

import com.taobao.android.detail.alicom.model.ContractSelectedRet;
import com.taobao.android.detail.alicom.widget.ContractPhonePlanCallBack;
import com.taobao.android.detail.sdk.utils.common.JoinUtils;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.tao.newsku.NewSkuModel;

class ContractPhoneCallback implements ContractPhonePlanCallBack {
        private final ContractPhoneSubscriber owner;

        ContractPhoneCallback(ContractPhoneSubscriber ownerRef) {
            owner = ownerRef;
        }

        @Override
        public void refreshSkuActivity(ContractSelectedRet selectedRet) {
            // The view can report back after the page has closed; nothing is updated then.
            if(owner.activity==null||owner.activity.isFinishing()){
                return;
            }
            // Caching by versionCode lets the next open for the same version start from this
            // selection.
            owner.selectedContracts.put(selectedRet.versionCode, selectedRet);
            DetailController controller = owner.activity.getController();
            // 刷新SKU pannel
            NewSkuModel skuModel = controller.skuModel;
            if (skuModel != null) {
                skuModel.setExtComponentComplete(selectedRet.isSelectedComplete);
                skuModel.updateExtComponentParams(selectedRet.selectedRetMap);
                String cellValue = JoinUtils.joinStrings(selectedRet.cityName, selectedRet.planName, selectedRet.phoneNumber);
                skuModel.updateExtComponentCaption(cellValue);
                // The fragment is reopened only when a SKU model exists; otherwise the panel stays
                // hidden.
                if (controller.mSkuFragment != null) {
                    controller.mSkuFragment.showAsDialog(controller.mFragmentManager);
                }
            }

        }
    }
