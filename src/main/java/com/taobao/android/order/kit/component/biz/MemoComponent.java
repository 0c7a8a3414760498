/*
 * Shows an order memo in a text view with a fold/expand toggle below it. makeViewInternal inflates
 * the layout and caches both text views, which bindMemo then fills from the cell's BIZ memo data,
 * so makeViewInternal must run before any bind. On the first bind, a MemoLayoutChecker is posted
 * to the content view so that it runs after the text has been laid out, and it decides whether the
 * toggle is shown. setFold and setUnfold switch the line limit, the toggle's arrow and its label.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;

public class MemoComponent extends AbsHolder {

    public TextView mMemoMoreTextView;
    public TextView mMemoContentTextView;

    @Override
    protected boolean bindDataInternal(Object value) {
        return bindMemo((OrderCell) value);
    }

    public MemoComponent(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewGroup rootView = (ViewGroup)LayoutInflater.from(getContext()).inflate(
                R.layout.order_detail_memo, parent, false);
        mMemoMoreTextView = (TextView) rootView.findViewById(R.id.tv_memo_more);
        mMemoContentTextView = (TextView) rootView.findViewById(R.id.tv_memo_info);
        return rootView;
    }


    /**
     * Returns false only when the cell or its component list is null. A cell without memo data
     * still counts as bound and gets both text views cleared.
     */
    protected boolean bindMemo(OrderCell subCell) {
        if (subCell == null || subCell.getComponentList() == null) {
            return false;
        }

        com.taobao.order.component.biz.MemoComponent memoData = (com.taobao.order.component.biz.MemoComponent) subCell.getComponent(com.taobao.order.component.ComponentType.BIZ, ComponentTag.MEMO);
        if (memoData != null) {
            this.setTextView(mMemoContentTextView, memoData.getContent());
            mMemoMoreTextView.setOnClickListener(new MemoMoreClickListener(this));
            // The tag serves as a once-only flag because it is null only before the first bind.
            // The post-layout line check is therefore scheduled once per holder, and later rebinds
            // do not run it again.
            if (mMemoMoreTextView.getTag() == null) {
                mMemoContentTextView.post(new MemoLayoutChecker(this));
                mMemoMoreTextView.setTag(false);
            }
        } else {
            setTextView(mMemoContentTextView, null);
            setTextView(mMemoMoreTextView, null);
        }
        return true;
    }

    public static class Factory implements ICellHolderFactory<MemoComponent> {
        public Factory() {}

        public MemoComponent create(Context context) {
            return new MemoComponent(context);
        }
    }

    public void setUnfold() {
        mMemoContentTextView.setMaxLines(20);
        Drawable dr = getContext().getResources().getDrawable(R.drawable.order_icon_public_arrow_up_a);
        // setCompoundDrawables draws nothing without bounds, so the arrow is first sized to its
        // minimum width and height; setFold does the same with the down arrow.
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        mMemoMoreTextView.setCompoundDrawables(dr, null, null, null);
        mMemoMoreTextView.setText("收 起");

    }

    public void setFold() {
        mMemoContentTextView.setMaxLines(2);
        Drawable dr = getContext().getResources().getDrawable(R.drawable.order_icon_public_arrow_down_a);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        mMemoMoreTextView.setCompoundDrawables(dr, null, null, null);
        mMemoMoreTextView.setText("展开更多");
    }
}
