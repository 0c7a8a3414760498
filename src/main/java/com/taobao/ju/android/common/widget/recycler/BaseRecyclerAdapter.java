/*
 * Adapter that reads items from a RecyclerDataMap and resolves each item's layout through a
 * pluggable ViewTypeSelector. getItemViewType asks the selector for a ViewType and registers it,
 * so onCreateViewHolder can later inflate its layout and build its holder from the type id alone.
 * Every holder that gets bound is kept in a set that receives the host's lifecycle calls and the
 * grid's scroll-state changes until onDestroy empties it.
 */
package com.taobao.ju.android.common.widget.recycler;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.sdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

	/**
	 * View types registered so far, keyed by type id; filled lazily as items are typed.
	 */
	private Map<Integer, ViewType> mViewTypes = new HashMap<Integer, ViewType>();
	/**
	 * Every holder bound at least once; recycling does not remove a holder, only onDestroy clears
	 * the set.
	 */
	private Set<BaseViewHolder> mViewHolders = new HashSet<BaseViewHolder>();
	private RecyclerDataMap mRecyclerDataMap = null;
	private final Context mContext;
	private final LayoutInflater mLayoutInflater;
	private ViewTypeSelector mViewTypeSelector = null;
    /**
     * Last scroll state from the grid, 0 meaning idle; copied into each holder on bind.
     */
    private int mScrollState = 0;

	public BaseRecyclerAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	public void setDataMap(RecyclerDataMap map) {
		mRecyclerDataMap = map;
	}

	/**
	 * Returns null and logs an error when the type id was never registered, e.g. when no selector
	 * is set and getItemViewType fell back to the default type.
	 */
	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewType type = mViewTypes.get(viewType);
        BaseViewHolder holder = null;
        if (type != null) {
            View view = mLayoutInflater.inflate(type.getLayoutId(), parent, false);
            holder = type.getViewHolder(mContext, parent, view);
        } else {
            Logger.e("list", "未注册相应的viewtype");
        }
		return holder;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
        RecyclerDataMap.ItemInfo info = getItem(position);
        // Positions without item info are left unbound and untracked.
        if (info != null) {
            mViewHolders.add(holder);
            // The holder learns the current scroll state before bind, which decides whether it
            // reports itself idle at once.
            holder.mScrollState = mScrollState;
            holder.bind(info.object, position, info, getExtralBundle());
        }
	}

    /**
     * Registering here works because RecyclerView asks for the type id before it creates a holder
     * of that type. With no selector, or when it returns null, RecyclerView's default type is
     * used.
     */
    @Override
    public int getItemViewType(int position) {
        RecyclerDataMap.ItemInfo info = getItem(position);
        if (mViewTypeSelector != null) {
            ViewType type = mViewTypeSelector.getViewType(info.object);
            if (type != null) {
                registerViewType(type);
                return type.getType();
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Number of grid columns an item takes, read from its ViewType; 1 when there is no selector,
     * no item info or no type.
     */
    public int getItemSpan(int position) {
        RecyclerDataMap.ItemInfo info = getItem(position);
        if (mViewTypeSelector != null && info != null) {
            ViewType type = mViewTypeSelector.getViewType(info.object);
            if (type != null) {
                return type.getSpane();
            }
        }
        return 1;
    }

    /**
     * Requires setDataMap to have been called; only getItemCount allows a missing map.
     */
    public RecyclerDataMap.ItemInfo getItem(int posotion) {
        return mRecyclerDataMap.getItem(posotion);
    }

	@Override
	public int getItemCount() {
        return mRecyclerDataMap == null ? 0 : mRecyclerDataMap.getDataSize();
	}

	public void registerViewType(ViewType viewType) {
		mViewTypes.put(viewType.getType(), viewType);
	}

    public void setViewTypeSelector(ViewTypeSelector viewTypeSelector) {
        mViewTypeSelector = viewTypeSelector;
    }

    public ViewTypeSelector getViewTypeSelector() {
        return mViewTypeSelector;
    }

	/**
	 * Returns a copy, so callers can iterate it while further holders are bound.
	 */
	public List<BaseViewHolder> getViewHoldes() {
		List<BaseViewHolder> holder = new ArrayList<BaseViewHolder>();
		holder.addAll(mViewHolders);
		return holder;
	}

	public void onResume() {
        if (mViewHolders != null) {
            for (BaseViewHolder holder : mViewHolders) {
                holder.onResume();
            }
        }
	}

	public void onStop() {
        if (mViewHolders != null) {
            for (BaseViewHolder holder : mViewHolders) {
                holder.onStop();
            }
        }
	}

	public void onPause() {
        if (mViewHolders != null) {
            for (BaseViewHolder holder : mViewHolders) {
                holder.onPause();
            }
        }
	}

	/**
	 * Destroys every tracked holder and forgets them; holders bound afterwards are tracked again.
	 */
	public void onDestroy() {
        if (mViewHolders != null) {
            for (BaseViewHolder holder : mViewHolders) {
                holder.onDestroy();
            }
            mViewHolders.clear();
        }
	}

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }

    /**
     * Stores the state for holders bound later and forwards it to all tracked ones.
     */
    public void onScrollStateChanged(int state) {
        mScrollState = state;
        if (mViewHolders != null) {
            for (BaseViewHolder holder : mViewHolders) {
                holder.onScrollStateChanged(state);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow(holder.itemView);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow(holder.itemView);
    }

    /**
     * Extra data passed to every bind; null here, so subclasses must override to supply one.
     */
    public Bundle getExtralBundle() {
        return null;
    }
}
