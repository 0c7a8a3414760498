/*
 * List adapter that shows order cells first and recommendation items after them, using the
 * inherited cell list, recommend data, holder index and event namespace. getView tags each row
 * view with its holder so recycled views reuse it, then binds the cell. With the cell-cache switch
 * on, the first getView without a convertView builds and binds holders for every cell at once,
 * keyed by position and view type, and later lookups take holders out of that cache.
 */
package com.taobao.order.detail.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.DynamicCellHolderIndex;
import com.taobao.android.order.kit.render.ICellHolderIndex;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsRecommendAdapter;
import com.taobao.order.common.OrderSwitchConfig;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailAdapter extends AbsRecommendAdapter{
	 private Context mContext;
	 /**
	  * Set once createCellCache has run, so the cache is filled only on the first pass.
	  */
	 private boolean  mIsFristCreated = false;
	 private  boolean mIsCreateCellCache;
	 private  Map<String,AbsHolder> mCacheHolder = new HashMap<String, AbsHolder>();
		/**
		 * Refreshes this whole adapter when its callback fires.
		 */
		DynamicCellHolderIndex.CellHolderListener mCellHolderListener =new AdapterRefreshListener(this);
    public OrderDetailAdapter(Context context,String eventNameSpace){
        super(eventNameSpace);
        mContext = context;
        mIsCreateCellCache = OrderSwitchConfig.isCreateCellCache();
       
    }
    
    /**
     * Leaves the context null and the cache switch false, so the cell cache stays off.
     */
    public OrderDetailAdapter(String eventNameSpace) {
		super(eventNameSpace);

	}

	public OrderDetailAdapter(Context context, String eventNameSpace,ICellHolderIndex holderIndex) {
		this(context, eventNameSpace);
		// A null index keeps the one the superclass set up.
		if(holderIndex != null){
			this.mViewHolderIndex = holderIndex;
		}
		
	}

	@Override
    public int getCount() {
    	// Recommend items are counted only when a cell list exists; for example 5 cells plus 3
    	// recommend items give 8.
    	int count = 0;
    	if(mCellList !=null){
    	    count+=mCellList.size();
            if(mRecommendData!=null){
                count+=mRecommendData.getSize();
            }
    	}
        return count;
    }

    @Override
    public OrderCell getItem(int i) {
        return mCellList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
    	
    	View view = convertView;
    	AbsHolder holder = null;
        // Positions past the cells go to recommend data: with 5 cells, position 7 asks for
        // recommend item 2.
        if (i<mCellList.size()) {
        	if (convertView != null) {
        		holder = (AbsHolder) view.getTag();
			}else {
				// Fills the cache on the first pass, then takes this position's pre-built holder
				// if one exists.
				createCellCache(viewGroup);
				holder = getCellCache(i);	
				if(holder == null){
	                holder = getViewHolder(i,viewGroup.getContext());
	                if(holder!=null){
	                	view = holder.makeView(viewGroup);
	                }
				}else{
					view = holder.getContentView();
				}
			}
            
            if(view!=null){
            	view.setTag(holder);
            }else{
            	// A holder without a view is dropped so it is neither tagged nor bound.
            	holder = null;
            }
            if(holder!=null){
                holder.setEventNameSpace(mNameSpace);
                holder.bindData(mCellList.get(i));
            }
            if(view == null){
        		// An empty placeholder keeps getView from returning null.
        		view = new View(viewGroup.getContext());
        	}
            
        }else {
			view = mRecommendData.getRecommendView(i-mCellList.size(),convertView,viewGroup);
		}
        return  view;
    }


	/**
	 * 
	 * 创建缓存，在绑定数据之前调用，把所有的holder缓存起来
	 * 
	 * 
	 */
	private void createCellCache(ViewGroup root) {
		if (!mIsCreateCellCache || mIsFristCreated) {
			return;
		}
		String key = null;
		AbsHolder absHolder = null;
		for (int i = 0;i < getOrderCellSize();i++) {
			key = generateCellKey(i, getItemViewType(i));
			if (mCacheHolder.containsKey(key)) {
				continue;
			}
			absHolder = getViewHolder(i,mContext);
			if(absHolder != null){
				absHolder.makeView(root);
				absHolder.bindData(mCellList.get(i));
				mCacheHolder.put(key, absHolder);
			}
		}
		mIsFristCreated = true;
	}
	
	/**
	 * 根据位置获取cell缓存的holder
	 */
	private AbsHolder getCellCache(int position) {
		if (!mIsCreateCellCache) {
			return null;
		}
		String key = null;
		key = generateCellKey(position, getItemViewType(position));
		// Removing rather than reading hands each cached holder out once; a later miss at the same
		// key falls back to a fresh holder.
		return mCacheHolder.remove(key);
	}

	private String generateCellKey(int position, int viewType) {

		// Position 3 with view type 2 gives the key "3_2".
		return new StringBuilder().append(position).append("_").append(viewType).toString();
	}
}
