// Stand-in for the rate module's tag layout (com.taobao.ugc.rate.widget, not in the tree): shows a TagAdapter's
// views in a flow layout; a tap toggles a tag's selection, at most maxSelectCount at a time (a tap past it reports
// the limit to the click listener and changes nothing); each change reports the selected positions.
package com.taobao.ugc.rate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        /** result: the selection limit when a tap would pass it, else 0. */
        boolean onTagClick(View view, int position, FlowLayout parent, int result);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet, int selectCount);
    }

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    @Override
    public void onChanged() {
        removeAllViews();
        selected.clear();
        selected.addAll(adapter.getPreCheckedList());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View view = adapter.getView(this, i, adapter.getItem(i));
            if (view instanceof Checkable) {
                ((Checkable) view).setChecked(selected.contains(i));
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tap(view, position);
                }
            });
            addView(view);
        }
    }

    private void tap(View view, int position) {
        if (!selected.contains(position) && maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(view, position, this, maxSelectCount);
            }
            return;
        }
        if (!selected.remove(position)) {
            selected.add(position);
        }
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(selected.contains(position));
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this, 0);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected), selected.size());
        }
    }
}
