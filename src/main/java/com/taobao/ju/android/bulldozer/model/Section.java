/*
 * Holds one section's configuration and its paged items, and turns them into the flat list a list
 * view binds to. checkRequest fetches the next page through Request.loadItems, appends it to data
 * and marks the list dirty. getList then rebuilds the list once, adding a filter row, a load-more
 * model or a placeholder, tracking fields and an optional head, and caches it until dirty is set
 * again. The loading and reachedEnd flags gate further requests. refresh() and setFilter() reset
 * paging and cancel a running request so that its late callbacks are ignored.
 */
package com.taobao.ju.android.bulldozer.model;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.ContextInfoHelper;
import com.taobao.ju.android.bulldozer.net.Request;
import com.taobao.ju.android.bulldozer.plugin.DaXuanFengUtils;
import com.taobao.ju.android.bulldozer.ui.SectionRecyclerView;
import com.ut.mini.UTAnalytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * model for each section
 */
public class Section implements Serializable {
    /**
     * Sent as the request id when this section's items are loaded.
     */
    public String chordId;
    public JSONObject args;
    /**
     * Current filter values; buildParams copies them over args, and refresh() clears them.
     */
    public JSONObject selectFiler;
    public JSONObject loadmore;
    public JSONObject placeholder;
    public JSONObject space;
    public JSONObject filters;
    /**
     * from request
     */
    public SectionItems data;

    /**
     * 页面是否会拉取更多数据<br/>
     * no或为空: 不拉取<br/>
     * val=auto:自动拉取<br/>
     * val="click":点击拉取<br/>
     */
    public String pagemode = "no";

    /**
     * 是否需要重新组装list
     */
    private boolean dirty = true;

    /**
     * List-data as a part of data-binding.
     */
    private List<Object> list = new ArrayList<>();

    /**
     * Convert data to data-binding list if `dirty` and return the list
     *
     * @return the data-binding list converted from data
     */
    public List<Object> getList() {
        // Rebuilds only when dirty; otherwise the list cached by the last build is returned as is.
        if (dirty) {
            list.clear();
            if (filters != null) {
                filters.put("_role", "filter");
                list.add(filters);
            }
            //根据 _action "deleteSelf、replaceSelf、appendSelf" 处理条目
            if (data != null && data.items != null) {
                // Walks backward so that removals and insertions at i or i+1 do not shift the
                // indices of items not yet visited.
                for (int i = data.items.size() - 1; i >= 0; i--) {
                    JSONObject jsonObject = data.items.get(i);
                    if (jsonObject == null || !jsonObject.containsKey("_action")) {
                        continue;
                    }
                    String value = jsonObject.getString("_action");
                    if (TextUtils.equals(value, "deleteSelf")) {
                        // Removes the item from data.items itself, so it is also gone for every
                        // later rebuild.
                        data.items.remove(jsonObject);
                    } else if (TextUtils.equals(value, "replaceSelf")) {
                        //用 _replace 的内容替换自身
                        if (jsonObject.containsKey("_replace")) {
                            JSONObject object = null;
                            try {
                                object = jsonObject.getJSONObject("_replace");
                            } catch (Exception e) {
                            }
                            if (object != null) {
                                data.items.remove(jsonObject);
                                // The replacement takes position i; because the loop moves on to
                                // i-1, it is not processed in this pass.
                                data.items.add(i, object);
                            }
                        }
                    } else if (TextUtils.equals(value, "appendSelf")) {
                        if (jsonObject.containsKey("_append")) {
                            JSONObject object = null;
                            try {
                                object = jsonObject.getJSONObject("_append");
                            } catch (Exception e) {
                            }
                            if (object != null) {
                                // The appended object sits at i+1, behind the backward walk, so it
                                // is not processed in this pass.
                                data.items.add(i + 1, object);
                            }
                            // Dropping _append makes later rebuilds skip this item, so the object
                            // is appended only once.
                            jsonObject.put("_appended", true);
                            jsonObject.remove("_append");
                        }
                    }
                }
            }
            // count covers the data items only, not the filter row.
            int count = 0;
            if (data != null && data.items != null) {
                count = data.items.size();
                list.addAll(data.items);
            }
            // 获取是否自动拉取下一页数据
            if (count > 0 && !reachedEnd) {
                if (pagemode.equals("click")) { // 点击
                    list.add(loadModelFor("click"));
                } else if (pagemode.equals("auto")) { // 自动
                    // Example: with 25 items and no filter row, list index 15 is the tenth item
                    // from the end; it gets _action autoLoadPreFetch, which overwrites any _action
                    // it had.
                    if (count >= 10) {
                        Object beTrim = list.get(count - 10);
                        if (beTrim instanceof JSONObject) {
                            ((JSONObject) beTrim).put("_action", "autoLoadPreFetch");
                        }
                    }
                    list.add(loadModelFor("auto"));
                }
            } else if (!reachedEnd) {
                // A placeholder that is missing or lacks mixType is replaced by a default
                // placeholder of height 200.
                if (placeholder == null ||
                        !placeholder.containsKey("mixType")) {
                    placeholder = new JSONObject();
                    placeholder.put("mixType", "defaultPlaceholder");
                    placeholder.put("height", "200");
                }
                placeholder.put("_action", "checkRequest");
                placeholder.put("_role", "holder");
                list.add(placeholder);
            }
            // Numbers each JSONObject by its 1-based position, counting the filter row; the
            // LoadModel entry is skipped but still takes a position. Example: filter, A, B gives
            // d1, d2, d3.
            for (int i = 0; i < list.size(); i++) {
                Object o = list.get(i);
                if (o instanceof JSONObject) {
                    ((JSONObject) o).put("_spmC", spm);
                    ((JSONObject) o).put("_spmD", "d" + (i + 1));
                }
            }
            // The head is inserted after numbering and only into a non-empty list, with the fixed
            // _spmD value head.
            if (list.isEmpty() == false) {
                if (head != null) {
                    head.put("_isHead", "true");
                    head.put("_spmC", spm);
                    head.put("_spmD", "head");
                    list.add(0, head);
                }
            }
            dirty = false;
        }
        return list;
    }

    public JSONObject head;
    /**
     * Kept so that refresh() and setFilter() can cancel it; cancel only sets a flag, and the
     * network call still completes.
     */
    private CancelableRequest request;
    public String spm;
    private boolean loading;
    private boolean reachedEnd;

    /**
     * Check request
     *
     * @param context
     * @param callback
     */
    public void checkRequest(final Context context, final SectionRecyclerView.RefreshCallback callback) {
        // Returns early when a load is running or paging has ended. It also returns when pagemode
        // is no or empty and items already exist, so that mode loads at most once.
        if (loading || reachedEnd || (pagemode.equals("no") || TextUtils.isEmpty(pagemode)) && data != null
                && data.items != null && !data.items.isEmpty()) {
            return;
        }
        loading = true;
        // data must exist before buildParams reads data.currentPage.
        if (data == null) {
            data = new SectionItems();
        }
        request = new CancelableRequest() {
            @Override
            public void success(Request.ItemsResponse result) {
                // The response of a cancelled request is dropped, leaving loading and data as
                // refresh() or setFilter() set them.
                if (isCanceled)
                    return;
                try {
                    if (result != null) {
                        SectionItems items = result.getItems();
                        DaXuanFengUtils.filterSectionItems(context, items);
                        JSONObject popup = items.popup;
                        // A popup in the response is forwarded as a local broadcast that carries
                        // the page name and the popup JSON.
                        if (popup != null) {
                            Intent intent = new Intent();
                            intent.setAction("com.taobao.ju.bulldozer.showPopup");
                            intent.putExtra("pageName", ContextInfoHelper.getPageName(context));
                            intent.putExtra("json", popup.toJSONString());
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                        // An empty page ends paging; otherwise reachedEnd is set once currentPage
                        // reaches totalPage, for example page 3 of 3.
                        if (items.items == null || items.items.isEmpty()) {
                            reachedEnd = true;
                        } else {
                            data.append(items);
                            data.currentPage = items.currentPage;
                            if (items.currentPage >= items.totalPage) {
                                reachedEnd = true;
                            }
                        }
                    }
                    // A null result still reports success, with dirty set so that getList
                    // rebuilds.
                    loading = false;
                    dirty = true;
                    callback.refresh(true, dirty);
                } catch (Exception e) {
                    // Any exception during handling, such as a response without an items object,
                    // is reported as a failure.
                    fail();
                }
            }

            @Override
            public void fail() {
                if (isCanceled)
                    return;
                // With nothing loaded, a failure ends paging, so the placeholder that would call
                // checkRequest again is no longer built.
                if (data == null || data.items == null || data.items.isEmpty()) {
                    reachedEnd = true;
                    dirty = true;
                }
                loading = false;
                // Passes the current dirty flag, which keeps its previous value when earlier items
                // exist.
                callback.refresh(false, dirty);
            }
        };
        JSONObject params = buildParams(context);
        Request.loadItems(context, chordId, params, request);
    }

    /**
     * Merges args, then the filter values over them, then the URL arguments prefixed with _url_.
     * For click or auto it also adds the next page number, for example currentPage 2 gives page 3.
     */
    private JSONObject buildParams(Context context) {
        JSONObject object = new JSONObject();
        if (args != null) {
            for (String key : args.keySet()) {
                object.put(key, args.get(key));
            }
        }
        if (selectFiler != null) {
            for (String key : selectFiler.keySet()) {
                object.put(key, selectFiler.get(key));
            }
        }
        // This local args hides the field args for the rest of the method.
        Map<String, String> args = ContextInfoHelper.getArgs(context);
        if (args != null) {
            for (String key : args.keySet()) {
                object.put("_url_" + key, args.get(key));
            }
        }
        if (pagemode.equals("auto") || pagemode.equals("click")) {
            object.put("page", data.currentPage + 1);
        }
        return object;
    }


    /**
     * 加载更多的配置信息
     */
    private LoadModel loadMoreModel;

    /**
     * Reuses one LoadModel, built lazily from loadmore, and only changes its type, so every call
     * returns the same object.
     */
    private LoadModel loadModelFor(String type) {
        if (loadMoreModel == null) {
            loadMoreModel = new LoadModel(loadmore);
        }
        loadMoreModel.type = type;
        return loadMoreModel;
    }

    /**
     * Forces the next getList call to rebuild from data.
     */
    public void makeDirty() {
        this.dirty = true;
    }

    /**
     * Starts over with empty data and a cleared filter, resets the paging flags, cancels a running
     * request, and refreshes the analytics exposure data for spm when spm is set.
     */
    public void refresh() {
        data = new SectionItems();
        reachedEnd = false;
        loading = false;
        if (request != null) {
            request.cancel();
        }
        selectFiler = null;
        dirty = true;
        if (!TextUtils.isEmpty(spm)) {
            UTAnalytics.getInstance().getDefaultTracker().
                    refreshExposureData(spm);
        }
    }

    /**
     * A new filter restarts paging from empty data. Like refresh(), it cancels a running request
     * and clears loading.
     */
    public void setFilter(JSONObject newFilter) {
        // Unlike refresh(), it keeps the given filter and leaves the analytics exposure data
        // untouched.
        data = new SectionItems();
        selectFiler = newFilter;
        reachedEnd = false;
        loading = false;
        if (request != null) {
            request.cancel();
        }
        dirty = true;
    }

    /**
     * An inner, non-static class, so the anonymous subclass in checkRequest can update this
     * Section's fields directly.
     */
    abstract class CancelableRequest extends Request.OnLoad<Request.ItemsResponse> {
        boolean isCanceled = false;

        public void cancel() {
            // Only sets the flag; success and fail check it first and return.
            this.isCanceled = true;
        }
    }
}
