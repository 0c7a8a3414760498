// Stand-in for the cart kit's list adapter (com.alibaba.android.cart.kit.core.container.ContainerRecyclerAdapterWrapper):
// the header containers' rows, then the cart's rows (a view holder from the engine's index a component class; a row
// with none is left empty), then the footer containers' rows.
package com.alibaba.android.cart.kit.core.container;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.ICartAdapter;
import com.alibaba.android.cart.kit.core.IViewHolderIndexer;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import java.util.ArrayList;
import java.util.List;

public class ContainerRecyclerAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ICartAdapter {

    private static final int CONTAINER_TYPE = -1000000;
    private static final int EMPTY_TYPE = -1;

    private final BaseCartCore<?, ?> engine;
    private final ContainerManager manager;
    private List<CartComponent> data = new ArrayList<CartComponent>();

    public ContainerRecyclerAdapterWrapper(BaseCartCore<?, ?> engine, ContainerManager manager) {
        this.engine = engine;
        this.manager = manager;
        manager.setChangeListener(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setData(List<CartComponent> data) {
        this.data = data == null ? new ArrayList<CartComponent>() : data;
        notifyDataSetChanged();
    }

    public CartComponent getItem(int bodyPosition) {
        return data.get(bodyPosition);
    }

    public int getBodyCount() {
        return data.size();
    }

    /** Which container holds the position, and the row within it; null for a cart row. */
    private Object[] locate(int position) {
        for (a container : manager.headers()) {
            int count = ContainerManager.count(container);
            if (position < count) {
                return new Object[]{container, position};
            }
            position -= count;
        }
        position -= data.size();
        if (position < 0) {
            return null;
        }
        for (a container : manager.footers()) {
            int count = ContainerManager.count(container);
            if (position < count) {
                return new Object[]{container, position};
            }
            position -= count;
        }
        return null;
    }

    private int headerCount() {
        int count = 0;
        for (a container : manager.headers()) {
            count += ContainerManager.count(container);
        }
        return count;
    }

    @Override
    public int getItemCount() {
        int count = data.size();
        for (a container : manager.headers()) {
            count += ContainerManager.count(container);
        }
        for (a container : manager.footers()) {
            count += ContainerManager.count(container);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Object[] at = locate(position);
        if (at != null) {
            // Container rows are made for their place: one type a position.
            return CONTAINER_TYPE + position;
        }
        IViewHolderIndexer indexer = engine.getService(IViewHolderIndexer.class);
        int type = indexer == null ? -1 : indexer.type(data.get(position - headerCount()).getClass());
        return type < 0 ? EMPTY_TYPE : type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= CONTAINER_TYPE && viewType < EMPTY_TYPE) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(frame, null);
        }
        IViewHolderIndexer indexer = engine.getService(IViewHolderIndexer.class);
        ViewHolder holder = viewType == EMPTY_TYPE || indexer == null ? null : indexer.create(viewType, engine, parent);
        View view = holder == null ? null : holder.createView(parent);
        if (view == null) {
            view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            holder = null;
        }
        return new Holder(view, holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object[] at = locate(position);
        Holder holder = (Holder) viewHolder;
        if (at != null) {
            a container = (a) at[0];
            FrameLayout frame = (FrameLayout) holder.itemView;
            int row = (Integer) at[1];
            // The frame may come from another container or kind of row, as the rows before it change.
            String kind = System.identityHashCode(container) + ":" + container.getItemViewType(row);
            View child = frame.getChildCount() == 0 || !kind.equals(frame.getTag()) ? null : frame.getChildAt(0);
            if (child == null) {
                frame.removeAllViews();
                child = container.onCreateView(frame, row);
                frame.addView(child);
                frame.setTag(kind);
            }
            container.onBindView(child, row);
        } else if (holder.cartHolder != null) {
            holder.cartHolder.bind(data.get(position - headerCount()));
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ViewHolder cartHolder;

        Holder(View itemView, ViewHolder cartHolder) {
            super(itemView);
            this.cartHolder = cartHolder;
        }
    }
}
