/*
 * Keeps a sliding window of loaded pages behind a list adapter. Each load posts an ItemDownloader
 * task through Coordinator; the task fetches one page from the DataSource using parameters from
 * the ParameterBuilder, then sends the result to mainThreadHandler, which is built on the main
 * looper with this object as its callback. handleMessage drops replies whose token is out of date,
 * then appends, prepends or replaces pages in pageDataList and in the flat dataList that the
 * adapter shows, and reports progress to the StateListener. The window holds at most pageCapacity
 * pages, and a page pushed out is written back to the source's cache by the downloader. The flags
 * pageFinsh, rechBegin and rechEnd stop nextPage and prePage from starting while a load is pending
 * or a boundary is reached.
 */
package com.taobao.ju.android.detail.model.comment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.task.Coordinator;
import com.taobao.ju.android.detail.taosdk.DataSource;
import com.taobao.ju.android.detail.taosdk.IdPageParamBuilder;
import com.taobao.ju.android.detail.taosdk.IndexParamBuilder;
import com.taobao.ju.android.detail.taosdk.ListBaseAdapter;
import com.taobao.ju.android.detail.taosdk.SafeHandler;

import java.util.ArrayList;

public class ListDataLogic implements Handler.Callback {

    /**
     * Request kinds travel in a message's arg2. PAGE_PRE has the same value as PAGE_FINSH, but
     * they never clash because PAGE_FINSH travels in what.
     */
    public static final int PAGE_NEXT = 0;

    public static final int PAGE_PRE = 1;

    public final static int PAGE_ORIGIN = 3;

    public static final int PAGE_GET_NEWPRE = 4;
    private final int PAGE_FINSH = 1;// 页面数据到达的消息类型
    /**
     * Counts pages, not items, since it is compared with pageDataList.size(). For example, 50
     * pages of 20 items keep up to 1000 items in dataList.
     */
    public int pageCapacity = 50; // 整个页面数据缓存量;

    private StateListener listener;
    public ParameterBuilder paramBuilder;
    public String cacheKey = " ";
    /**
     * Holds every item of the pages in pageDataList, in display order. The adapter is given this
     * same list, so editing it and calling notifyDataSetChanged updates the view.
     */
    private ArrayList<ItemDataObject> dataList;
    public ArrayList<PageDataObject> pageDataList;
    public ListBaseAdapter adapter;
    public SafeHandler mainThreadHandler;
    public DataSource source;
    // 当前总共缓存了多少条数据用于优先缓存
    private int preCachedNum;

    /**
     * Generation counter for requests. A downloader keeps the value nextToken gave it, and both
     * _dealPageData and handleMessage ignore results carrying any other value, so a newer request
     * or clear() makes earlier replies stale.
     */
    public volatile int token = 0;

    /**
     * Synchronized on this object, which is the same lock _dealPageData holds while it compares
     * tokens.
     */
    private synchronized int nextToken() {
        return ++token;
    }

    /**
     * pageFinsh is false while a request is pending. rechBegin starts true, so prePage does
     * nothing until a handled page reports that the list is not at its beginning.
     */
    private boolean pageFinsh = true;
    private boolean rechEnd = false;
    private boolean rechBegin = true;

    /**
     * The adapter is handed dataList itself, so every later change to the list shows through it.
     */
    public ListDataLogic(ListBaseAdapter adapter, DataSource source, ParameterBuilder builder) {
        this.paramBuilder = builder;
        this.adapter = adapter;
        this.source = source;
        dataList = new ArrayList<ItemDataObject>();
        mainThreadHandler = new SafeHandler(Looper.getMainLooper(), this);
        pageDataList = new ArrayList<PageDataObject>();
        if (adapter != null) {
            adapter.setDataList(dataList);
        }
        preCachedNum = 0;
    }

    // mode: 2 分页模式, 1 索引模式, 3 ID分页模式
    public ListDataLogic(ListBaseAdapter adapter, DataSource source, int mode) {
        // Any mode other than 1, 2 or 3 leaves paramBuilder null.
        this(adapter, source, (ParameterBuilder) null);
        if (2 == mode) {
            this.paramBuilder = new PageParamBuilder();
        } else if (1 == mode) {
            this.paramBuilder = new IndexParamBuilder();
        } else if (3 == mode) {
            this.paramBuilder = new IdPageParamBuilder();
        }

    }

    public ParameterBuilder getParameterBuilder() {
        return paramBuilder;
    }

    public int getMemItemCount() {
        return dataList.size();
    }

    public StateListener getStateListener() {
        return listener;
    }

    public void setStateListener(StateListener listener) {
        this.listener = listener;
    }

    public void setAdapter(ListBaseAdapter adapter) {
        this.adapter = adapter;
        // Binds the new adapter to the same dataList. A null adapter is only logged, and every
        // later notify call checks for null.
        if (adapter != null) {
            adapter.setDataList(dataList);
        } else {
            LogUtils.Logw("ListDataLogic", "set a null adapter？");
        }
    }

    public int getPreCacheItemNum() {
        return preCachedNum;
    }

    public int getTotalNum() {
        return paramBuilder.totalNum;
    }

    public void clear() {
        // Throws unless called on the main thread.
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
            throw new RuntimeException();
        }
        // The token is bumped before the lists are emptied, so a page already in flight is
        // discarded when it arrives. rechBegin keeps its current value.
        preCachedNum = 0;
        rechEnd = false;
        pageFinsh = true;
        // 直接进入下一个状态
        nextToken();
        dataList.clear();
        pageDataList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        paramBuilder.clearState();
        source.clearCache();
    }

    /**
     * Reloads from the origin page without checking pageFinsh. The token taken when the task runs
     * makes any earlier pending reply stale. The old items stay visible until _handlePageOrigin
     * clears them on arrival.
     */
    public void refresh() {
        pageFinsh = false;
        // The tag uses the token current at posting time, but the downloader's own token is only
        // taken later, inside run.
        Coordinator.postTask(new Coordinator.TaggedRunnable("ItemDownloader" + token) {
            @Override
            public void run() {
                ItemDownloader downloader = new ItemDownloader(nextToken(), PAGE_ORIGIN,
                        source.getCacheType());
                downloader.run();
            }
        });

        if (null != listener)
            listener.startReceive();
    }

    /**
     * Fetches the origin page again and sends it to _handlePageRefreshNew, which places it in
     * front of the loaded data.
     */
    public void getNewPrePage() {
        pageFinsh = false;
        Coordinator.postTask(new Coordinator.TaggedRunnable("ItemDownloader" + token) {
            @Override
            public void run() {
                ItemDownloader downloader = new ItemDownloader(nextToken(), PAGE_GET_NEWPRE,
                        source.getCacheType());
                downloader.run();
            }
        });

        if (null != listener)
            listener.startReceive();
    }

    /**
     * Once the end is reached, each call reports loadFinish again instead of loading. While a load
     * is pending, a call does nothing.
     */
    public void nextPage() {
        /*
         * 如果到达末页并且当前页面信息处理完毕， 才能将rechEnd置为true，否者可能出现rechEnd为true但是紧接着nextPage又加入新的项目的情况
         */
        if (!rechEnd && pageFinsh) {
            LogUtils.Logd("ListDataLogic", "nextPage start");
            pageFinsh = false;
            Coordinator.postTask(new Coordinator.TaggedRunnable("ItemDownloader" + token) {
                @Override
                public void run() {
                    ItemDownloader downloader = new ItemDownloader(nextToken(), PAGE_NEXT, source.getCacheType(),
                            pageDataList.size() == 0);
                    downloader.run();
                }
            });

            if (null != listener)
                listener.startReceive();
        } else if (rechEnd && null != listener) {
            listener.loadFinish();
        }
    }

    public void prePage() {

        // Does nothing while a load is pending, or while rechBegin is true, which is its initial
        // value.
        if (!rechBegin && pageFinsh) {
            LogUtils.Logd("ListDataLogic", "prePage start");
            pageFinsh = false;
            Coordinator.postTask(new Coordinator.TaggedRunnable("ItemDownloader" + token) {
                @Override
                public void run() {
                    ItemDownloader downloader = new ItemDownloader(nextToken(), PAGE_PRE,
                            source.getCacheType());
                    downloader.run();
                }
            });

            if (null != listener)
                listener.startReceive();
        }

    }

    /**
     * Replaces the query and resets all loaded state through clear(), so it must be called on the
     * main thread.
     */
    public void setParam(Parameter param) {
        paramBuilder.param = param;
        clear();
    }

    public void setPageSize(int pageSize) {
        // Read by the parameter builder and by _handlePageRefreshNew to decide whether a page is
        // full.
        paramBuilder.pageSize = pageSize;
    }

    public int getPageSize() {
        return paramBuilder.pageSize;
    }

    public void destroy() {
        // Goes through clear(), so it must also run on the main thread.
        clear();
        if (adapter != null) {
            adapter.destroy();
        }
    }

    public ItemDataObject getItem(int position) {
        // 考虑到多线程效率，导致dataList内容已被修改,取值越界的现象,需捕获 异常
        ItemDataObject ret = null;
        // Returns null instead of throwing when position is out of range. For example, position 10
        // on a list of 10 items returns null.
        try {
            ret = dataList.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int indexOf(Object data) {

        int ret = -1;
        try {
            // Returns -1 when the lookup fails as well as when the item is absent.
            ret = dataList.indexOf(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    // 更新ListView，需要在主线程中调用
    public void removeMemItem(int position) {
        // An out-of-range position leaves the list unchanged and only prints the stack trace.
        try {
            dataList.remove(position);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeMemItem(ItemDataObject data) {
        dataList.remove(data);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // 更新ListView，需要在主线程中调用
    public void addMemItem(int position, ItemDataObject data) {
        try {
            dataList.add(position, data);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 起头数据处理
    private boolean _handlePageOrigin(PageDataObject pageData, Message msg) {
        // Resets all loaded state first. If paramBuilder accepts the page as its last page, that
        // page becomes the only one shown; otherwise the page's error is reported.
        preCachedNum = 0;
        rechEnd = false;
        dataList.clear();
        pageDataList.clear();
        paramBuilder.clearState();
        source.clearCache();

        if (paramBuilder.putLstPage(pageData) == true) { // 处理数据
            if (pageData != null && pageData.data != null) {
                pageDataList.add(pageData);
                for (int i = 0; i < pageData.data.length; ++i) {
                    dataList.add(pageData.data[i]);
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            pageFinsh = true;

            if (null != listener)
                listener.dataReceived();
            // This handler can set rechBegin to false, never to true.
            if (!paramBuilder.isRechBegin()) {
                LogUtils.Logd("ListDataLogic", "reach beginning");
                rechBegin = false;
            }
            if (paramBuilder.isFinish()) {
                LogUtils.Logd("ListDataLogic", "reach end");
                rechEnd = true;
                if (null != listener)
                    listener.loadFinish();
            } else {
                rechEnd = false;
            }
        } else {
            pageFinsh = true;
            if (null != listener)
                listener.error(pageData.errorCode, pageData.errStr);
        }
        return true;
    }

    // 加载下一页的数据
    private boolean _handlePageNext(PageDataObject pageData, Message msg) {

        // dealedTime is nonzero only on that resent copy, so putLstPage runs once per page.
        if (pageData.dealedTime != 0 || paramBuilder.putLstPage(pageData) != false) {
            if (pageDataList.size() >= pageCapacity) { // 缓存页数已满，先移除最前一页
                LogUtils.Logd("ListDataLogic", "remove pre page");
                PageDataObject object = (PageDataObject) pageDataList.get(0);
                paramBuilder.removeFstPage(object);
                pageDataList.remove(0);
                for (int j = 0; j < object.data.length; ++j) {
                    dataList.remove(0);
                }
                if (null != listener)
                    listener.needUpdateSelection(-object.data.length, 0, dataList.size() - 1);

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (preCachedNum < 0) {
                    preCachedNum = 0;
                }
                preCachedNum = preCachedNum + object.data.length;
                pageData.dealedTime++;
                // Message.obtain(msg) copies what, arg1, arg2 and obj, so the copy passes the same
                // token check. pageFinsh stays false until the copy is handled.
                Message newMsg = Message.obtain(msg);
                mainThreadHandler.sendMessage(newMsg);
                pageFinsh = false;
            } else {
                pageDataList.add(pageData);
                for (int i = 0; i < pageData.data.length; ++i) {
                    dataList.add(pageData.data[i]);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                pageFinsh = true;

                if (null != listener)
                    listener.dataReceived();
                if (!paramBuilder.isRechBegin()) {
                    LogUtils.Logd("ListDataLogic", "reach beginning");
                    rechBegin = false;
                }
                if (paramBuilder.isFinish()) {
                    LogUtils.Logd("ListDataLogic", "reach end");
                    rechEnd = true;
                    if (null != listener)
                        listener.loadFinish();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    rechEnd = false;
                }
            }
        } else {
            pageFinsh = true;
            if (null != listener)
                listener.error(pageData.errorCode, pageData.errStr);
        }
        return true;
    }

    // 加载前一页的数据
    private boolean _handlePagePrev(PageDataObject pageData, Message msg) {
        // Prepends a page. When the window is full, it first drops the last page and that page's
        // items from the end of dataList.
        if (pageData.data != null && paramBuilder.putFstPage(pageData) == true) {
            if (pageDataList.size() >= pageCapacity) { // 缓存页数已满，先移除最后一页
                PageDataObject object = (PageDataObject) pageDataList.get(pageDataList.size() - 1);
                paramBuilder.removeLstPage(object);
                pageDataList.remove(pageDataList.size() - 1);
                for (int j = 0; j < object.data.length; ++j) {
                    dataList.remove(dataList.size() - 1);
                }
            }
            pageDataList.add(0, pageData);
            // Inserting at index 0 from the last item backwards keeps order. For items a, b, c it
            // inserts c, then b, then a, which gives a, b, c.
            for (int i = 0; i < pageData.data.length; ++i) {
                dataList.add(0, pageData.data[pageData.data.length - i - 1]);
            }
            // The prepended items were counted here when a next-page load evicted them, so the
            // count is lowered and clamped at zero.
            preCachedNum = preCachedNum - pageData.data.length;
            if (preCachedNum < 0) {
                preCachedNum = 0;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (null != listener)
                listener.needUpdateSelection(pageData.data.length, 1, pageData.data.length);

            pageFinsh = true;
            if (null != listener)
                listener.dataReceived();
            if (paramBuilder.isRechBegin()) {
                LogUtils.Logd("ListDataLogic", "reach beginning");
                rechBegin = true;
            } else {
                rechBegin = false;
            }
            // rechEnd can only be cleared here, never set.
            if (!paramBuilder.isFinish()) {
                rechEnd = false;
            }
        } else {
            pageFinsh = true;
            if (null != listener)
                listener.error(pageData.errorCode, pageData.errStr);
        }
        return true;
    }

    /**
     * Puts a freshly fetched origin page in front without calling putLstPage or putFstPage. A page
     * holding at least pageSize items replaces everything loaded. A shorter page, say 5 items with
     * pageSize 20, is added in front of the existing data.
     */
    private boolean _handlePageRefreshNew(PageDataObject pageData, Message msg) {

        rechEnd = false;
        if (pageData != null && pageData.data != null) {
            if (pageData.data.length >= paramBuilder.pageSize) {
                preCachedNum = 0;
                rechEnd = false;
                pageDataList.clear();
                dataList.clear();
                paramBuilder.clearState();
            }
            pageDataList.add(0, pageData);
        }

        // The new page is already in pageDataList and counts toward the capacity, so the page
        // evicted is the oldest one at the end.
        if (pageDataList.size() >= pageCapacity) { // 缓存页数已满，先移除最后一页
            PageDataObject object = (PageDataObject) pageDataList.get(pageDataList.size() - 1);
            paramBuilder.removeLstPage(object);
            pageDataList.remove(pageDataList.size() - 1);
            for (int j = 0; j < object.data.length; ++j) {
                dataList.remove(dataList.size() - 1);
            }
        }
        if (pageData != null && pageData.data != null && pageData.data.length > 0) {
            // Walking backwards while inserting at 0 keeps the page's own item order.
            for (int i = pageData.data.length - 1; i >= 0; i--) {
                dataList.add(0, pageData.data[i]);
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        pageFinsh = true;

        if (null != listener)
            listener.dataReceived();
        if (!paramBuilder.isRechBegin()) {
            LogUtils.Logd("ListDataLogic", "reach beginning");
            rechBegin = false;
        }
        if (paramBuilder.isFinish()) {
            LogUtils.Logd("ListDataLogic", "reach end");
            rechEnd = true;
            if (null != listener)
                listener.loadFinish();
        } else {
            rechEnd = false;
        }

        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case PAGE_FINSH: // 从缓存或网络中读到数据
                // 校验请求对应的数据是否是旧数据
                int tmpToken = msg.arg1;
                // A differing token means a later request or clear() has replaced this one.
                if (tmpToken != token) {
                    LogUtils.Logd("ListDataLogic", "valid token");
                    return true;
                }
                PageDataObject pageData = (PageDataObject) msg.obj;
                // Set before dispatch. _handlePageNext sets it back to false when it resends the
                // message after an eviction.
                pageFinsh = true;
                if (pageData == null) { // 用于服务器出错时的处理
                    if (null != listener)
                        listener.error(String.valueOf(-2), "timeout");
                    return true;
                }
                if (!pageData.isSuccess()) {
                    if (null != listener)
                    {
                        listener.error(pageData.errorCode, pageData.errStr);
                    }
                    
                    return true;
                }
                // Origin and new-previous replies with null data still go on to their handlers.
                if (pageData.data == null && msg.arg2 != PAGE_GET_NEWPRE && msg.arg2 != PAGE_ORIGIN) {
                    if (null != listener) {
                        listener.dataReceived();
                        listener.loadFinish();
                    }
                    return true;
                }

                if (msg.arg2 == PAGE_PRE) {
                    _handlePagePrev(pageData, msg);
                } else if (msg.arg2 == PAGE_NEXT) {
                    _handlePageNext(pageData, msg);
                } else if (msg.arg2 == PAGE_GET_NEWPRE) {
                    _handlePageRefreshNew(pageData, msg);
                } else {
                    // 因为清屏也用到这个消息类型， 所以也要进行处理
                    _handlePageOrigin(pageData, msg);
                }
            default:
                break;
        }

        return false;
    }

    public boolean isReachBegin() {
        // Both methods report false while a load is pending, even when the flag itself is set.
        return rechBegin && pageFinsh;
    }

    public boolean isReachEnd() {
        return rechEnd && pageFinsh;
    }

    /**
     * Fetches one page of the kind in loadNextPage and sends it to the main thread tagged with
     * taskToken.
     */
    class ItemDownloader implements Runnable {

        private int taskToken;

        private int loadNextPage;

        private boolean firstData = false; // 获得第一个有效数据

        public ItemDownloader(int taskToken, int nxtPage, int ct, boolean firstData) {
            this.taskToken = taskToken;
            this.loadNextPage = nxtPage;
            this.firstData = firstData;
        }

        public ItemDownloader(int token, int nextPage, int ct) {
            this(token, nextPage, ct, false);
        }

        /**
         * Under the same lock as nextToken, and only when the token is still current and data is
         * present, it strips null items, resets dealedTime and, if the window is full, picks the
         * page the main thread will evict. That page is the first one for a next load and the last
         * one for any other kind. The message is sent even for stale or null pages, which
         * handleMessage filters out.
         */
        private void _dealPageData(PageDataObject pageData, Parameter parameter) {

            PageDataObject removed = null;
            Parameter removedParam = null;

            synchronized (ListDataLogic.this) {
                if (taskToken == ListDataLogic.this.token && pageData != null
                        && pageData.data != null) {
                    LogUtils.Logd("ListDataLogic", "ItemDownloader getData success");
                    // For example, a page of [a, null, b] becomes [a, b].
                    ArrayList<ItemDataObject> filteredItems = new ArrayList<ItemDataObject>(
                            pageData.data.length);
                    for (ItemDataObject item : pageData.data) {
                        if (null != item) {
                            filteredItems.add(item);
                        }
                    }
                    pageData.data = filteredItems
                            .toArray(new ItemDataObject[filteredItems.size()]);
                    pageData.dealedTime = 0;
                    if (pageDataList.size() >= pageCapacity) { // 缓存页数已满，被移出的页需写入缓存
                        LogUtils.Logd("ListDataLogic", "ItemDownloader need to cache");
                        if (loadNextPage == PAGE_NEXT) {
                            removed = pageDataList.get(0);
                            removedParam = paramBuilder.getFstPageParam();
                        } else {
                            removed = pageDataList.get(pageDataList.size() - 1);
                            removedParam = paramBuilder.getLstPageParam();
                        }
                    }
                }
            }
            Message msg = Message.obtain();
            msg.what = PAGE_FINSH;
            msg.obj = pageData;
            msg.arg1 = taskToken;
            msg.arg2 = loadNextPage;
            // Placed at the front of the queue, so the reply is handled before other pending
            // messages.
            mainThreadHandler.sendMessageAtFrontOfQueue(msg); // 将新获得的数据置于前端
            // Runs after sending and outside the lock. isCached makes sure each evicted page is
            // written to the source's cache at most once.
            if (removed != null && removedParam != null && !removed.isCached) {
                removed.isCached = true;
                source.putCacheData(removedParam, removed);
            }
        }

        @Override
        public void run() {
            Parameter parameter;
            // PAGE_ORIGIN and PAGE_GET_NEWPRE both use the origin parameters.
            if (loadNextPage == PAGE_NEXT) {
                parameter = paramBuilder.getNxtPageParam();
            } else if (loadNextPage == PAGE_PRE) {
                parameter = paramBuilder.getPrePageParam();
            } else {
                parameter = paramBuilder.getOriginPageParam();
            }
            // With no source, no message is sent and pageFinsh stays false.
            if (source != null) {
                PageDataObject pageData = (PageDataObject) source.getData(parameter);
                _dealPageData(pageData, parameter);
            }
        }
    }

    public void setSource(DataSource source) {
        // A null source is ignored and the current one is kept.
        if (source != null) {
            this.source = source;
        }
    }

}
