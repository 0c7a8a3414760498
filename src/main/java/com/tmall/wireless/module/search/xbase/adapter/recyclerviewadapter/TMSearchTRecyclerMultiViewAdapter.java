/*
 * A RecyclerView adapter whose rows come from the dataList of a SearchDataServiceModel. Each row's
 * guideType selects a prototype item adapter registered with registerItemAdapterWithType, and
 * registration has to happen before the list creates holders. onCreateViewHolder clones that
 * prototype, builds the view from the clone and wraps both in a BaseViewHolder, which then binds
 * the row's ResultItem.
 */
package com.tmall.wireless.module.search.xbase.adapter.recyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xmodel.base.SearchDataServiceModel;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.recyclerview.holder.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 按类型克隆已注册的item adapter来创建ViewHolder的adapter
 */
@Deprecated
public class TMSearchTRecyclerMultiViewAdapter<T extends ResultItem> extends RecyclerView.Adapter<BaseViewHolder> {

    //项目列表
    private SearchDataServiceModel<ResultItem> searchBusiness;
    /**
     * Prototype item adapters keyed by view type; holders get clones of them and never the
     * registered instances themselves.
     */
    private Map<Integer, BaseItemAdapter> itemAdapterMap = new HashMap<>();

    public TMSearchTRecyclerMultiViewAdapter(SearchDataServiceModel model) {
        this.searchBusiness = model;
        itemAdapterMap = new HashMap<>();
    }

    public void registerItemAdapterWithType(int type, BaseItemAdapter itemAdapter2) {
        this.itemAdapterMap.put(type, itemAdapter2);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        BaseViewHolder baseViewHolder = null;
        if (itemAdapterMap.containsKey(type)) {
            BaseItemAdapter itemAdapter2 = itemAdapterMap.get(type);
            // Cloning gives each holder its own adapter object instead of one instance shared by
            // every holder of that type.
            itemAdapter2 = (BaseItemAdapter) itemAdapter2.clone();
            baseViewHolder = new BaseViewHolder(itemAdapter2.createView(parent), itemAdapter2);

        }

        return baseViewHolder;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A missing model or list leaves the holder unbound.
        if (searchBusiness != null && searchBusiness.dataList != null) {
            holder.bindData(searchBusiness.dataList.get(position), position);

        }
    }

    @Override
    public int getItemCount() {
        // A null model or list counts as zero rows.
        return searchBusiness != null && searchBusiness.dataList != null ? searchBusiness.dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // guideType is the key that onCreateViewHolder uses to find the registered prototype.
        return searchBusiness.dataList.get(position).guideType;
    }

}
