/*
 * Turns one section's filters, fetched items, load-more row or placeholder, and head into a flat
 * item list, and fetches further pages through Request.loadItems. buildItems caches that list and
 * rebuilds it only while dirty is set. checkRequest, refresh and setFilter change data and set
 * dirty, so the next getItemCount or getItem sees the change. loading and finished decide whether
 * another request may start, and the callback is told after each response.
 */
package com.taobao.ju.android.bulldozer.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.net.Request;
import com.taobao.ju.android.bulldozer.ui.SectionRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Section implements Serializable {
    public String spm;
    public String pagemode = "no"; // auto|click|no
    public String chordId;
    public JSONObject head; // 头部组件
    public JSONObject filters; // 可选的过滤选项
    public JSONObject args; // 网络请求的arguments
    public SectionItems data; // 一个section里面的数据:多个item，分页等
    public JSONObject selectFiler; // 当前选中的filter
    /**
     * dirty marks cachedItems as stale; it starts true so the first read builds the list.
     */
    boolean dirty = true;
    boolean loading;
    boolean finished;
    public JSONObject space;
    public JSONObject placeholder;
    public JSONObject loadmore;// 加载更多模板
    private List<Object> cachedItems = new ArrayList<>();

    /**
     * 将filters、items等转换成items列表
     */
    private List<Object> buildItems() {
        if (dirty) {
            cachedItems.clear();
            int size = 0;
            if (filters != null) {
                cachedItems.add(filters);
            }
            if (data != null && data.items != null) {
                size = data.items.size();
                cachedItems.addAll(data.items);
            }
            // size counts only fetched items, so while none have arrived and the section is not
            // finished, a placeholder is shown instead of a load-more row.
            if (size > 0 && !finished) {
                if (pagemode.equals("click")) {
                    cachedItems.add(new LoadModel("click", loadmore));
                } else if (pagemode.equals("auto")) {
                    if (size >= 10) {
                        // The flagged index ignores the filters entry, e.g. 25 items without
                        // filters flags index 15, the tenth from last, but with filters at index 0
                        // it flags the eleventh from last.
                        Object item = cachedItems.get(size - 10);
                        if (item instanceof JSONObject) {
                            ((JSONObject) item).put("_action", "autoLoadPreFetch");
                        }
                    }
                    cachedItems.add(new LoadModel("auto", loadmore));
                }
            } else if(!finished){
                // A placeholder without mixType is replaced by a default one that is 200 high;
                // either way it is tagged with _action checkRequest.
                if(placeholder == null || !placeholder.containsKey("mixType")){
                    placeholder = new JSONObject();
                    placeholder.put("mixType", "defaultPlaceholder");
                    placeholder.put("height", "200");
                }
                placeholder.put("_action", "checkRequest");
                cachedItems.add(placeholder);
            }
            // Every JSON item gets _spmC from spm and a 1-based _spmD, so filters, when present,
            // takes d1. The head is inserted after this loop so it keeps _spmD head.
            for(int i=0;i<cachedItems.size();i++){
                Object item = cachedItems.get(i);
                if(item instanceof JSONObject){
                    ((JSONObject)item).put("_spmC",spm);
                    ((JSONObject)item).put("_spmD","d"+(i+1));
                }
            }
            // The head is only added when something else is shown, so a finished section with no
            // items yields zero rows.
            if (!cachedItems.isEmpty()) {
                if (head != null) {
                    head.put("_isHead", "true");
                    head.put("_spmC",spm);
                    head.put("_spmD","head");
                    cachedItems.add(0, head);
                }
            }
            dirty = false;
        }
        return cachedItems;
    }

    public int getItemCount() {
        return buildItems().size();
    }

    public Object getItem(int position) {
        List<Object> items = buildItems();
        // A position past the end gives null instead of throwing.
        return position < items.size() ? items.get(position) : null;
    }

    /**
     * section需要拉取更多
     */
    public void checkRequest(final Context context,final SectionRecyclerView.RefreshCallback callback) {
        // 已经finished,或者已经请求中
        if (loading || finished) {
            return;
        }
        // 不使用分页，但是已经有数据了
        if (((pagemode.equals("no")) || TextUtils.isEmpty(pagemode)) && //
                data != null && data.items != null && !data.items.isEmpty()) {
            return;
        }
        // loading is set before the call so repeated calls are ignored until success or fail
        // clears it.
        loading = true;
        if (data == null) {
            data = new SectionItems();
        }
        // requestData captures the data object at request time; refresh and setFilter replace
        // data, so a late response to an older request is dropped in both success and fail.
        final SectionItems requestData = data;
        JSONObject arguments = new JSONObject();
        if (args != null) {
            for (String key : args.keySet()) {
                arguments.put(key, args.get(key));
            }
        }
        // Filter keys are copied after args, so they override args entries with the same key.
        if (selectFiler != null) {
            for (String key : selectFiler.keySet()) {
                arguments.put(key, selectFiler.get(key));
            }
        }
        if (pagemode.equals("auto") || pagemode.equals("click")) {
            // Paged modes ask for the next page, e.g. page 3 once currentPage is 2.
            arguments.put("page", data.currentPage + 1);
        }
        Request.loadItems(context, chordId, arguments, new Request.OnLoad<Request.ItemsResponse>() {

            @Override
            public void success(Request.ItemsResponse response) {
                if (requestData != data) {
                    return;
                }
                if (response != null) {
                    SectionItems newData = response.getItems();
                    // An empty page ends paging; otherwise items are appended and paging ends once
                    // currentPage reaches totalPage, e.g. page 5 of 5.
                    if (newData == null || newData.items == null || newData.items.isEmpty()) {
                        finished = true;
                    } else {
                        data.append(newData);
                        data.currentPage = newData.currentPage;
                        if (newData.currentPage >= newData.totalPage) {
                            finished = true;
                        }
                    }
                }
                // A null response skips the data update but still clears loading and notifies the
                // callback.
                loading = false;
                dirty = true;
                callback.refresh(true, dirty);

            }

            @Override
            public void fail() {
                if (requestData != data) {
                    return;
                }
                // A failure marks the section finished only when it has no items yet, so a failed
                // later page can be requested again.
                if (data == null || data.items == null || data.items.isEmpty()) {
                    finished = true;
                    dirty = true;
                }
                loading = false;
                callback.refresh(false, dirty);
            }
        });
    }

    /**
     * 刷新现有的模板
     */
    public void refresh() {
        // Replacing data with a new SectionItems also makes any request in flight be ignored on
        // return; unlike setFilter, this clears the selected filter.
        data = new SectionItems();
        finished = false;
        selectFiler = null;
        loading = false;
        dirty = true;
    }

    /**
     * 筛选现有的数据
     */
    public void setFilter(JSONObject filter) {
        data = new SectionItems();
        selectFiler = filter;
        loading = false;
        finished = false;
        dirty = true;
    }
}
