/*
 * Shows an order's memo text, clipped to two lines with a toggle button when it runs longer. A
 * bind sets the text and, on a holder's first bind with a memo, posts a MemoExpandRunnable that
 * measures the line count and shows or hides the button. collapse and expand switch between a
 * 20-line and a 2-line limit and swap the arrow icon and label.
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
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.MemoComponent;

public class MemoHolder extends AbsHolder {
    /**
     * Package-visible so MemoExpandRunnable can read and change these views.
     */
    TextView moreButton;
    TextView memoView;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindMemo((OrderCell) data);
    }

    public MemoHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_memo, parent, false);
        moreButton = (TextView) root.findViewById(R.id.tv_memo_more);
        memoView = (TextView) root.findViewById(R.id.tv_memo_info);
        return root;
    }

    protected boolean bindMemo(OrderCell orderCell) {
        boolean bind = false;
        if (orderCell != null && orderCell.getComponentList() != null) {
            MemoComponent component = (MemoComponent) orderCell.getComponent(ComponentType.BIZ, ComponentTag.MEMO);
            if (component != null) {
                this.setTextView(memoView, component.getContent());
                moreButton.setOnClickListener(new MemoToggleClickListener(this));
                // The tag marks that the measuring runnable was posted. It is set to false right
                // away, so later binds of a reused holder skip measuring and keep the first button
                // state.
                if (moreButton.getTag() == null) {
                    memoView.post(new MemoExpandRunnable(this));
                    moreButton.setTag(false);
                }
            } else {
                // Without a memo component both the text and the button label are cleared, and the
                // bind still succeeds.
                this.setTextView(memoView, null);
                this.setTextView(moreButton, null);
            }
            bind = true;
        }
        return bind;
    }

    final void collapse() {
        // Raises the limit to 20 lines and shows the up arrow with a label for folding the text
        // back.
        memoView.setMaxLines(20);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.order_icon_public_arrow_up_a);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        moreButton.setCompoundDrawables(drawable, null, null, null);
        moreButton.setText("收 起");
    }

    final void expand() {
        // Restores the two-line clip with the down arrow and a show-more label, the reverse of
        // collapse.
        memoView.setMaxLines(2);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.order_icon_public_arrow_down_a);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        moreButton.setCompoundDrawables(drawable, null, null, null);
        moreButton.setText("展开更多");
    }

    public static class MemoHolderFactory implements ICellHolderFactory<MemoHolder> {

        @Override
        public MemoHolder create(Context activity) {
            return new MemoHolder(activity);
        }
    }
}
