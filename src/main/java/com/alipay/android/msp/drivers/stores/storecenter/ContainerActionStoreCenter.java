/*
 * Dispatches the events carried by an EventAction, within a container context, to per-action store
 * handlers. handleAction first checks the action and that the context is a container context. It
 * then records statistics through the base class and walks the events in array order. For each
 * event it switches on the action name, creates a store with this center's bizId and calls the
 * store's onMspAction. Only some stores' return values become the method's result, so the returned
 * string is whatever the last result-producing store gave. The log and feedback stores are created
 * once and kept on this instance, while every other store is created anew for each event.
 */
package com.alipay.android.msp.drivers.stores.storecenter;

import android.support.annotation.Nullable;

import com.alipay.android.msp.core.context.MspContainerContext;
import com.alipay.android.msp.core.context.MspContext;
import com.alipay.android.msp.drivers.actions.EventAction;
import com.alipay.android.msp.drivers.stores.store.events.AlertStore;
import com.alipay.android.msp.drivers.stores.store.events.BackStore;
import com.alipay.android.msp.drivers.stores.store.events.BnvbStore;
import com.alipay.android.msp.drivers.stores.store.events.CacheStore;
import com.alipay.android.msp.drivers.stores.store.events.ContainerReturnDataStore;
import com.alipay.android.msp.drivers.stores.store.events.DestroyStore;
import com.alipay.android.msp.drivers.stores.store.events.DiagnoseStore;
import com.alipay.android.msp.drivers.stores.store.events.ExitStore;
import com.alipay.android.msp.drivers.stores.store.events.FeedbackStore;
import com.alipay.android.msp.drivers.stores.store.events.ForkStore;
import com.alipay.android.msp.drivers.stores.store.events.GetSpmStore;
import com.alipay.android.msp.drivers.stores.store.events.HideKeyboardStore;
import com.alipay.android.msp.drivers.stores.store.events.InvokeLocStore;
import com.alipay.android.msp.drivers.stores.store.events.InvokeQrGenStore;
import com.alipay.android.msp.drivers.stores.store.events.InvokeSetResultStore;
import com.alipay.android.msp.drivers.stores.store.events.InvokeVerifyIdentityStore;
import com.alipay.android.msp.drivers.stores.store.events.LocationStore;
import com.alipay.android.msp.drivers.stores.store.events.LogStore;
import com.alipay.android.msp.drivers.stores.store.events.LoginStore;
import com.alipay.android.msp.drivers.stores.store.events.NativeInvokeStore;
import com.alipay.android.msp.drivers.stores.store.events.NoneStore;
import com.alipay.android.msp.drivers.stores.store.events.NotifyTplStore;
import com.alipay.android.msp.drivers.stores.store.events.OpenUrlStore;
import com.alipay.android.msp.drivers.stores.store.events.OpenWebStore;
import com.alipay.android.msp.drivers.stores.store.events.OperationStore;
import com.alipay.android.msp.drivers.stores.store.events.PayStore;
import com.alipay.android.msp.drivers.stores.store.events.PostNotificationStore;
import com.alipay.android.msp.drivers.stores.store.events.PreloadStore;
import com.alipay.android.msp.drivers.stores.store.events.QueryAccountsStore;
import com.alipay.android.msp.drivers.stores.store.events.RedoStore;
import com.alipay.android.msp.drivers.stores.store.events.ReloadStore;
import com.alipay.android.msp.drivers.stores.store.events.RpcStore;
import com.alipay.android.msp.drivers.stores.store.events.ScanCardStore;
import com.alipay.android.msp.drivers.stores.store.events.ScanStore;
import com.alipay.android.msp.drivers.stores.store.events.SharePayProxyStore;
import com.alipay.android.msp.drivers.stores.store.events.SharePaySelStore;
import com.alipay.android.msp.drivers.stores.store.events.SharePayStore;
import com.alipay.android.msp.drivers.stores.store.events.ShareStore;
import com.alipay.android.msp.drivers.stores.store.events.ShareTokenStore;
import com.alipay.android.msp.drivers.stores.store.events.ShowPageStore;
import com.alipay.android.msp.drivers.stores.store.events.ShowTplStore;
import com.alipay.android.msp.drivers.stores.store.events.SnapShotStore;
import com.alipay.android.msp.drivers.stores.store.events.SwLoadStore;
import com.alipay.android.msp.drivers.stores.store.events.TelStore;
import com.alipay.android.msp.drivers.stores.store.events.WapPayStore;
import com.alipay.android.msp.drivers.stores.store.events.WifiInfoStore;

/**
 * MSP.event - 仓库引擎容器版
 */
public class ContainerActionStoreCenter extends StoreCenter {

    /**
     * Created on the first "log" event and then reused for every later "log" event handled by this
     * center, unlike most stores, which are built per event.
     */
    private        LogStore      logStore;
    /**
     * Created on the first "feedback" event and reused afterwards in the same way as logStore, so
     * both live as long as this center.
     */
    private        FeedbackStore feedbackStore;

    /**
     * The base constructor reads bizId from the given context, so the context passed here must be
     * non-null.
     */
    public ContainerActionStoreCenter(MspContext context) {
        super(context);
    }

    @Override
    @Nullable
    public String handleAction(EventAction eventAction) {

        // Starts as the empty string, which is what the caller gets when the guard below rejects
        // the call or when every store that ran is one whose result is discarded.
        String mResult = "";
        // Only container contexts are handled. A null action, a null context or any other
        // MspContext subtype returns "" before statistics are recorded or any store runs.
        if (eventAction == null || context == null || !(context instanceof MspContainerContext)) {
            return mResult;
        }

        // Statistics are recorded for the whole event list before any store runs, so the view name
        // they carry reflects the window stack as it is before these events change it.
        recordEventStatistics(eventAction);

        // A null or empty event array is treated as nothing to handle and yields null rather than
        // "", which lets callers tell an empty action apart from a rejected one.
        EventAction.MspEvent[] events = eventAction.getMspEvents();
        if (events != null && events.length > 0) {
            // Events run in order on the calling thread, and each result-producing store
            // overwrites mResult. For events [rpc, none] the rpc result is returned, and for
            // [alert, pay] only the pay result survives.
            for (EventAction.MspEvent event : events) {

                // Matching is exact and case-sensitive on the action name, so "showtpl" would not
                // reach the "showTpl" case.
                switch (event.getActionName()) {
                    case "none":
                        new NoneStore(bizId).onMspAction(eventAction, event);
                        break;
                    // "dismiss" is handled by the same store as "none", and its result is likewise
                    // discarded.
                    case "dismiss":
                        new NoneStore(bizId).onMspAction(eventAction, event);
                        break;
                    // "continue" has no handler and leaves mResult unchanged. It is also left out
                    // of the event-start statistics in recordEventStatistics.
                    case "continue":
                        break;
                    case "alert":
                        // Only cases that assign to mResult can decide the returned string; the
                        // other stores run for their side effects alone.
                        mResult = new AlertStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "cache":
                        mResult = new CacheStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "exit":
                        mResult = new ExitStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "swload":
                        new SwLoadStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "tel":
                        new TelStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "rpc":
                        mResult = new RpcStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "wifiInfo":
                        mResult = new WifiInfoStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "location":
                        mResult = new LocationStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "hideKeyboard":
                        new HideKeyboardStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "scanCard":
                        mResult = new ScanCardStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "back":
                        mResult = new BackStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "openweb":
                        new OpenWebStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "bnvb":
                        mResult = new BnvbStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "destroy":
                        new DestroyStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "reload":
                        new ReloadStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "share":
                        new ShareStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "sharetoken":
                        new ShareTokenStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "showTpl":
                        new ShowTplStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "notifytpl":
                        new NotifyTplStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "shareppay":
                        new SharePayStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "shareppaysel":
                        new SharePaySelStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "shareppayproxy":
                        new SharePayProxyStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "postNotification":
                        new PostNotificationStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "redo":
                        new RedoStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "fork":
                        new ForkStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "feedback":
                        // Reusing one instance means any state the feedback store keeps carries
                        // over between events and between calls to handleAction on this center.
                        if (feedbackStore == null) {
                            feedbackStore = new FeedbackStore(bizId);
                        }
                        feedbackStore.onMspAction(eventAction, event);
                        break;
                    case "wappay":
                        new WapPayStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "pay":
                        mResult = new PayStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "scan":
                        new ScanStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "queryExistingAccounts":
                        mResult = new QueryAccountsStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "loc":
                        mResult = new InvokeLocStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "verifyIdentity":
                        mResult = new InvokeVerifyIdentityStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "log":
                        // Same lazy, per-center reuse as the feedback store, so log events in
                        // separate actions share one LogStore.
                        if (logStore == null) {
                            logStore = new LogStore(bizId);
                        }
                        logStore.onMspAction(eventAction, event);
                        break;
                    case "diagnose":
                        new DiagnoseStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "login":
                        new LoginStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "openurl":
                        new OpenUrlStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "preload":
                        mResult = new PreloadStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "snapshot":
                        new SnapShotStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "operation":
                        new OperationStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "showPage":
                        new ShowPageStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "getSPM":
                        mResult = new GetSpmStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "nativeinvoke":
                        new NativeInvokeStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "returnData":
                        new ContainerReturnDataStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "setResult":
                        mResult = new InvokeSetResultStore(bizId).onMspAction(eventAction, event);
                        break;
                    case "qrGen":
                        mResult = new InvokeQrGenStore(bizId).onMspAction(eventAction, event);
                        break;
                    // Unknown action names are skipped without error and leave mResult as it was.
                    default:
                        break;
                }

            }
        } else {
            // 没有可处理的事件
            mResult = null;
        }

        // Returns "" for a rejected call and null for an action with no events. Otherwise it
        // returns the last assigned store result, which is still "" if no result-producing store
        // ran.
        return mResult;
    }
}
