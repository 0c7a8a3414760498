/*
 * Supplies list rows made of order cells followed by recommendation rows. Positions below the cell
 * list size are order cells, and later positions are passed to the recommendation data. When cell
 * caching is enabled, the first getView call without a recycled view builds and binds a holder for
 * every order cell, keyed by position and view type. Later calls take holders out of that cache
 * before creating new ones. Each order-cell row stores its holder in the view tag, and that tag is
 * how a recycled view gets rebound.
 */
package com.taobao.order.detail.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.render.DynamicCellHolderIndex;
import com.taobao.android.order.kit.render.ICellHolderIndex;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsRecommendAdapter;
import com.taobao.order.common.RecommendHelper;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailAdapter extends AbsRecommendAdapter {
    private Context mContext;
    
    //创建缓存，用来缓存所有的OrderCell中的holder中的view
    private boolean mIsFristCreated = false;
    private boolean mIsCreateCellCache;
    /**
     * Keys have the form "position_viewType". Entries are removed when they are handed out, so
     * each cached holder is used at most once.
     */
    private Map<String,CellViewHolder> mCacheHolder = new HashMap<String,CellViewHolder>();
    
    public OrderDetailAdapter(String nameSpace){
    	super(nameSpace);
    }

    public OrderDetailAdapter(Context context, String nameSpace) {
        super(nameSpace);
        mContext = context;
        // Caching can only be switched on through the constructors that take a context. The
        // one-argument constructor leaves it false.
        mIsCreateCellCache = RecommendHelper.isCreateCellCache();
    }
    
    public OrderDetailAdapter(Context context, String nameSpace,ICellHolderIndex viewHolderIndex) {
        this(context,nameSpace);
        // A null index keeps whatever index the parent constructor already set.
        if (viewHolderIndex != null) {
			mViewHolderIndex = viewHolderIndex;
		}
    }

    @Override
    public int getCount() {
        if (mCellList != null) {
            int size = mCellList.size();
            // For example, 4 cells plus recommendation data of size 6 give 10 rows, while with no
            // recommendation data there are only 4.
            size += (null == mRecommendData)?0:mRecommendData.getSize();
            return size;
        } else {
            return 0;
        }
    }

    @Override
    public OrderCell getItem(int position) {
        return mCellList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(position < mCellList.size()){
            CellViewHolder holder = null;
            if(convertView == null){
            	// The cache loop runs only once per adapter, before the first holder lookup, so
            	// the cache is filled before it is read.
            	createCellCache(parent);
                holder = getCellCache(position);
                if (holder == null) {
					holder = getViewHolder(position, parent.getContext());
                    if(holder != null){
                        convertView = holder.makeView(parent);
                    }
				} else {
					convertView = holder.getContentView();
				}
                if(convertView != null){
                    convertView.setTag(holder);
                } else {
                    // Dropping the holder here means bindData is not called when there is no view
                    // for it.
                    holder = null;
                }
            }else{
            	// This relies on every order-cell view created above carrying its holder as its
            	// tag. The empty placeholder view has a null tag, so nothing is bound to it.
            	holder = (CellViewHolder) convertView.getTag();
            }
            if(holder != null){
            	holder.setEventNameSpace(mNameSpace);
                holder.bindData(mCellList.get(position));
            }
            
            if(convertView == null){
            	// Returns an empty view so the list never receives null.
            	convertView = new View(parent.getContext());
            }
            return convertView;
        }else{
            // For example, with 4 cells, position 5 becomes recommendation index 1.
            int position2 = position - mCellList.size();
            return mRecommendData.getRecommendView(position2,convertView,parent);
        }

    }
    
    /**
     * 解析所有已写的OrderCell，根据其getType()返回的typeID和position（例如有五个赞一样，那么这五个不能复用View）
     * 创建五个View并缓存起来
     */
    private void createCellCache(ViewGroup parent){
    	if (!mIsCreateCellCache || mIsFristCreated) {
			return;
		}
    	for (int i = 0; i < getOrderCellSize(); i++) {
			String key = generateCellKey(i, getItemViewType(i));
			//如果缓存没有在创建view添加到缓存
			if (!mCacheHolder.containsKey(key)) {
				CellViewHolder cellHolder = getViewHolder(i,mContext);
				if (cellHolder != null) {
					// The holder is inflated against the real parent but with the adapter's stored
					// context, and it is bound right away so it is ready when getCellCache hands
					// it out.
					cellHolder.makeView(parent);
					cellHolder.bindData(mCellList.get(i));
					mCacheHolder.put(key,cellHolder);
				}
			}
			
		}
    	mIsFristCreated = true;
    }
    
    private CellViewHolder getCellCache(int position){
    	if (!mIsCreateCellCache) {
			return null;
		}
    	String key = generateCellKey(position, getItemViewType(position));
    	// Removing the entry rather than reading it means a position whose view is later recycled
    	// never gets the same holder a second time.
    	return mCacheHolder.remove(key);
    }
    
    private String generateCellKey(int position,int viewType){
    	return position + "_" + viewType;
    }

    DynamicCellHolderIndex.CellHolderListener mCellHolderListener = new DynamicCellHolderIndex.CellHolderListener() {
		
		@Override
		public void onRefreshAdapter() {
			// Runs when the dynamic holder index asks for a refresh, and redraws all rows.
			notifyDataSetChanged();
			
		}
	};
	
}
