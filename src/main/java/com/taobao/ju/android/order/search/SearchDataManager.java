/*
 * Builds and patches the item list shown by the search screen's SearchComponentAdapter. The list
 * is a header item (the SearchEmptyComponent kept in the historyComponent field) followed by the
 * history component from SearchHistoryManager. bindData builds the first list, and
 * updateHistoryData reshapes it when history changes. onDestroy clears the adapter and drops the
 * header.
 */
package com.taobao.ju.android.order.search;

import android.app.Activity;

import com.taobao.ju.android.order.search.adapter.SearchComponentAdapter;
import com.taobao.ju.android.order.search.history.SearchHistoryManager;
import com.taobao.ju.android.order.search.pojo.component.SearchBaseComponent;
import com.taobao.ju.android.order.search.pojo.component.SearchEmptyComponent;
import com.taobao.ju.android.order.search.pojo.component.SearchHistoryComponent;

import java.util.ArrayList;
import java.util.List;

public class SearchDataManager {

    private SearchComponentAdapter searchAdapter;
    /**
     * Despite its name this holds the header item. One instance is reused so updateHistoryData can
     * find it with indexOf.
     */
    private SearchEmptyComponent historyComponent;
    private Activity activity;

    public SearchDataManager(Activity activity){
        this.activity = activity;
        searchAdapter = new SearchComponentAdapter(activity);
        historyComponent = new SearchEmptyComponent();
    }

    public void onDestroy(){
        if(searchAdapter != null){
            searchAdapter.clearData();
        }
        historyComponent = null;
    }

    public void updateHistoryData() {
        // This local shadows the field, so this.historyComponent below means the header and
        // historyComponent means the fresh history.
        SearchHistoryComponent historyComponent = SearchHistoryManager.getInstance(activity).getSearchHistoryComponent();
        List<SearchBaseComponent> removeHistory = new ArrayList<SearchBaseComponent>();
        // With no history left, every history item and every header item is removed, leaving no
        // history section.
        if(historyComponent == null) {
            for(int index = 0; index < searchAdapter.getDatas().size(); ++index){
                SearchBaseComponent component = searchAdapter.getDatas().get(index);
                if(component instanceof SearchHistoryComponent || component instanceof SearchEmptyComponent){
                    removeHistory.add(component);
                }
            }

            searchAdapter.removeData(removeHistory);
        }else{
            // Any older history component is removed first. The header is added only if it is not
            // already present, while the fresh history component is always added right after the
            // header, so an empty list becomes [header, history].
            for(int index = 0; index < searchAdapter.getDatas().size(); ++index){
                SearchBaseComponent component = searchAdapter.getDatas().get(index);
                if(component instanceof SearchHistoryComponent){
                    removeHistory.add(component);
                }
            }
            searchAdapter.removeData(removeHistory);
            removeHistory = new ArrayList<SearchBaseComponent>();
            // Example: [header, oldHistory] loses oldHistory and becomes [header], so position is
            // 0 and only the new history is inserted at 1, giving [header, newHistory].
            int position = searchAdapter.getDatas().indexOf(this.historyComponent);
            if(position < 0){
                removeHistory.add(this.historyComponent);
            }
            removeHistory.add(historyComponent);
            searchAdapter.addData(removeHistory, position + 1);
        }
    }

    public void initView(){
        searchAdapter.makeView();
    }

    public void bindData(){
        searchAdapter.bindData(buildDisplayList());
    }

    private List<SearchBaseComponent> buildDisplayList(){
        List<SearchBaseComponent> components = new ArrayList<SearchBaseComponent>();

        SearchHistoryComponent history = SearchHistoryManager.getInstance(activity).getSearchHistoryComponent();
        // Header and history are added together, only when history has at least one key. Otherwise
        // the first list is empty.
        if(history != null && history.searchKeys != null && !history.searchKeys.isEmpty()){
            components.add(historyComponent);
            components.add(history);
        }

        return components;
    }
}
