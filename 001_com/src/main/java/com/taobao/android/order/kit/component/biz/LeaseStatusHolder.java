/*
 * Shows the lease-state cell of an order. makeViewInternal inflates the layout and caches three
 * text views, and bindLeaseStatus fills them from the BIZ/LEASE_STATE component's title, left
 * value and right value.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.LeaseStateComponent;

public class LeaseStatusHolder extends CellViewHolder{

    private TextView titleView;
    private TextView descView;
    private TextView statusView;

    public LeaseStatusHolder(Context cx) {
        super(cx);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        View root = LayoutInflater.from(getContext())
                                  .inflate(R.layout.order_list_lease_status,
                                           parent, false);
        titleView = (TextView) root.findViewById(R.id.tv_lease_status_title);
        descView = (TextView) root.findViewById(R.id.tv_lease_status_desc);
        statusView = (TextView) root.findViewById(R.id.tv_lease_status);

        return root;
    }

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindLeaseStatus((OrderCell)data);
    }
    
    protected  boolean bindLeaseStatus(OrderCell data){
        // Returns true whenever the cell has a component list, even if no lease-state component is
        // present.
        boolean result = false;
        if(data != null && data.getComponentList() != null){
            LeaseStateComponent component = (LeaseStateComponent)data.getComponent(ComponentType.BIZ, ComponentTag.LEASE_STATE);
            setStatusTexts(component);
            result = true;
        }
        
        return result;
    }

    /**
     * A null component leaves all three views with whatever text they already had; otherwise each
     * null or empty value is shown as an empty string.
     */
    private void setStatusTexts(LeaseStateComponent component) {
        if(component != null){
            String title = component.getTitle();
            String titleStr = TextUtils.isEmpty(title)? "" : title;
            String leftValue = component.getLeftValue();
            String leftStr = TextUtils.isEmpty(leftValue)?"":leftValue;
            String rigthValue = component.getRightValue();
            String rigthStr = TextUtils.isEmpty(rigthValue)?"":rigthValue;
            
            // The title fills the title view, the left value the description view and the right
            // value the status view.
            titleView.setText(titleStr);
            descView.setText(leftStr);
            statusView.setText(rigthStr);
        }
    }

    /**
     * Factory used by the renderer to create a LeaseStatusHolder for a given context.
     */
    public static class LeaseStatusHolderFactory implements ICellHolderFactory<LeaseStatusHolder>{

        @Override
        public LeaseStatusHolder create(Context cx) {
            return new LeaseStatusHolder(cx);
        }
        
    }
    
}
