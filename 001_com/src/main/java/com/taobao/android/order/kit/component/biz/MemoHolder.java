/*
 * Shows an order memo with a toggle that switches it between two and twenty lines. While the
 * toggle has no tag, bindMemo posts MemoLineCountRunnable to decide after layout whether the
 * toggle is needed. MemoToggleClickListener flips a Boolean tag on the toggle and calls collapse
 * or expand, which set the line limit, arrow icon and label.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.OrderResources;
import com.taobao.android.order.kit.component.holder.BaseComponent2;
import com.taobao.android.order.kit.render.ViewHolderFactory;
import com.taobao.order.cell.Cell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.detail.MemoComponent;

public class MemoHolder extends BaseComponent2<Object> {

    /**
     * Package-private so MemoLineCountRunnable can read the line count and change visibility.
     */
    TextView memoView;
    TextView moreView;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindMemo((Cell) data);
    }

    public MemoHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(OrderResources.OrderLayoutRes.order_detail_memo, parent, false);
        moreView = (TextView) view.findViewById(OrderResources.OrderIdRes.tv_memo_more);
        memoView = (TextView) view.findViewById(OrderResources.OrderIdRes.tv_memo_info);
        return view;
    }

    protected boolean bindMemo(Cell item) {
        // A cell with no component list counts as not bound.
        if (item == null || item.getComponentList() == null)
            return false;
        MemoComponent memo = (MemoComponent) item.getComponent(ComponentType.BIZ, ComponentTag.MEMO);
        if (memo != null) {
            setTextView(memoView, memo.getContent());
            moreView.setOnClickListener(new MemoToggleClickListener(this));
            // A null tag marks the first bind. The line count is checked in a posted runnable
            // because it is known only after the text is laid out, and the tag starts as false,
            // meaning two lines.
            if(moreView.getTag() == null){
                memoView.post(new MemoLineCountRunnable(this));
                moreView.setTag(false);
            }
        }else {
            // Without a memo both texts are cleared, but the toggle's tag and visibility stay as
            // they were.
            setTextView(memoView, null);
            setTextView(moreView, null);
        }
        return true;
    }

    final void collapse(){
        // Shows up to twenty lines with an up arrow and a collapse label, and is called when the
        // toggle's tag becomes true. setBounds is needed because setCompoundDrawables draws with
        // the drawable's existing bounds.
        memoView.setMaxLines(20);
        Drawable upArrow = getContext().getResources().getDrawable(OrderResources.OrderDrawableRes.order_icon_public_arrow_up_a);
        upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
        moreView.setCompoundDrawables(upArrow,null,null,null);
        moreView.setText("收 起");
    }

    final void expand(){
        memoView.setMaxLines(2);
        Drawable downArrow = getContext().getResources().getDrawable(OrderResources.OrderDrawableRes.order_icon_public_arrow_down_a);
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
        moreView.setCompoundDrawables(downArrow,null,null,null);
        moreView.setText("展开更多");
    }

    public static class MemoHolderFactory implements ViewHolderFactory<MemoHolder> {

        @Override
        public MemoHolder create(Context context) {
            return new MemoHolder(context);
        }
    }
}
