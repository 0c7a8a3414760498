/*
 * Base adapter for the description lists that paints alternating background colors on whole grid
 * rows, where a row is spanCount consecutive positions; the subclasses shown call
 * super.onBindViewHolder before binding their own content.
 */
package com.taobao.android.detail.kit.view.adapter.desc;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class AbsRecyclerViewAdapter extends RecyclerView.Adapter {

    protected Context mContext;
    protected final int SINGULAR_BACKGROUND_COLOR;  //单行时的背景颜色值
    protected final int DUAL_BACKGROUND_COLOR;      //双行时的背景颜色值
    protected int spanCount = 1;

    /**
     * Package-private, so subclasses must be in this package; both colors are read here, so the
     * context must be non-null.
     */
    AbsRecyclerViewAdapter(Context context) {
        mContext = context;
        SINGULAR_BACKGROUND_COLOR = mContext.getResources().getColor(R.color.detail_desc_normal_background);
        DUAL_BACKGROUND_COLOR = mContext.getResources().getColor(R.color.detail_desc_measure_background_color);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (spanCount > 0) {
            // Row index is i / spanCount and even rows get DUAL_BACKGROUND_COLOR: with spanCount
            // 3, positions 0-2 take DUAL, 3-5 SINGULAR, 6-8 DUAL; a spanCount of zero or less
            // leaves backgrounds untouched.
            if ((i / spanCount) % 2 == 0) {
                viewHolder.itemView.setBackgroundColor(DUAL_BACKGROUND_COLOR);
            } else {
                viewHolder.itemView.setBackgroundColor(SINGULAR_BACKGROUND_COLOR);
            }
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Does not notify; the new span applies on the next bind.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

}
