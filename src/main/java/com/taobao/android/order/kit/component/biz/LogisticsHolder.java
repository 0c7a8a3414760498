/*
 * Shows a logistics summary (a message and a time) for an order detail cell and opens the
 * logistics page when tapped. If the cell's logistics component has no text yet, a placeholder is
 * shown and the component is asked to load the text for the main order id, with this holder
 * receiving the result. The storage component is stored as a tag on the root view, so the click
 * handler can build its request from it.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.StorageComponent;

public class LogisticsHolder extends AbsHolder implements View.OnClickListener, LogisticsHolderComponent.CallbackListener {
    private TextView titleView;
    private TextView timeView;
    private OrderCell orderCell;

    public LogisticsHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.order_detail_logistic, parent, false);
        titleView = (TextView) root.findViewById(R.id.tv_logistic_info);
        timeView = (TextView) root.findViewById(R.id.tv_logistic_info_time);
        return root;
    }

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindLogistics((OrderCell) data);
    }

    protected boolean bindLogistics(OrderCell orderCell) {
        // Kept so onLoadSuccess can check that a late result still belongs to the bound order.
        this.orderCell = orderCell;
        if (orderCell != null) {
            LogisticsHolderComponent table = (LogisticsHolderComponent) orderCell.getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
            // Without a logistics component the view is left untouched, yet the method still
            // reports a successful bind.
            if (table != null) {
                if (TextUtils.isEmpty(table.getMessage()) && TextUtils.isEmpty(table.getTime())) {
                    this.setTextView(titleView, "暂无物流信息！");
                    this.setTextView(timeView, "");
                    //去拿物流信息
                    table.loadLogisticInfo(orderCell.getStorageComponent().getMainOrderId(), this);
                } else {
                    this.setTextView(titleView, table.getMessage());
                    this.setTextView(timeView, table.getTime());
                }
                // The layout id serves as the tag key; onClick reads the same key to build the
                // event 11 request.
                mView.setTag(R.layout.order_detail_logistic, orderCell.getStorageComponent());
                mView.setVisibility(View.VISIBLE);
                mView.setOnClickListener(this);
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // open the logistics page
        StorageComponent storage = (StorageComponent) v.getTag(R.layout.order_detail_logistic);
        this.postEvent(11, new OrderRequest(storage));

        // report the event
        LogisticsHolder$1 kv = new LogisticsHolder$1(this);
        DynamicEventCommitter.appendNativeCellTypeKV(kv);
        DynamicEventCommitter.commitEventSuccessRun("openLogisticWithOrderId", null, this, kv);
    }

    @Override
    public void onLoadSuccess(String orderId, String message, String time) {
        // A result for another order is dropped; a match updates only the two text views.
        if (orderCell != null && orderCell.getStorageComponent() != null && orderCell.getStorageComponent().getMainOrderId().equals(orderId)) {
            this.setTextView(titleView, message);
            this.setTextView(timeView, time);
        }
    }

    /**
     * A failed load leaves the placeholder text shown by bindLogistics in place.
     */
    @Override
    public void onLoadFailed(String orderId, String message) {

    }

    public static class LogisticsHolderFactory implements ICellHolderFactory {

        @Override
        public AbsHolder create(Context activity) {
            return new LogisticsHolder(activity);
        }
    }
}
