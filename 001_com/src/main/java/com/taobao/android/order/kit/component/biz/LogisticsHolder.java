/*
 * Shows an order cell's latest logistics message and its time, and makes the whole view a click
 * target. bindLogistics fills the two text views and stores the cell's storage component as a view
 * tag. onClick reads that tag back and posts it, wrapped in an OrderRequest, as event 11.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.OrderResources;
import com.taobao.android.order.kit.component.holder.BaseComponent2;
import com.taobao.android.order.kit.render.ViewHolderFactory;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.cell.Cell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.detail.LogisticsComponent;
import com.taobao.order.component.detail.OrderComponent;

public class LogisticsHolder extends BaseComponent2 implements View.OnClickListener {

    private TextView messageView;
    private TextView timeView;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindLogistics((Cell)data);
    }

    public LogisticsHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(OrderResources.OrderLayoutRes.order_detail_logistic, parent, false);
        messageView = (TextView) view.findViewById(OrderResources.OrderIdRes.tv_logistic_info);
        timeView = (TextView) view.findViewById(OrderResources.OrderIdRes.tv_logistic_info_time);
        return view;
    }

    /**
     * Returns true in every case, even for a null cell or a cell with no logistics component,
     * where nothing is touched.
     */
    protected boolean bindLogistics(Cell item) {
        if (item != null) {
            // The cast assumes whatever is stored under BIZ and LOGISTICS_HOLDER is a
            // LogisticsComponent.
            LogisticsComponent logisticsComponent = (LogisticsComponent) item.getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
            if (logisticsComponent != null) {
                // The placeholder goes into messageView only when both message and time are empty;
                // timeView is then left as it was.
                if (TextUtils.isEmpty(logisticsComponent.getMessage()) && TextUtils.isEmpty(logisticsComponent.getTime())) {
                    setTextView(messageView, "暂无物流信息！");                    
                } else {
                    setTextView(messageView, logisticsComponent.getMessage());
                    setTextView(timeView, logisticsComponent.getTime());
                }
                // The layout resource id doubles as the tag key, and onClick must read with that
                // same key; there the stored value is cast to OrderComponent.
                mView.setTag(OrderResources.OrderLayoutRes.order_detail_logistic, item.getStorageComponent());
                mView.setVisibility(View.VISIBLE);
                mView.setOnClickListener(this);
            }
        }
        return true;
    }

    public static class LogisticsHolderFactory implements ViewHolderFactory {

        @Override
        public BaseComponent2 create(Context context) {
            return new LogisticsHolder(context);
        }
    }

    @Override
    public void onClick(View v) {
        postEvent(11,
                new OrderRequest((OrderComponent) v.getTag(OrderResources.OrderLayoutRes.order_detail_logistic)));
    }
}
