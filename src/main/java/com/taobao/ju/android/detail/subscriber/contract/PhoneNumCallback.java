/*
 * Receives the number and plan the user picked in the number-sale view opened by
 * PhoneNumSaleSubscriber. It caches the selection in that subscriber under its versionCode and
 * updates the controller's SKU model with the completeness flag, the params, and a caption. Unlike
 * the contract-phone callback, the caption also includes the network name, and the SKU fragment is
 * not shown again afterwards.
 */
package com.taobao.ju.android.detail.subscriber.contract;

import com.taobao.android.detail.alicom.model.ContractSelectedRet;
import com.taobao.android.detail.alicom.widget.ContractPhonePlanCallBack;
import com.taobao.android.detail.sdk.utils.common.JoinUtils;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.tao.newsku.NewSkuModel;

class PhoneNumCallback implements ContractPhonePlanCallBack {
        private final PhoneNumSaleSubscriber owner;

        PhoneNumCallback(PhoneNumSaleSubscriber ownerRef) {
            owner = ownerRef;
        }

        @Override
        public void refreshSkuActivity(ContractSelectedRet selectedRet) {
            // Late results after the page has closed are dropped.
            if(owner.activity==null||owner.activity.isFinishing()){
                return;
            }
            // The next open for the same version is seeded with this selection.
            owner.selectedContracts.put(selectedRet.versionCode, selectedRet);
            DetailController controller = owner.activity.getController();
            // 刷新SKU pannel
            NewSkuModel skuModel = controller.skuModel;
            if (skuModel != null) {
                skuModel.setExtComponentComplete(selectedRet.isSelectedComplete);
                skuModel.updateExtComponentParams(selectedRet.selectedRetMap);
                // The caption order is city, plan, network, phone number.
                String cellValue = JoinUtils.joinStrings(selectedRet.cityName, selectedRet.planName, selectedRet.networkName, selectedRet.phoneNumber);
                skuModel.updateExtComponentCaption(cellValue);
            }
        }
    }
