/*
 * Contract for registering item adapters of a given type on the search recycler view adapter.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter;

import com.tmall.wireless.module.search.xbase.adapter.recyclerviewadapter.TMSearchTRecyclerViewAdapter;

public interface TMSearchItemAdapterManagerInterface {
    void registerItemAdapter(TMSearchTRecyclerViewAdapter adapter, int type);
}
