/*
 * Handles event 29912 on the main thread by opening the contract-phone plan view for the current
 * item. It walks controller, node bundle and SKU vertical node, then picks the ContractNode whose
 * version code equals the event's String payload. It hides the SKU dialog, then opens the view
 * with a ContractPhoneCallback and any selection cached for that version. The callback fills
 * selectedContracts, so repeated opens start from the previous choice. Every path returns SUCCESS,
 * including data errors, which only show a toast.
 */
package com.taobao.ju.android.detail.subscriber.contract;

import android.text.TextUtils;

import com.taobao.android.detail.alicom.model.ContractSelectedRet;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.GenericEvent;
import com.taobao.android.detail.sdk.model.node.ContractNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class ContractPhoneSubscriber implements EventSubscriber<GenericEvent>{
    /**
     * Read by ContractPhoneCallback to check whether the page is finishing and to reach the
     * controller.
     */
    ItemDetailActivity activity;
    /**
     * 缓存已经选择过的合约选型
     */
    Map<String, ContractSelectedRet> selectedContracts;

    public ContractPhoneSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
        // A Hashtable, so puts from the callback and gets here are synchronized.
        selectedContracts = new Hashtable<String, ContractSelectedRet>();
    }

    @Override
    public EventResult handleEvent(GenericEvent event) {
        // 合约机请求商品
        if (29912 != event.getEventId()) {
            // Other events are ignored but still reported as SUCCESS.
            return DetailEventResult.SUCCESS;
        }

        DetailController controller = activity.getController();
        if (null == controller) {
            return DetailEventResult.SUCCESS;
        }

        NodeBundleWrapper nodeBundleWrapper = controller.mNodeBundleWrapper;
        if (null == nodeBundleWrapper || nodeBundleWrapper.nodeBundle == null) {
            return DetailEventResult.SUCCESS;
        }

        NodeBundle result = nodeBundleWrapper.nodeBundle;

        // A missing SKU vertical node returns quietly, unlike an empty contract list, which shows
        // the error toast.
        if (result.skuVerticalNode == null) {
            return DetailEventResult.SUCCESS;
        }

        List<ContractNode> contractNodes = result.skuVerticalNode.contractNode;
        if (contractNodes == null || contractNodes.isEmpty()) {
            return showDataError();
        }

        String contractVersion = null;
        // The payload must be a non-empty String version code; anything else counts as a data
        // error.
        if (event.o instanceof String) {
            contractVersion = (String) event.o;
        }

        if (TextUtils.isEmpty(contractVersion)) {
            return showDataError();
        }

        ContractNode selectedContract = null;
        // The loop does not break, so if several nodes share the version code, the last one wins.
        // Each node's version must be non-null.
        for (ContractNode node : contractNodes) {
            if (contractVersion.equals(node.version.versionCode)) {
                selectedContract = node;
            }
        }

        if (null == selectedContract) {
            return showDataError();
        }

        // The SKU dialog is hidden while the plan view is up; the callback shows it again once a
        // plan is chosen.
        if (controller.mSkuFragment != null) {
            controller.mSkuFragment.hideAsDialog(controller.mFragmentManager);
        }

        NewSkuModel skuModel = controller.skuModel;
        // This is null when nothing has been chosen yet for this version.
        ContractSelectedRet selectedRet = selectedContracts.get(contractVersion);

        com.taobao.android.detail.alicom.a_2.openContractPhoneSaleView(activity, new ContractPhoneCallback(this),
                selectedContract, nodeBundleWrapper.getItemId(), skuModel.getSkuId(), selectedRet);

        return DetailEventResult.SUCCESS;
    }

    /**
     * Shows a generic data-error toast but still returns SUCCESS, the same as the silent early
     * returns.
     */
    private EventResult showDataError() {
        com.taobao.android.detail.protocol.utils.CommonUtils.showToast("数据异常");
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
