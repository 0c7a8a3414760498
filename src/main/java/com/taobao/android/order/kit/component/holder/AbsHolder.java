/*
 * Base class for order cell holders. makeView builds the view through makeViewInternal and tags it
 * with the holder; bindData passes data to bindDataInternal and then runs the shared side work.
 * Both steps are timed in milliseconds, and when the context reports performance monitoring on, a
 * "create" or "update" stat is committed under the holder's registered tag, or under a dynamic
 * holder's template tags when no tag is registered. Binding an OrderCell also queues an exposure
 * report for each of its components and passes the cell's data to a ViewPlusProtocol service when
 * one is available. Debug state, monitor state and page name come from the context or the base of
 * a wrapping context, and events go to the bus named by mNameSpace.
 */
package com.taobao.android.order.kit.component.holder;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.biz.DynamicHolder;
import com.taobao.android.order.kit.monitor.AppMonitorReporter;
import com.taobao.android.order.kit.monitor.IMonitor;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.render.DebugInterface;
import com.taobao.android.order.kit.utils.ServiceManager;
import com.taobao.android.order.kit.utils.ThreadUtils;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventBusInstance;
import com.taobao.android.trade.protocol.TradeViewHolder;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.OrderComponent;
import com.taobao.order.component.biz.DynamicComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.protocol.ViewPlusProtocol;

import java.util.List;

public abstract class AbsHolder<T> implements TradeViewHolder<T, ViewGroup> {

    /**
     * Checked by commitPageExposureData; while true, exposure reports are skipped.
     */
    private boolean hasCommittedPageExposureData = false;

    protected final Context mContext;
    protected View mView;

    protected String mNameSpace;

    public ServiceManager mServiceManager;

    /**
     * A null context is rejected here, so the rest of the class uses mContext without null checks.
     */
    public AbsHolder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("new AbsHolder fail, context is null");
        }

        mContext = context;
    }

    public Context getContext(){
        return mContext;
    }

    /**
     * Checks the context and then one level of base context only; a context deeper in a chain of
     * wrappers is not consulted, and the result is false then.
     */
    public final boolean isDebug() {
        boolean isDebug = false;
        if (mContext instanceof DebugInterface) {
            isDebug = ((DebugInterface) mContext).isDebugEnvironment();
        } else if (mContext instanceof ContextWrapper) {
            Context base_context = ((ContextWrapper) mContext).getBaseContext();
            if (base_context instanceof DebugInterface) {
                isDebug = ((DebugInterface) base_context).isDebugEnvironment();
            }
        }
        return isDebug;
    }

    /**
     * Uses the same context-then-base-context lookup as isDebug, here against IMonitor.
     */
    public final boolean isPerformanceMonitorOpen() {
        boolean isOpen = false;
        if (mContext instanceof IMonitor) {
            isOpen = ((IMonitor) mContext).isPerformanceMonitorOpen();
        } else if (mContext instanceof ContextWrapper) {
            Context base_context = ((ContextWrapper) mContext).getBaseContext();
            if (base_context instanceof IMonitor) {
                isOpen = ((IMonitor) base_context).isPerformanceMonitorOpen();
            }
        }
        return isOpen;
    }

    /**
     * Returns null when neither the context nor its base implements IMonitor, which makes exposure
     * reporting return early.
     */
    public final String getPageOfHolder(){

        String page = null;

        if (mContext instanceof IMonitor) {
            page = ((IMonitor) mContext).getCurrentPage();
        } else if (mContext instanceof ContextWrapper) {
            Context base_context = ((ContextWrapper) mContext).getBaseContext();
            if (base_context instanceof IMonitor) {
                page = ((IMonitor) base_context).getCurrentPage();
            }
        }
        return page;
    }

    /**
     * The base returns null; the timing code reads the template through DynamicHolder's own
     * getTemplate.
     */
    public DynamicComponent.TemplateData getTemplate(){
        return null;
    }

    /**
     * Returns false for a null cell, a set flag or an empty page name, and true when there is
     * nothing to report or after reporting. Each component with non-null data sends one "exposure"
     * alarm, with a missing type or tag sent as "" so every record carries the same keys.
     */
    private boolean commitPageExposureData(OrderCell cellData) {
        if (cellData == null) {
            return false;
        }
        if (hasCommittedPageExposureData) {
            return false;
        }
        String page = getPageOfHolder();
        if (TextUtils.isEmpty(page)) {
            return false;
        }
        List<OrderComponent> components = cellData.getComponentList();
        if (components == null || components.isEmpty()) {
            return true;
        }
        JSONObject component_exposure_log = null;
        for (OrderComponent component : components) {
            JSONObject originData = component.getData();
            if (originData != null) {
                String type = originData.getString("type");
                String tag = originData.getString("tag");
                if (TextUtils.isEmpty(type)) {
                    type = "";
                }
                if (TextUtils.isEmpty(tag)) {
                    tag = "";
                }
                component_exposure_log = new JSONObject();
                component_exposure_log.put("source", "Page");
                component_exposure_log.put("className", getClass().getName());
                component_exposure_log.put("type", type);
                component_exposure_log.put("tag", tag);
                component_exposure_log.put("bizCode", "");
                component_exposure_log.put("pageName", page);
                AppMonitorReporter.alarmCommitSuccess("TMComponentMonitor", "exposure", component_exposure_log.toJSONString());
            }
        }
        return true;
    }

    protected String getTagOfCellHolder(){
        // Looks the runtime class up in the holder registry; an empty result sends timing down the
        // dynamic-template path.
        return CellHolderIndexImp.INSTANCE.getTag(this.getClass());
    }

    @Override
    public View makeView(ViewGroup parent) {

        long create_start = System.currentTimeMillis();

        // The holder is set as the view's plain tag so it can be recovered from the view;
        // subclasses needing more tags must use keyed tags.
        mView = makeViewInternal(parent);
        if (mView != null) {
            mView.setTag(this);
        }

        long create_end = System.currentTimeMillis();

        String tag = getTagOfCellHolder();

        // Stats are sent only when monitoring is on; a registered native tag takes priority, and a
        // dynamic holder without a template reports nothing.
        if (isPerformanceMonitorOpen()){
            if (!TextUtils.isEmpty(tag)) {
                AppMonitorReporter.statCommit("create",tag,null,null,getPageOfHolder(),create_end - create_start);
                if (isDebug()) {
                    Log.v("create","native: "+ tag + " time: "+ (create_end - create_start));
                }
            }else{
                if (this instanceof DynamicHolder) {
                    if (((DynamicHolder) this).getTemplate() != null) {
                        DynamicComponent.TemplateData template = ((DynamicHolder) this).getTemplate();
                        AppMonitorReporter.statCommit("create", template.tags, template.name, template.version,getPageOfHolder(),create_end - create_start);
                        if (isDebug()) {
                            Log.v("create","dynamic: " + template.tags + " time: "+(create_end - create_start));

                        }
                    }
                }
            }
        }

        return mView;
    }

    protected boolean isNeedReportRebindData() {
        return true;
    }

    @Override
    public boolean bindData(T data) {
        // With null data or no view yet, bindDataInternal is never called, so makeView must come
        // first.
        if (data == null || mView == null) {
            return false;
        }

        long bind_start = System.currentTimeMillis();

        boolean result = bindDataInternal(data);
        // exposure reporting runs as a separate task
        if (data instanceof OrderCell) {
            // The exposure report is handed to ThreadUtils.runTask as a separate task rather than
            // run in the bind path.
            ThreadUtils.runTask(new Runnable() {
                @Override
                public void run() {
                    commitPageExposureData((OrderCell) data);
                }
            });
        }

        // The service is called only for a ViewGroup view and OrderCell data; a cell without
        // origin data gets an empty object, and any storage component's data is added under
        // "storage".
        if (mServiceManager != null && mView instanceof ViewGroup && data instanceof OrderCell) {
            ViewPlusProtocol service = mServiceManager.getService(ViewPlusProtocol.class);
            if (service != null) {
                OrderCell orderCell = (OrderCell) data;
                JSONObject originData = orderCell.getOriginData();
                StorageComponent component = orderCell.getStorageComponent();
                if (originData == null) {
                    originData = new JSONObject();
                }
                if (component != null) {
                    originData.put("storage", component.getData());
                }
                service.onComponentBind((ViewGroup) mView, orderCell.getCellTypeString(), originData);
            }
        }

        long bind_end = System.currentTimeMillis();

        String tag = getTagOfCellHolder();

        if (isPerformanceMonitorOpen()){
            // Subclasses can return false from isNeedReportRebindData to stop "update" stats while
            // keeping "create" stats.
            if (isNeedReportRebindData()){
                if (!TextUtils.isEmpty(tag)) {
                    AppMonitorReporter.statCommit("update" , tag, null,null,getPageOfHolder(),bind_end - bind_start);
                    if (isDebug()) {
                        Log.v("update","native: "+ tag + " time: "+ (bind_end - bind_start));
                    }
                }else{
                    if (this instanceof DynamicHolder) {
                        if (((DynamicHolder) this).getTemplate() != null) {
                            DynamicComponent.TemplateData template = ((DynamicHolder) this).getTemplate();
                            AppMonitorReporter.statCommit("update" , template.tags, template.name, template.version,getPageOfHolder(),bind_end - bind_start);
                            if (isDebug()) {
                                Log.v("update","dynamic: "+ template.tags + " time: "+ (bind_end - bind_start));
                            }
                        }
                    }
                }
            }
        }

        // The subclass result is returned as is; none of the reporting above changes it.
        return result;
    }

    public void setViewVisible(boolean visible){
        if(mView != null){
            mView.setVisibility(visible ? View.VISIBLE:View.GONE);
        }
    }

    public void setEventNameSpace(String nameSpace) {
        mNameSpace = nameSpace;
    }

    protected abstract View makeViewInternal(ViewGroup parent);

    protected abstract boolean bindDataInternal(T data);

    /**
     * A null TextView is ignored; empty or null text hides the view with GONE, and any other text
     * shows it.
     */
    protected void setTextView(TextView textView, String value) {
        if (textView != null) {
            if (TextUtils.isEmpty(value)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(value);
            }
        }
    }

    public View getContentView(){
        return mView;
    }

    /**
     * The bus is fetched on every post, so a namespace set by setEventNameSpace applies from the
     * next event on.
     */
    private EventBusInstance getOrderEventCenter() {
        return EventBus.getInstance(mNameSpace);
    }

    /**
     * Wraps the id and parameter in an anonymous Event; both are final so the anonymous class can
     * capture them.
     */
    public void postEvent(final int eventId, final Object param) {
        getOrderEventCenter().postEvent(new Event() {
            @Override
            public int getEventId() {
                return eventId;
            }

            @Override
            public Object getParam() {
                return param;
            }
        });
    }

    /**
     * Empty hook that subclasses can override to release resources.
     */
    public void onDestroy(){

    }
}
