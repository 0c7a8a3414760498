/*
 * Ties the purchase screen together by holding the hosting PurchaseCoreActivity, its view frame,
 * list view and adapter, and by starting order tasks on AsyncTask.THREAD_POOL_EXECUTOR. buildView
 * hands raw bytes to a BuildOrderTask. Linkage events arrive through respondToLinkage and either
 * redraw the list at once or start an AdjustOrderTask behind the progress view. executeCreateOrder
 * validates through the activity's buyEngine and starts a CreateOrderTask only when validation
 * passes.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.protocol.inject.account.ComponentRuleHolder;
import com.taobao.android.purchase.protocol.inject.account.ProfilerHolder;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.android.trade.ui.dialog.TradeAlertDialog;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectProvider;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.resources.R;
import com.taobao.tao.purchase.utils.AdjustOrderCallback;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageDelegate;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageEvent;
import com.taobao.wireless.trade.mbuy.sdk.engine.ValidateResult;

import java.util.List;

/**
 * 物理方式串联起各个任务、控件之间的桥梁
 */
public final class PurchaseController implements LinkageDelegate {

    PurchaseCoreActivity activity;
    public PurchaseViewFrame viewFrame;
    ListView listView;
    /**
     * Indices here are used directly as list positions when scrolling to an invalid component.
     */
    List<Component> components;// 订单组件
    PurchaseAbstractAdapter adapter;
    @ExternalInject
    public InjectProvider<NavigateProtocol> navigator;
    /**
     * Pending target for setBridgeInfo; held for one write only.
     */
    private BridgeComponent bridgeComponent;
    AdjustOrderCallback adjustOrderCallback;

    public PurchaseController(Context context) {
        Injector.inject(this);
        // The context must be a PurchaseCoreActivity; any other Context throws ClassCastException
        // here.
        this.activity = (PurchaseCoreActivity) context;
        this.viewFrame = new PurchaseViewFrame(context);
        // Looked up in the activity's current layout, so its content view must already be set, or
        // findViewById returns null.
        this.listView = (ListView) this.activity.findViewById(R.id.lv_content);
    }

    public final void buildView(byte[] bytes) {
        // THREAD_POOL_EXECUTOR lets this task run alongside other tasks instead of queuing behind
        // them as plain execute() would.
        new BuildOrderTask(this, bytes).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final void reloadData() {
        adapter.notifyDataSetChanged();
        viewFrame.reloadData();
    }

    public final void reloadData(boolean isRefreshStructure) {
        // With a structure refresh the adapter first gets a newly reordered list from the engine
        // output; otherwise only existing rows are redrawn.
        if (isRefreshStructure) {
            List<Component> components = this.reorderComponents(this.activity.buyEngine.getContext().getOutput());
            adapter.setDataSource(components);
        }
        this.reloadData();
    }

    /**
     * 组件重写排序
     */
    final List<Component> reorderComponents(List<Component> components) {
        return ComponentRuleHolder.reorderComponent(activity, components);
    }

    public final void executeCreateOrder() {
        ProfilerHolder.commitClickConfirmButtonEvent(activity.buyEngine);
        ValidateResult validate = activity.buyEngine.validate();
        if (!validate.isValid()) {
            // 校验错误时滚动到指定的组件位置
            Component invalidComponent = validate.getInvalidComponent();
            if (this.components != null && !this.components.isEmpty()) {
                int invalidPos = -1;
                int count = this.components.size();
                for (int i = 0; i < count; i++) {
                    // Identity comparison: only the very instance held in components matches, and
                    // the first match wins.
                    if (this.components.get(i) == invalidComponent) {
                        invalidPos = i;
                        break;
                    }
                }
                if (invalidPos != -1) {
                    // Overshoot by three rows in the scroll direction so the target lands inside
                    // the viewport: with 20 components, first visible 2 and invalid index 8, the
                    // target becomes 11; with first visible 10 and index 2, it becomes 0.
                    if (this.listView.getFirstVisiblePosition() < invalidPos) {
                        if (invalidPos + 3 < count) {
                            invalidPos = invalidPos + 3;
                        }
                    } else {
                        if (invalidPos - 3 > 0) {
                            invalidPos = invalidPos - 3;
                        } else {
                            invalidPos = 0;
                        }
                    }
                    this.listView.smoothScrollToPosition(invalidPos);
                }
            }
            // An explicit message takes priority; without one, only a TOWN_REMIND component gets
            // the generic prompt, and other failures show no toast.
            String msg = validate.getErrorMsg();
            if (!TextUtils.isEmpty(msg)) {
                PurchaseUtils.showToast(msg, this.activity);
            } else if (TextUtils.equals(validate.getInvalidComponent().getTag(), ComponentTag.TOWN_REMIND.toString())) {
                PurchaseUtils.showToast("请确认收货信息", this.activity);
            }
            // The trace is sent whether or not a toast appeared, with msg possibly null or empty.
            JSONObject errorMsg = new JSONObject();
            errorMsg.put("msg", msg);
            PurchaseUtils.startFrontTrace(this.activity, "createOrderLocal",
                    "800003", "create本地校验出错", errorMsg, validate.getInvalidComponent());
            // A failed validation shows no progress view and starts no CreateOrderTask.
            return;
        }
        // Load timing starts before the progress view and task, so the measured span includes task
        // startup.
        ProfilerHolder.watchCreateOrderLoadStart();
        this.viewFrame.showProgressView();
        new CreateOrderTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public final void respondToLinkage(LinkageEvent event) {
        // REFRESH is handled on the calling thread; every other action shows the progress view and
        // starts an AdjustOrderTask on the pool.
        if(event.getLinkageAction() == LinkageAction.REFRESH){
            reloadData(event.isRefreshStructure());
        }else{
            this.viewFrame.showProgressView();
            new AdjustOrderTask(this, event).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }

    /**
     * 处理异常情况，如没有默认地址 引导到添加地址页面
     */
    public final void dealWithNoAddress() {
        // Without a navigator no dialog is shown, since the confirm handler passes it to
        // AddressHelper.
        if (this.navigator.get() == null) {
            return;
        }
        TradeAlertDialog dialog = new TradeAlertDialog();
        dialog.setMessage("您还没有默认的收货地址，请设置收货地址");
        dialog.setDisplayTitle(true);
        dialog.setTitle("提示");
        dialog.setConfirmButtonClickListener(new NoAddressClickListener(this, dialog));
        dialog.setCancelButtonClickListener(new CancelAddressClickListener(this, dialog));
        // Shown with an empty tag, so findFragmentByTag cannot single this dialog out.
        dialog.show(activity.getFragmentManager(), "");
    }

    /**
     * 把信息写入桥接组件，之后释放该组件
     */
    public final void setBridgeInfo(String info) {
        // A second call before a new setBridgeComponent does nothing, because the reference was
        // cleared.
        if (this.bridgeComponent != null) {
            this.bridgeComponent.setInfo(info);
            this.bridgeComponent = null;
        }
    }

    public final void setBridgeComponent(BridgeComponent component) {
        // Replaces any component still waiting, which then never receives its info.
        this.bridgeComponent = component;
    }

    public final void setAdjustOrderCallback(AdjustOrderCallback adjustOrderCallback) {
        this.adjustOrderCallback = adjustOrderCallback;
    }

}
