/*
 * Holds the purchase list's state and drives the order flow. buildView starts BuildOrderTask,
 * which fills components, adapter, templateIds and structureChanged on this object and then
 * registers it as the engine's linkage delegate. After that, REFRESH events redraw the list in
 * place and other linkage actions start AdjustOrderTask. executeCreateOrder validates through the
 * engine. It either starts CreateOrderTask or scrolls to the failing component and shows its
 * error.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;
import android.widget.ListView;

import com.taobao.android.magic.template.TemplateDescriptor;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.definition.NavigateProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injected;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.res.PurchaseResources;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.utils.AdjustOrderCallback;
import com.taobao.tao.purchase.utils.PurchaseHelper;
import com.taobao.tao.purchase.utils.PurchaseProfiler;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageDelegate;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageEvent;
import com.taobao.wireless.trade.mbuy.sdk.engine.SdkContext;
import com.taobao.wireless.trade.mbuy.sdk.engine.ValidateResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 组件绘制集合, 主要方法:
 * {@link PurchaseView#buildView(byte[]) } 解析数据，并绘制组件
 * {@link PurchaseView#reloadData() } 刷新视图
 * {@link PurchaseView#executeCreateOrder() } 校验并提交最终订单
 */
public class PurchaseView implements LinkageDelegate {

    @ExternalInject
    public Injected<NavigateProtocol> navigator;

    public OrderDetailCallback viewFrame;

    /**
     * Set by setBridgeComponent and used at most once by setBridgeInfo.
     */
    private BridgeComponent bridgeComponent;

    /**
     * Run and cleared by BuildOrderTask after its next successful build.
     */
    AdjustOrderCallback adjustOrderCallback;

    /**
     * Distinct template ids of the kept rendered components from the last filter pass. The next
     * pass compares against this set to detect a structure change.
     */
    Set<String> templateIds;
    PurchaseCoreActivity activity;
    ListView listView;
    PurchaseAdapter adapter;
    /**
     * True when the last filter pass found a template set unlike the previous one. It is also true
     * on the first pass, because templateIds starts null.
     */
    boolean structureChanged;
    List<Component> components;


    public PurchaseView(Context context) {
        // 仅引用 Verifier，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        Injector.inject(this);
        // The context must be a PurchaseCoreActivity, or this cast throws ClassCastException.
        activity = (PurchaseCoreActivity) context;
        viewFrame = new OrderDetailCallback(context);
        listView = (ListView) activity.findViewById(PurchaseResources.Ids.lv_content);

    }

    public void buildView(byte[] httpResponseBody) {
        new BuildOrderTask(this, httpResponseBody).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void reloadData() {
        // Requires an adapter, which BuildOrderTask sets on its first successful build.
        adapter.notifyDataSetChanged();
        viewFrame.reloadData();
    }

    /**
     * When the structure changed, the engine's current output is re-sorted and given to the
     * adapter before the notify.
     */
    public void reloadData(boolean structureChanged) {
        if (structureChanged) {
            SdkContext ctx = activity.buyEngine;
            List<Component> cpnts = ctx.getContext().getOutput();
            cpnts = sortComponents(cpnts);
            adapter.setDataSource(cpnts);
        }
        reloadData();
    }


    @SuppressWarnings("unchecked")
    List<Component> sortComponents(List<Component> cpnts) {
        // Reordering comes first, so the filter and the separator lines work on the final order.
        cpnts = PurchaseViewUtils.reorderComponent(cpnts);
        cpnts = filterVisibleComponents(cpnts);
        return cpnts;
    }

    /**
     * Keeps non-hidden components that can be drawn. A rendered one needs a template descriptor,
     * whose id is collected; an unrendered one needs a known view type or must be an expand
     * component. For example, a HIDDEN component is dropped, and so is a rendered one with no
     * template.
     */
    private List<Component> filterVisibleComponents(List<Component> cpnts) {
        List<Component> visibleComponents = new ArrayList<Component>(cpnts.size());
        HashSet<String> newTemplateIds = new HashSet<String>();
        int size = cpnts.size();
        for (int i = 0; i < size; i++) {
            Component cpnt = cpnts.get(i);
            if (cpnt.getStatus() != ComponentStatus.HIDDEN) {
                int type = PurchaseViewFactory.getItemViewType(cpnt);
                if (cpnt.getRender() != null) {
                    TemplateDescriptor tpl = PurchaseHelper.getTemplateDescriptorFromComponent(cpnt);
                    if (tpl == null) {
                        continue;
                    }
                    newTemplateIds.add(tpl.getId());
                } else {
                    if (type != PurchaseViewType.UNKNOWN.ordinal()) {//填充手机号
                        PurchaseHelper.populateDefaultCellPhoneNum(activity, cpnt);
                    } else if (!PurchaseViewUtils.isExpandComponent(cpnt)) {
                        continue;
                    }
                }

                visibleComponents.add(cpnt);

                //填充分割线
                PurchaseHelper.addLine(activity, i, cpnts, visibleComponents);

            }
        }

        //模板集合变化即视为结构变化
        structureChanged = !newTemplateIds.equals(templateIds);
        templateIds = newTemplateIds;
        return visibleComponents;
    }

    /**
     * 校验并提交最终订单
     */
    public void executeCreateOrder() {
        PurchaseProfiler.commitClickConfirmButtonEvent(activity.buyEngine);
        // Validation runs on the UI thread before any progress view is shown.
        ValidateResult res = activity.buyEngine.validate();
        if (res.isValid()) {
            PurchaseProfiler.watchCreateOrderLoadStart();
            viewFrame.showProgressView();
            new CreateOrderTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            scrollToComponent(res.getInvalidComponent());
            PurchaseHelper.showToast(res.getErrorMsg());
        }
    }

    /**
     * Finds the component by identity in the shown list and scrolls three rows past it in the
     * direction of travel. Example: with 20 items and first visible 2, target 10 scrolls to 13.
     * With first visible 12, target 10 scrolls to 7, and target 2 clamps to 0. If the component is
     * not found, nothing happens.
     */
    private void scrollToComponent(Component invalidComponent) {
        if (components == null || components.isEmpty()) {
            return;
        }
        int size = components.size();
        for (int i = 0; i < size; i++) {
            if (components.get(i) != invalidComponent) {
                continue;
            }
            int firstVisibleItem = listView.getFirstVisiblePosition();
            if (firstVisibleItem < i) {
                if (i + 3 < size) {
                    i += 3;
                }
            } else {
                if (i - 3 > 0) {
                    i -= 3;
                } else {
                    i = 0;
                }
            }
            listView.smoothScrollToPosition(i);
            return;
        }
    }


    /**
     * 联动响应的回调方法
     */
    @Override
    public void respondToLinkage(LinkageEvent linkageEvent) {
        // REFRESH redraws from the engine's current output with no request. Any other action shows
        // the progress view and sends an adjust-order request.
        if (linkageEvent.getLinkageAction() == LinkageAction.REFRESH) {
            reloadData(linkageEvent.isRefreshStructure());
        } else {
            viewFrame.showProgressView();
            new AdjustOrderTask(this, linkageEvent).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
    }

    public void dealWithNoAddress() {
        // The dialog is shown only when a navigator is injected, because its confirm action passes
        // navigator.get() on.
        if(navigator.get() != null) {
            new NoAddressDialog(this, activity).show(new Pair<String, String>("提示", "您还没有默认的收货地址，请设置收货地址"));
        }
    }

    /**
     * 向桥组件填入 info，之后清除对它的引用
     */
    public void setBridgeInfo(String info) {
        // A second call without a new setBridgeComponent does nothing.
        if (bridgeComponent != null) {
            bridgeComponent.setInfo(info);
            bridgeComponent = null;
        }
    }

    public void setBridgeComponent(BridgeComponent bridgeComponent) {
        this.bridgeComponent = bridgeComponent;
    }

    public void setAdjustOrderCallback(AdjustOrderCallback adjustOrderCallback) {
        this.adjustOrderCallback = adjustOrderCallback;
    }
}
