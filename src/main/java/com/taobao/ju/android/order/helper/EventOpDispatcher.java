/*
 * Receives order-engine callbacks and turns each into a UI effect on the held activity, passing
 * most of the work to EventOpHelper. Network calls are bracketed by onMtopStart and onMtopEnd,
 * which toggle the listener's loading view. Success results are routed by API name either to
 * helper processors or, for the tail query, to a step-pay popup. That popup is the only state kept
 * between callbacks: a queryTail success creates it, and a later native cancel event dismisses it.
 * Alert dialogs send the confirmed event back into the engine with this same dispatcher as its
 * callback, so the outcome returns here.
 */
package com.taobao.ju.android.order.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.taobao.android.order.kit.widget.steppay.StepPayV2PopWindow;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.listener.IOrderListener;
import com.taobao.ju.android.order.ui.OrderDetailActivity;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.result.TailOrderDetailDO;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.BasicInfo;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Turns order engine callbacks into UI actions such as navigation, dialogs, toasts, the loading
 * indicator, and handling of mtop results.
 */
public class EventOpDispatcher implements OrderOperateCallback {
    /**
     * Used for navigation, dialogs, toasts, tracking and helper calls; it is set once in the
     * constructor and never reassigned in this class.
     */
    protected Activity activity;
    /**
     * May be null; the loading callbacks skip it when null, and the other paths hand it to the
     * helper as given.
     */
    protected IOrderListener listener;

    /**
     * Holds the step-pay popup opened by the latest successful tail query, or null. Each new tail
     * result replaces it, and it is cleared after a cancel dismisses it.
     */
    private StepPayV2PopWindow popWindow;

    public EventOpDispatcher(Activity activity, IOrderListener listener) {
        // Fail early, so every later activity use has an instance. The hasActivity checks remain
        // only as guards.
        if (activity == null) {
            throw new RuntimeException("activity is null!");
        }
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onH5(BasicInfo info, String url, boolean isNeedAuth) {
        // An empty or null URL means no click is recorded and no navigation happens.
        if (hasActivity()
                && !TextUtils.isEmpty(url)) {
            // Tracking runs before navigation and records the target URL under the order-list
            // control.
            JUT.click(activity, JParamBuilder.make(UTCtrlParam.ORDER_LIST)
                    .add(ParamType.PARAM_URL.getName(), url), true);
            JuNav.from(activity).toUri(url);
        }
    }

    @Override
    public void onNative(BasicInfo info, StorageComponent storageComponent, Map<String, Object> viewTag) {
        // info.code must be non-null. A cancel closes any open step-pay popup before the helper
        // handles the event.
        if(info.code.equals("cancel")) {
            if (popWindow != null && popWindow.isShowing()) {
                popWindow.dismiss();
                popWindow = null;
            }
        }
        // Every native event reaches the helper, cancels included, after any popup has been
        // closed; passing this dispatcher lets the helper report back through these callbacks.
        EventOpHelper.onNative(info, activity, storageComponent, viewTag, this);
    }

    @Override
    public void onNativeUrl(BasicInfo info, StorageComponent storageComponent, Map<String, String> viewTag) {
        // URL-type native events go straight to the helper with the listener instead of this
        // dispatcher.
        EventOpHelper.onNativeUrl(activity, this.listener, info, storageComponent, viewTag);
    }


    @Override
    public void onMtopStart() {
        // Shows the loading view; onMtopEnd hides it again once the call finishes.
        if(listener != null) {
            listener.setLoadingViewVisible(true);
        }
    }

    @Override
    public void onMtopEnd() {
        if(listener != null) {
            listener.setLoadingViewVisible(false);
        }
    }

    @Override
    public void onMtopSuccess(BasicInfo info, MtopResponse mtopResp, List<MainOrderCell> cells, PageComponent pageControl) {
        // When info is null the whole response is dropped, including a tail-query result.
        if (info != null) {
            // Results are routed by API name, and results from other APIs are ignored. mtopResp
            // must be non-null here.
            if ("mtop.order.doPay".equals(mtopResp.getApi())) {
                EventOpHelper.processDoPay(info, mtopResp, activity, listener);
            } else if ("mtop.order.doOp".equals(mtopResp.getApi())) {
                EventOpHelper.processDoOpResult(activity, listener, mtopResp, info);
            } else if ("mtop.order.doAny".equals(mtopResp.getApi())) {
                EventOpHelper.processDoAnyResult(activity, listener, mtopResp, info);
            } else if ("mtop.order.queryTail".equals(mtopResp.getApi())) {
                // If parsing yields null, no popup is created and any existing popup is left as it
                // is.
                TailOrderDetailDO response= EventOpHelper.getResult(mtopResp,TailOrderDetailDO.class);
                if (response!=null){
                    // The popup is kept so a later cancel can dismiss it. listener must be
                    // non-null on this path.
                    popWindow = new StepPayV2PopWindow(activity, response);
                    popWindow.setEventNamespace(listener.getNameSpace());
                    popWindow.show();
                }
            }
        }
    }

    @Override
    public void onMtopError(BasicInfo info, MtopResponse mtopResp) {
        // Business errors and system errors are reported the same way, and info is not used.
        EventOpHelper.showErrorToast(mtopResp);
    }

    @Override
    public void onMtopSystemError(BasicInfo info, MtopResponse mtopResp) {
        EventOpHelper.showErrorToast(mtopResp);
    }

    @Override
    public void onAlert(final BasicInfo info, final StorageComponent storageComponent, String title, String content) {
        if (hasActivity()) {
            JuDialog dialog = new JuDialog(activity);
            dialog.setTitle(title);
            dialog.setCustomMessage(content);
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming re-runs the event through the engine with this dispatcher as its
                    // callback, then records the click.
                    OrderEngine.getInstance().triggerEvent(activity, info, storageComponent, EventOpDispatcher.this);
                    if (storageComponent != null && info != null) {
                        // Only the delOrder and delayTimeout codes map to a tracking name, chosen
                        // by page type below.
                        UTCtrlParam clickType = null;
                        // The detail page and the list page report under different tracking names.
                        if (activity instanceof OrderDetailActivity) {
                            if (TextUtils.equals(info.code, "delOrder")) {
                                clickType = UTCtrlParam.ORDERDETAIL_BTN_DELETE;
                            } else if (TextUtils.equals(info.code, "delayTimeout")) {
                                clickType = UTCtrlParam.ORDERDETAIL_BTN_DELAY;
                            }
                        } else {
                            if (TextUtils.equals(info.code, "delOrder")) {
                                clickType = UTCtrlParam.ORDER_LIST_DELETE;
                            } else if (TextUtils.equals(info.code, "delayTimeout")) {
                                clickType = UTCtrlParam.ORDER_LIST_DELAY;
                            }
                        }
                        // The order id comes from the storage component, which is why the click is
                        // recorded only when that component is non-null.
                        JUT.click(activity, JParamBuilder.make(clickType).add(ParamType.PARAM_ORDER_ID.getName(), storageComponent.getMainOrderId()), true);
                    }
                }
            });
            // Cancel only closes the dialog and triggers no event.
            dialog.setCancelButton("取消", null);
            dialog.show();
        }
    }

    @Override
    public void onToast(BasicInfo info, StorageComponent storageComponent, String content) {
        if (hasActivity()) {
            // Shows the engine-supplied text unchanged as a short toast; info and storageComponent
            // are not used.
            Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns whether the activity field is set. The constructor rejects null, and this class
     * never reassigns the field.
     */
    private boolean hasActivity() {
        return activity != null;
    }
}
