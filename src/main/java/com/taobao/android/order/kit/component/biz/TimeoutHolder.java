/*
 * Shows a timeout notice in the order detail, with a title and an icon taken from the cell's
 * ORDER_TIMEOUT component. The title and icon views are cached when the view is made. Each bind
 * replaces the text and hands the icon URL to the shared OrderImageLoader.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.TitleIconComponent;

public class TimeoutHolder extends AbsHolder {

    private TextView titleView;
    private AliImageView iconView;

    public TimeoutHolder(Context context){
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup viewGroup) {
        // Inflated with the parent for layout params, without attaching to it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_timeout, viewGroup, false);
        titleView = (TextView) view.findViewById(R.id.timeout_title);
        iconView = (AliImageView) view.findViewById(R.id.timeout_icon);
        return view;
    }

    protected boolean bindCell(OrderCell cell) {
        // Only a null cell returns false; any other cell is bound and reported as handled.
        if(cell!=null){
            TitleIconComponent component = (TitleIconComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.ORDER_TIMEOUT);
            titleView.setText(component.getTitle());
            OrderImageLoader.getInstance().loadImageUrl(component.getIcon(), iconView, true);
        }else{
            return false;
        }
        return true;
    }

    @Override
    protected boolean bindDataInternal(Object o) {
        return bindCell((OrderCell) o);
    }

    public static class TimeoutHolderFactory implements ICellHolderFactory<TimeoutHolder> {
        @Override
        public TimeoutHolder create(Context context) {
            return new TimeoutHolder(context);
        }
    }
}
