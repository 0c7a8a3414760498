// Stand-in for the UI kit's recycler view (com.taobao.uikit.feature.view): a RecyclerView that keeps features and
// shows header views before the adapter's items and footer views after them.
package com.taobao.uikit.feature.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.uikit.feature.features.AbsFeature;

import java.util.ArrayList;
import java.util.List;

public class TRecyclerView extends RecyclerView {
    private final List<AbsFeature<? super RecyclerView>> features = new ArrayList<>();
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private Adapter innerAdapter;
    private OnItemClickListener onItemClickListener;

    /** Told of an item's click. */
    public interface OnItemClickListener {
    }

    public TRecyclerView(Context context) {
        super(context);
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean addFeature(AbsFeature<? super RecyclerView> feature) {
        if (feature == null || features.contains(feature)) {
            return false;
        }
        feature.setHost(this);
        return features.add(feature);
    }

    public <T extends AbsFeature<? super RecyclerView>> T findFeature(Class<T> featureClass) {
        for (AbsFeature<? super RecyclerView> feature : features) {
            if (featureClass.isInstance(feature)) {
                return featureClass.cast(feature);
            }
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Shows the view before the items (once). */
    public void addHeaderView(View view) {
        if (view != null && !headerViews.contains(view)) {
            headerViews.add(view);
            notifyWrapper();
        }
    }

    /** Shows the view after the items (once). */
    public void addFooterView(View view) {
        if (view != null && !footerViews.contains(view)) {
            footerViews.add(view);
            notifyWrapper();
        }
    }

    public boolean removeFooterView(View view) {
        boolean removed = footerViews.remove(view);
        if (removed) {
            notifyWrapper();
        }
        return removed;
    }

    /** The number of the caller's items (footers aside). */
    public int getItemCount() {
        return innerAdapter == null ? 0 : innerAdapter.getItemCount();
    }

    /** The caller's adapter (the footers are added around it). */
    @Override
    public Adapter getAdapter() {
        return innerAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        innerAdapter = adapter;
        super.setAdapter(adapter == null ? null : new FrameAdapter(adapter));
    }

    private void notifyWrapper() {
        Adapter wrapper = super.getAdapter();
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    /** One row a header view, the caller's items, then one row a footer view. */
    private class FrameAdapter extends Adapter<ViewHolder> {
        private static final int FRAME_TYPE = Integer.MIN_VALUE;
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        FrameAdapter(Adapter adapter) {
            inner = adapter;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(headerViews.size() + start, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(headerViews.size() + start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(headerViews.size() + start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + footerViews.size();
        }

        /** The header or footer view shown at the position, or null for one of the caller's items. */
        private View frameView(int position) {
            if (position < headerViews.size()) {
                return headerViews.get(position);
            }
            int footer = position - headerViews.size() - inner.getItemCount();
            return footer >= 0 ? footerViews.get(footer) : null;
        }

        @Override
        public int getItemViewType(int position) {
            return frameView(position) != null ? FRAME_TYPE : inner.getItemViewType(position - headerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FRAME_TYPE) {
                FrameLayout holderView = new FrameLayout(parent.getContext());
                holderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(holderView) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            View frame = frameView(position);
            if (frame == null) {
                inner.onBindViewHolder(holder, position - headerViews.size());
                return;
            }
            FrameLayout holderView = (FrameLayout) holder.itemView;
            holderView.removeAllViews();
            if (frame.getParent() instanceof ViewGroup) {
                ((ViewGroup) frame.getParent()).removeView(frame);
            }
            holderView.addView(frame);
        }
    }
}
