/*
 * Handles event 29915 on the main thread by opening the phone-number sale view for the current
 * item. It checks the controller, node bundle and SKU vertical node, then picks the ContractNode
 * whose version code matches the event's String payload. It opens the view with a PhoneNumCallback
 * and any earlier selection cached for that version. Any non-matching event, missing data or data
 * error returns FAILURE. Only a successful open returns SUCCESS, and the SKU dialog is left as it
 * is.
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

public class PhoneNumSaleSubscriber implements EventSubscriber<GenericEvent> {
    ItemDetailActivity activity;
    /**
     * 缓存已经选择过的号码选型
     */
    Map<String, ContractSelectedRet> selectedContracts;

    public PhoneNumSaleSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
        selectedContracts = new Hashtable<String, ContractSelectedRet>();
    }

    @Override
    public EventResult handleEvent(GenericEvent event) {
        // 号码抢购请求商品
        if (29915 != event.getEventId()) {
            // Non-matching events are reported as FAILURE, unlike ContractPhoneSubscriber, which
            // returns SUCCESS.
            return DetailEventResult.FAILURE;
        }

        DetailController controller = activity.getController();
        if (null == controller) {
            return DetailEventResult.FAILURE;
        }

        NodeBundleWrapper nodeBundleWrapper = controller.mNodeBundleWrapper;
        if (null == nodeBundleWrapper || nodeBundleWrapper.nodeBundle == null) {
            return DetailEventResult.FAILURE;
        }
        NodeBundle result = nodeBundleWrapper.nodeBundle;

        // A null contract list returns here without a toast. Only an empty list reaches the
        // data-error toast below.
        if (result.skuVerticalNode == null || result.skuVerticalNode.contractNode == null) {
            return DetailEventResult.FAILURE;
        }

        List<ContractNode> contractNodes = result.skuVerticalNode.contractNode;
        if (contractNodes == null || contractNodes.isEmpty()) {
            return showDataError();
        }

        String contractVersion = null;
        // A non-String or empty payload means no version to look up.
        if (event.o instanceof String) {
            contractVersion = (String) event.o;
        }

        if (TextUtils.isEmpty(contractVersion)) {
            return showDataError();
        }

        ContractNode selectedContract = null;
        // There is no break, so with duplicate version codes the last match is used.
        for (ContractNode node : contractNodes) {
            if (contractVersion.equals(node.version.versionCode)) {
                selectedContract = node;
            }
        }

        if (null == selectedContract) {
            return showDataError();
        }

        NewSkuModel skuModel = controller.skuModel;
        // This is null on the first open for this version; the callback fills it.
        ContractSelectedRet selectedRet = selectedContracts.get(contractVersion);
        com.taobao.android.detail.alicom.a_2.openPhoneNumSaleView(activity, new PhoneNumCallback(this),
                selectedContract, nodeBundleWrapper.getItemId(), skuModel.getSkuId(), selectedRet);

        return DetailEventResult.SUCCESS;
    }


    /**
     * Shows the toast and returns FAILURE, consistent with the other rejection paths in this
     * class.
     */
    private EventResult showDataError() {
        com.taobao.android.detail.protocol.utils.CommonUtils.showToast("数据异常");
        return DetailEventResult.FAILURE;
    }

    /**
     * Runs on the main thread because it opens a view and reads controller state.
     */
    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
