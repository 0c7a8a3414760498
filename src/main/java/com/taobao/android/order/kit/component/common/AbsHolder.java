/*
 * Base for view holders that build a view once and then bind data into it. makeView calls the
 * subclass's makeViewInternal and tags the result with the holder. bindData runs only after a view
 * exists and delegates to bindDataInternal. When a ServiceManager offering a ViewPlusProtocol is
 * set, the data is an OrderCell and the view is a ViewGroup, bindData then passes the cell type
 * and raw JSON to that protocol. Events posted from the holder go to the EventBus picked by the
 * namespace set earlier.
 */
package com.taobao.android.order.kit.component.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.utils.ServiceManager;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.protocol.TradeViewHolder;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.protocol.ViewPlusProtocol;

/**
 * an {@link com.taobao.android.trade.protocol.TradeViewHolder} helper class
 */
public abstract class AbsHolder<T> implements TradeViewHolder<T,ViewGroup> {
    /**
     * Never null, because the constructor rejects a null context, so subclasses can use it without
     * checking.
     */
    public final Context mContext;
    protected View mView;
    protected String mNameSpace;
    /**
     * Optional and public so callers can assign it; when it stays null, bindData skips the
     * ViewPlusProtocol step entirely.
     */
    public ServiceManager mServiceManager;

    public AbsHolder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("new AbsHolder fail, context is null");
        }
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public View makeView(ViewGroup parent) {
        mView = makeViewInternal(parent);
        if (mView != null) {
            // Tagging the view with its holder lets code that only has the view get the holder
            // back through getTag.
            mView.setTag(this);
        }
        return mView;
    }

    public boolean bindData(T data) {
        boolean ret = false;
        // Returns false without calling the subclass when data is null or makeView has not yet
        // produced a view.
        if (data != null && mView != null) {
            ret = bindDataInternal(data);
            if (mServiceManager != null) {
                if (mView instanceof ViewGroup) {
                    if (data instanceof OrderCell) {
                        ViewPlusProtocol plusProtocol =
                            mServiceManager.getService(ViewPlusProtocol.class);
                        if (plusProtocol != null) {
                            OrderCell cell = (OrderCell)data;
                            JSONObject originData = cell.getOriginData();
                            StorageComponent comp = cell.getStorageComponent();
                            // A missing origin object is replaced by an empty one so the storage
                            // entry can still be added and the protocol never gets null.
                            if (originData == null) {
                                originData = new JSONObject();
                            }
                            if (comp != null) {
                                originData.put("storage", comp.getData());
                            }
                            String cellType = cell.getCellTypeString();
                            plusProtocol.onComponentBind((ViewGroup)mView, cellType, originData);
                        }
                    }
                }
            }
        }
        // The result comes only from bindDataInternal; the protocol step does not change it.
        return ret;
    }

    public void setViewVisible(boolean visible) {
        if (mView != null) {
            // GONE rather than INVISIBLE, so a hidden holder takes no layout space.
            mView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setEventNameSpace(String namespace) {
        mNameSpace = namespace;
    }

    protected void setTextView(TextView titleView, String text) {
        if (titleView != null) {
            // Null or empty text hides the label instead of showing a blank line.
            if (TextUtils.isEmpty(text)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(text);
            }
        }
    }
    private EventBus getOrderEventCenter() {
        // Uses whatever namespace setEventNameSpace last stored, or null if it was never called,
        // so set it before posting.
        return EventCenterCluster.getInstance(mNameSpace);
    }
    /**
     * Wraps the id and params in an anonymous Event and passes params through unchanged.
     */
    public void postEvent(final int eventId, final Object params) {
        getOrderEventCenter().postEvent(new Event() {
            @Override
            public int getEventId() {
                return eventId;
            }

            @Override
            public Object getParam() {
                return params;
            }
        });
    }

    public void onDestroy() {

    }

    protected abstract View makeViewInternal(ViewGroup parent);
    protected abstract boolean bindDataInternal(T data);
}
