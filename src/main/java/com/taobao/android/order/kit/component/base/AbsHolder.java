/*
 * Base class for order cell view holders: subclasses build and fill the view, and this class wraps
 * both steps with timing, monitoring and event posting. makeView must run before bindData, because
 * bindData does nothing until makeView has stored a view. Timed steps are reported to
 * AppMonitorUtils only when the context, or its direct base context, is an IMonitor with
 * performance monitoring on. Binding an OrderCell also schedules a page exposure report on
 * TaskExecutor, and passes the cell's origin data to a ViewPlusProtocol service when one is
 * registered.
 */
package com.taobao.android.order.kit.component.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.biz.DynamicHolder;
import com.taobao.android.order.kit.monitor.AppMonitorUtils;
import com.taobao.android.order.kit.monitor.IMonitor;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.render.DebugInterface;
import com.taobao.android.order.kit.utils.ServiceRegistry;
import com.taobao.android.order.kit.utils.TaskExecutor;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.android.trade.protocol.TradeViewHolder;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.DynamicComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.protocol.ViewPlusProtocol;

import java.util.List;

public abstract class AbsHolder<T> implements TradeViewHolder<T, ViewGroup> {
    /**
     * View built by makeView; while it is null, bindData and setViewVisible do nothing.
     */
    protected View mView;
    /**
     * Namespace that selects the EventBus2 instance postEvent sends to.
     */
    protected String mNameSpace;
    public final Context mContext;
    /**
     * Optional service lookup; when it is null, bindData skips the ViewPlusProtocol callback.
     */
    public ServiceRegistry mServiceManager;

    public AbsHolder(Context context) {
        // A null context is rejected here, so later methods use mContext without a null check.
        if (context == null)
            throw new IllegalArgumentException("new AbsHolder fail, context is null");

        mContext = context;
    }

    public Context getContext() {
        return this.mContext;
    }

    /**
     * Checks the context itself, then at most one level of base context; deeper wrapper chains and
     * any other context yield false.
     */
    public final boolean isDebug() {
        boolean isDebug = false;
        if (mContext instanceof DebugInterface) {
            isDebug = ((DebugInterface) mContext).isDebugEnvironment();
        } else if (mContext instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) mContext).getBaseContext();
            if (baseContext instanceof DebugInterface) {
                isDebug = ((DebugInterface) baseContext).isDebugEnvironment();
            }
        }
        return isDebug;
    }

    public final boolean isPerformanceMonitorOpen() {
        boolean isOpen = false;
        if (mContext instanceof IMonitor) {
            isOpen = ((IMonitor) mContext).isPerformanceMonitorOpen();
        } else if (mContext instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) mContext).getBaseContext();
            if (baseContext instanceof IMonitor) {
                isOpen = ((IMonitor) baseContext).isPerformanceMonitorOpen();
            }
        }
        return isOpen;
    }

    /**
     * Returns null when neither the context nor its base context is an IMonitor;
     * commitPageExposureData then treats the page as missing and skips reporting.
     */
    public final String getPageOfHolder() {
        String pageName = null;
        if (mContext instanceof IMonitor) {
            pageName = ((IMonitor) mContext).getCurrentPage();
        } else if (mContext instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) mContext).getBaseContext();
            if (baseContext instanceof IMonitor) {
                pageName = ((IMonitor) baseContext).getCurrentPage();
            }
        }
        return pageName;
    }

    /**
     * Returns no template by default; makeView and bindData use a DynamicHolder's template only
     * when the holder's registered tag is empty.
     */
    public DynamicComponent.TemplateData getTemplate() {
        return null;
    }

    /**
     * Once set, commitPageExposureData returns false without reporting again.
     */
    private boolean hasCommittedPageExposureData = false;

    /**
     * Sends one exposure alarm for each component of the cell that has data, then marks the holder
     * as reported. It returns false for a null cell, an already reported holder or an empty page
     * name, and leaves the flag unchanged in those cases, so a later call can still report. A cell
     * with no components still sets the flag and returns true.
     */
    final boolean commitPageExposureData(OrderCell cell) {
        if (cell == null)
            return false;

        if (hasCommittedPageExposureData)
            return false;

        String pageName = getPageOfHolder();
        if (TextUtils.isEmpty(pageName))
            return false;

        List<BaseComponent2> components = cell.getComponentList();
        if (components != null && !components.isEmpty()) {
            for (BaseComponent2 component : components) {
                JSONObject jsonObject = component.getData();
                if (jsonObject == null)
                    continue;

                // A missing type or tag becomes an empty string, so every alarm carries both keys;
                // bizCode is always sent empty.
                String type = jsonObject.getString("type");
                String tag = jsonObject.getString("tag");

                if (TextUtils.isEmpty(type))
                    type = "";

                if (TextUtils.isEmpty(tag))
                    tag = "";

                JSONObject bizData = new JSONObject();
                bizData.put("source", "Page");
                bizData.put("className", this.getClass().getName());
                bizData.put("type", type);
                bizData.put("tag", tag);
                bizData.put("bizCode", "");
                bizData.put("pageName", pageName);

                AppMonitorUtils.alarmCommitSuccess("TMComponentMonitor", "exposure", bizData.toJSONString());
            }
        }

        hasCommittedPageExposureData = true;
        return true;
    }

    /**
     * Tag registered in CellHolderIndexImp for this concrete class; an empty result sends
     * reporting down the dynamic template path.
     */
    protected String getTagOfCellHolder() {
        return CellHolderIndexImp.INSTANCE.getTag(this.getClass());
    }

    @Override
    public View makeView(ViewGroup parent) {
        // The timing covers only makeViewInternal and the tag assignment.
        long start = System.currentTimeMillis();
        mView = makeViewInternal(parent);
        if (mView != null) {
            // The holder is stored as the view's plain tag. Any other data on the view must use a
            // keyed tag, as LabelHolder does for its click payload.
            mView.setTag(this);
        }

        long end = System.currentTimeMillis();
        String type = getTagOfCellHolder();
        if (isPerformanceMonitorOpen()) {
            // Native holders report by their registered tag, with no template name or version.
            // Without a tag, only a DynamicHolder that has a template reports; any other holder
            // reports nothing.
            if (!TextUtils.isEmpty(type)) {
                AppMonitorUtils.statCommit("create", type, null, null, getPageOfHolder(), (end - start));
                if (isDebug()) {
                    String log = "native: " + type + " time: " + (end - start);
                }
            } else {
                if (this instanceof DynamicHolder) {
                    DynamicHolder holder = (DynamicHolder) this;
                    if (holder.getTemplate() != null) {
                        DynamicComponent.TemplateData template = holder.getTemplate();
                        AppMonitorUtils.statCommit("create", template.tags, template.name, template.version, getPageOfHolder(), (end - start));
                        if (isDebug()) {
                            String log = "dynamic: " + template.tags + " time: " + (end - start);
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

    /**
     * Returns false without calling bindDataInternal when the data is null or no view exists;
     * otherwise returns what bindDataInternal returned.
     */
    public boolean bindData(T data) {
        boolean result = false;
        if (data != null && mView != null) {
            long start = System.currentTimeMillis();
            result = bindDataInternal(data);

            if (data instanceof OrderCell) {
                // Scheduled on every bind of an OrderCell, but commitPageExposureData reports only
                // once per holder.
                TaskExecutor.runTask(new ExposureTask(this, data));
            }

            if (mServiceManager != null) {
                if ((mView instanceof ViewGroup) && data instanceof OrderCell) {
                    ViewPlusProtocol viewPlusProtocol = mServiceManager.getService(ViewPlusProtocol.class);
                    if (viewPlusProtocol != null) {
                            OrderCell orderCell = (OrderCell) data;
                        JSONObject originData = orderCell.getOriginData();
                        StorageComponent storageComponent = orderCell.getStorageComponent();
                        // With no origin data, a new object is used, so the protocol still
                        // receives the storage data under the key storage.
                        if (originData == null) {
                            originData = new JSONObject();
                        }
                        if (storageComponent != null) {
                            originData.put("storage", storageComponent.getData());
                        }
                        viewPlusProtocol.onComponentBind((ViewGroup) mView, orderCell.getCellTypeString(), originData);
                    }
                }
            }


            // The update time covers bindDataInternal, scheduling the exposure task and the
            // ViewPlusProtocol callback.
            long end = System.currentTimeMillis();
            String type = getTagOfCellHolder();
            // Subclasses can override isNeedReportRebindData to stop update reports while creation
            // reports continue.
            if (isPerformanceMonitorOpen() && isNeedReportRebindData()) {
                if (!TextUtils.isEmpty(type)) {
                    AppMonitorUtils.statCommit("update", type, null, null, getPageOfHolder(), (end - start));
                    if (isDebug()) {
                        String log = "native: " + type + " time: " + (end - start);
                    }
                } else {
                    if (this instanceof DynamicHolder) {
                        DynamicHolder holder = (DynamicHolder) this;
                        if (holder.getTemplate() != null) {
                            DynamicComponent.TemplateData template = holder.getTemplate();
                            AppMonitorUtils.statCommit("update", template.tags, template.name, template.version, getPageOfHolder(), (end - start));
                            if (isDebug()) {
                                String log = "dynamic: " + template.tags + " time: " + (end - start);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    public void setViewVisible(boolean visible) {
        if (mView != null) {
            mView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setEventNameSpace(String nameSpace) {
        mNameSpace = nameSpace;
    }

    /**
     * Hides the text view for null or empty text instead of showing an empty line; a null view is
     * ignored.
     */
    protected void setTextView(TextView textView, String text) {
        if (textView != null) {
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        }
    }

    /**
     * Builds the holder's view; makeView keeps the result in mView, and a null result leaves
     * bindData doing nothing.
     */
    protected abstract View makeViewInternal(ViewGroup root);

    /**
     * Called only with non-null data and an existing view; its result becomes bindData's return
     * value.
     */
    protected abstract boolean bindDataInternal(T data);

    public void onDestroy() {

    }

    public View getContentView() {
        return mView;
    }

    private EventBus getOrderEventCenter() {
        return EventBus2.getInstance(mNameSpace);
    }

    /**
     * Wraps the id and data in a HolderEvent that also carries this holder as the sender, on the
     * bus for the current namespace.
     */
    public void postEvent(int type, Object data) {
        getOrderEventCenter().postEvent(new HolderEvent(this, type, data));
    }
}
