/*
 * The main adapter for a list of ResultItem rows; each row's guideType selects an item adapter
 * class registered with registerItemAdapterWithType. onCreateViewHolder creates that class by
 * reflection with the parent's Context, gives it the TrigerServiceManager set through
 * setServiceManager and wraps its view in a BaseViewHolder. A ResultItemAdapter is used instead
 * when the type is unregistered or construction fails. The adapter also keeps a static
 * EdgeComputerSortManager and forwards scroll state and clicks to it.
 */
package com.tmall.wireless.module.search.xbase.adapter.recyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tmall.wireless.module.search.adapter.JuDaiAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.edgecomputer.EdgeComputerSortManager;
import com.tmall.wireless.module.search.ui.TMSearchResultQuickReturnList;
import com.tmall.wireless.module.search.xbase.adapter.TrigerServiceManager;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.recyclerview.adapter.ResultItemAdapter;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.recyclerview.holder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜索结果列表的adapter，按类型通过反射创建item adapter
 */

public class TMSearchTRecyclerViewAdapter<T extends ResultItem> extends RecyclerView.Adapter<BaseViewHolder> {

    //项目列表
    public ArrayList<ResultItem> dataList;
    private TrigerServiceManager mManager;
    /**
     * Item adapter classes keyed by view type; each must declare a constructor that takes only a
     * Context, because that is the one looked up by reflection.
     */
    private Map<Integer, Class<? extends BaseItemAdapter>> itemAdapterMap = new HashMap<>();
    /**
     * This field is static and shared by all instances, so constructing a new adapter destroys the
     * manager made by the previous one and replaces it.
     */
    private static EdgeComputerSortManager searchSortMgr;

    public TMSearchTRecyclerViewAdapter(ArrayList<ResultItem> datalist) {
        this.dataList = datalist;
        if(searchSortMgr != null){
            searchSortMgr.destroy();
        }
        searchSortMgr = new EdgeComputerSortManager(this);

        // The list reference passed to this constructor is handed to the JuDaiAdapter when the
        // loader returns one.
        JuDaiAdapter juDaiAdapter = AdapterFactoryLoader.getAdapter(JuDaiAdapter.class);
        if(juDaiAdapter!=null){
            juDaiAdapter.setSearchResultData(dataList);
        }
    }

    public void registerItemAdapterWithType(int type, Class<? extends BaseItemAdapter> itemAdapter2) {
        this.itemAdapterMap.put(type, itemAdapter2);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        Class<? extends BaseItemAdapter> clazz = itemAdapterMap.get(type);
        if (clazz != null) {
            try {
                Constructor modelCon = clazz.getDeclaredConstructor(Context.class);
                modelCon.setAccessible(true);// 对私有的构造函数进行访问，一定要加上这一句话。

                BaseItemAdapter itemAdapter2 = (BaseItemAdapter) modelCon.newInstance(parent.getContext());
                // mManager stays null until setServiceManager is called, so holders created before
                // that call get a null manager.
                itemAdapter2.setServiceManager(mManager);

                return new BaseViewHolder(itemAdapter2.createView(parent), itemAdapter2);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Reached when the type is unregistered or one of the four reflection exceptions was
        // caught, so every view type still gets a holder.
        ResultItemAdapter resultItemAdapter = new ResultItemAdapter(parent.getContext());
        return new BaseViewHolder(resultItemAdapter.createView(parent), resultItemAdapter);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (dataList != null) {
            holder.bindData(dataList.get(position), position);

        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).guideType;
    }

    public void setServiceManager(TrigerServiceManager x) {
        mManager = x;
    }
    /**
     * Does nothing if the shared manager has been destroyed or the list view is null.
     */
    public void runTensorModel(TMSearchResultQuickReturnList view){
        if(searchSortMgr != null && view != null){
            searchSortMgr.runTensorModel(view.getScrollVisibleState());
        }
    }
    public void postClickDataToEdgeComputer(SearchItemDO searchItemDO){
        if(searchSortMgr != null){
            searchSortMgr.postClickDataToEdgeComputer(searchItemDO);
        }
    }
    /**
     * Destroys and clears the shared static manager, so runTensorModel and
     * postClickDataToEdgeComputer do nothing in every instance until another adapter is
     * constructed.
     */
    public  void ondestroy(){
        if(searchSortMgr != null) {
            searchSortMgr.destroy();
            searchSortMgr = null;
        }
    }

}
