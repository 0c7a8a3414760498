/*
 * Lists label and value rows from every OrderInfoComponent in a cell and colors each row by its
 * highlight flag. Rows that allow copying get a copy button that copies the value through
 * CopyOrderIdClickListener. The two text colors are read once when the view is made and reused on
 * every bind. Each bind clears the container and rebuilds all rows, so nothing from the previous
 * cell survives.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.OrderInfoComponent;

import java.util.List;

public class OrderInfoHolder extends AbsHolder {

    /**
     * Resolved in makeViewInternal, so bindCell relies on the view having been made first.
     */
    private int highlightColor;
    private int headColor;

    public OrderInfoHolder(Context context){
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup viewGroup) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_orderinfo, viewGroup, false);
        highlightColor = getContext().getResources().getColor(R.color.order_detail_highlight_text_color);
        headColor = getContext().getResources().getColor(R.color.order_detail_head_text_color);
        return view;
    }

    protected boolean bindCell(OrderCell cell) {
        ((ViewGroup)mView).removeAllViews();
        if(cell.getComponentList()==null){
            return false;
        }
        for(BaseComponent2 componentObj : cell.getComponentList()){
            // Components of other types share the list and are skipped.
            if(componentObj==null || !(componentObj instanceof OrderInfoComponent)){
                continue;
            }
            final OrderInfoComponent orderInfoComponent = (OrderInfoComponent) componentObj;
            List<BaseComponent2.PayDesc> infos = orderInfoComponent.getExtraPayInfos();
            // Returns false as soon as an OrderInfoComponent has no pay infos; rows already added
            // from earlier components stay in the view.
            if(infos==null || infos.isEmpty()){
                return false;
            }

            for(final BaseComponent2.PayDesc desc : infos){
                // A row needs both a name and a value; entries missing either are dropped without
                // changing the return value.
                if(desc==null || TextUtils.isEmpty(desc.name) || TextUtils.isEmpty(desc.value)){
                    continue;
                }

                // Inflated without a parent and added to the container afterward, one item view
                // per row.
                View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_orderinfo_item, null);
                TextView title = (TextView) viewItem.findViewById(R.id.biz_label_desc_title);
                TextView value = (TextView) viewItem.findViewById(R.id.biz_label_desc_value);
                Button copyButton = (Button) viewItem.findViewById(R.id.biz_label_copy);
                title.setText(desc.name);
                value.setText(desc.value);
                // The flag picks which of the two cached colors is applied to both title and
                // value.
                if(desc.highLight){
                    title.setTextColor(highlightColor);
                    value.setTextColor(highlightColor);
                }else{
                    title.setTextColor(headColor);
                    value.setTextColor(headColor);
                }
                // Copying is offered only when the row allows it; the listener keeps this holder,
                // the row and its component.
                if(desc.copy){
                    copyButton.setVisibility(View.VISIBLE);
                    copyButton.setOnClickListener(new CopyOrderIdClickListener(this, desc, orderInfoComponent));
                }else{
                    copyButton.setVisibility(View.GONE);
                    copyButton.setOnClickListener(null);
                }
                ((ViewGroup)mView).addView(viewItem);
            }
        }

        // Returns true even when no row passed the name and value check, leaving the container
        // empty.
        return true;
    }

    @Override
    protected boolean bindDataInternal(Object o) {
        return bindCell((OrderCell) o);
    }

    public static class OrderInfoHolderFactory implements ICellHolderFactory<OrderInfoHolder> {
        @Override
        public OrderInfoHolder create(Context context) {
            return new OrderInfoHolder(context);
        }
    }
}
