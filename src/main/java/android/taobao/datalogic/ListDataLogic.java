/*
 * Drives a paged list on the main thread, keeping the loaded pages in pageDataList and their
 * items, flattened, in dataList, which is handed to the adapter. Each request method posts an
 * ItemDownloader to the Coordinator pool. The downloader asks the ParameterBuilder for the request
 * Parameter, fetches a PageDataObject from the DataSource and sends a PAGE_FINSH message to the
 * main-looper handler. handleMessage drops any result whose token is no longer current, then
 * routes it to the handler for its request mode. Those handlers append, prepend or replace pages
 * within a window of pageCapacity pages and notify the adapter and the StateListener.
 */
package android.taobao.datalogic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.cache.Cache;
import android.taobao.common.dataobject.ItemDataObject;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.util.CalledFromWrongThreadException;
import android.taobao.util.Parameter;
import android.taobao.util.SafeHandler;
import android.taobao.util.TaoLog;

import com.taobao.android.task.Coordinator;

import java.util.ArrayList;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * @deprecated
 * 
 */
public class ListDataLogic implements Handler.Callback {

    /**
     * Request modes, carried by each download task and echoed in arg2 of its result message;
     * handleMessage treats any mode other than next, previous or new-previous as a full refresh.
     */
    public static final int PAGE_NEXT = 0;// 请求下一页

    public static final int PAGE_PRE = 1;// 请求上一页

    public static final int PAGE_ORIGIN = 3;//刷新

    public static final int PAGE_GET_NEWPRE = 4;//刷新中间，新上一页
    
    /**
     * Written on the download thread with the last non-null response received, and read by
     * getMtopResponse from any caller.
     */
    private MtopResponse mResponse;

    private static final String TAG = "ListDataLogic";

    /** just one cache ** */
    private static final String CACHE_KEY = "ListDataLogic";

    public ListDataLogic(ListBaseAdapter adapter, DataSource source,
            ParameterBuilder builder) {
        this.paramBuilder = builder;
        this.adapter = adapter;
        this.source = source;
        dataList = new ArrayList<ItemDataObject>();
        // Bound to the main looper, so handleMessage and every page handler that edits dataList
        // and pageDataList run on the UI thread.
        mainThreadHandler = new SafeHandler(Looper.getMainLooper(), this);
        pageDataList = new ArrayList<PageDataObject>();
        if (adapter != null)
            adapter.setDataList(dataList);
        preCachedNum = 0;
    }

    /**
     * pageType 2 selects PageParamBuilder, 1 selects IndexParamBuilder and 3 selects
     * IdPageParamBuilder; any other value leaves the builder null, and the first request would
     * then fail.
     */
    public ListDataLogic(ListBaseAdapter adapter, DataSource source,
            int pageType) {
        this(adapter, source, null);
        if (2 == pageType) {
            paramBuilder = new PageParamBuilder();
        } else if (1 == pageType) {
            paramBuilder = new IndexParamBuilder();
        } else if (3 == pageType) {
            paramBuilder = new IdPageParamBuilder();
        }
    }

    /**
     * Message code for a finished download; its arg1 holds the task token and arg2 the request
     * mode.
     */
    private static final int PAGE_FINSH = 1;

    /**
     * Maximum number of pages kept in memory. When a new page would exceed it, the page at the
     * opposite end is dropped here and handed to the DataSource cache by the downloader.
     */
    private int pageCapacity = 50;

    private ParameterBuilder paramBuilder;

    /**
     * False while a download is outstanding. nextPage and prePage refuse to start another until
     * handleMessage resets it.
     */
    private boolean pageFinsh = true;

    /**
     * Set once the builder reports the last page is loaded; nextPage then only calls loadFinish.
     */
    private boolean rechEnd = false;

    /**
     * True while the window starts at the first page; prePage does nothing until a handler clears
     * it.
     */
    private boolean rechBegin = true;

    protected DataSource source;

    public ParameterBuilder getParameterBuilder() {
        return paramBuilder;
    }

    /**
     * 数据集合
     */
    private ArrayList<ItemDataObject> dataList;

    public ArrayList<PageDataObject> getPageDataList() {
        return pageDataList;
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

    /**
     * 监听器
     */
    private StateListener listener;

    private ListBaseAdapter adapter;

    private SafeHandler mainThreadHandler;

    private ArrayList<PageDataObject> pageDataList;

    /**
     * Number of items dropped from the front of the window by next-page eviction; prepending pages
     * counts it back down, never below zero.
     */
    private int preCachedNum;

    public void setAdapter(ListBaseAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null)
            adapter.setDataList(dataList);
        else
            TaoLog.Logw(TAG, "set a null adapter？");
    }

    public ListBaseAdapter getAdapter() {
        return adapter;
    }

    public int getPreCacheItemNum() {
        return preCachedNum;
    }

    public void setPageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
    }

    public int getTotalNum() {
        return this.paramBuilder.getTotalNum();
    }

    /**
     * Must be called on the main thread, since it edits the lists the adapter reads. It throws
     * otherwise.
     */
    public void clear() {
        if (Thread.currentThread().getId() != Looper.getMainLooper()
                .getThread().getId()) {
            throw new CalledFromWrongThreadException();
        }
        preCachedNum = 0;
        rechEnd = false;
        pageFinsh = true;
        // Bumping the token makes the result of any download already in flight fail the token
        // checks in _dealPageData and handleMessage, so that result is discarded.
        token++;
        dataList.clear();
        pageDataList.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        this.paramBuilder.clearState();
        source.clearCache();
    }

    /**
     * Unlike nextPage, this starts a download even if one is pending; the newer task takes a fresh
     * token, so the earlier result is dropped.
     */
    public void refresh() {
        pageFinsh = false;
        Coordinator.postTask(new Coordinator.TaggedRunnable("ItemDownloader" + token) {
            public void run() {
                // The token is advanced on the worker thread when the task runs. The task tag uses
                // the token value seen at posting time.
                new ItemDownloader(++token, PAGE_ORIGIN).run();
            }
        });

        if (listener != null) {
            listener.startReceive();
        }
    }
    /**
     * Fetches the origin page again and, through _handlePageRefreshNew, prepends it to the window
     * instead of replacing the window.
     */
    public void getNewPrePage() {
        pageFinsh = false;
        Coordinator.postTask(new Coordinator.TaggedRunnable("ItemDownloader" + token) {
            public void run() {
                new ItemDownloader(++token, PAGE_GET_NEWPRE).run();
            }
        });

        if (listener != null) {
            listener.startReceive();
        }
    }
    /**
     * Starts a download only when the end has not been reached and no download is pending. At the
     * end it just reports loadFinish again.
     */
    public void nextPage() {
        if (!rechEnd && pageFinsh) {
            TaoLog.Logd(TAG, "nextPage start");
            pageFinsh = false;
            Coordinator.postTask(new Coordinator.TaggedRunnable("ItemDownloader" + token) {
                public void run() {
                    // An empty window marks this as the first load, which lets the downloader show
                    // the persisted page before the network answer arrives.
                    new ItemDownloader(++token, PAGE_NEXT, pageDataList.size() == 0).run();
                }
            });

            if (listener != null) {
                listener.startReceive();
            }
        } else if (rechEnd && listener != null) {
            listener.loadFinish();
        }
    }

    /**
     * Does nothing at the beginning or while a download is pending, and unlike nextPage it gives
     * no callback in that case.
     */
    public void prePage() {
        if (!rechBegin && pageFinsh) {
            TaoLog.Logd(TAG, "prePage start");
            pageFinsh = false;
            Coordinator.postTask(new Coordinator.TaggedRunnable("ItemDownloader" + token) {
                public void run() {
                    new ItemDownloader(++token, PAGE_PRE).run();
                }
            });

            if (listener != null) {
                listener.startReceive();
            }
        }
    }

    /**
     * 如果设置了param会导致缓存清空
     * 
     * @param param
     */
    public void setParam(Parameter param) {
        paramBuilder.setParam(param);
        clear();
    }

    /**
     * Identifies the most recent download; only results carrying this value are applied.
     */
    private int token = 0;

    public void setPageSize(int pageSize) {
        paramBuilder.setPageSize(pageSize);
    }

    public int getPageSize() {
        return paramBuilder.getPageSize();
    }

    public void destroy() {
        clear();
        if (adapter != null)
            adapter.destroy();
    }

    /**
     * An out-of-range index is caught and logged, returning null instead of throwing; indexOf
     * likewise yields -1 on failure.
     */
    public ItemDataObject getItem(int index) {
        ItemDataObject obj = null;
        try {
            obj = dataList.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public int indexOf(Object o) {
        int r = -1;
        try {
            r = dataList.indexOf(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    public void removeMemItem(int index) {
        try {
            dataList.remove(index);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeMemItem(ItemDataObject item) {
        dataList.remove(item);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void addMemItem(int index, ItemDataObject item) {
        try {
            dataList.add(index, item);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Background task for one request: taskToken is the token it claimed, and loadNextPage is the
     * request mode, which run may change from next to origin on a first load.
     */
    class ItemDownloader implements Runnable {
        private int taskToken;

        private int loadNextPage;
        
        private boolean firstData = false;

        public ItemDownloader(int taskToken, int loadNextPage, boolean firstData) {
            this.taskToken = taskToken;
            this.loadNextPage = loadNextPage;
            this.firstData = firstData;
        }
        
        public ItemDownloader(int taskToken, int loadNextPage) {
            this(taskToken, loadNextPage, false);
        }

        /**
         * Runs on the worker thread. It sanitises the page and picks a page to evict to the cache,
         * then sends the result message to the main thread.
         */
        private void _dealPageData(PageDataObject data, Parameter param) {
            Parameter cacheParam = null;
            PageDataObject cacheData = null;
            synchronized (ListDataLogic.this) {
                // The lock and token check skip all work for stale results, but the message is
                // still sent so handleMessage can discard it.
                if (taskToken == token && data != null && data.data != null) {
                    TaoLog.Logd(TAG, "ItemDownloader getData success");
                    // 过滤为NULL的数据
                    ArrayList<ItemDataObject> list = new ArrayList<ItemDataObject>(
                            data.data.length);
                    for (ItemDataObject d : data.data) {
                        if (d != null) {
                            list.add(d);
                        }
                    }
                    // Null entries are removed in place, so item counts used later by the handlers
                    // match what is added to dataList.
                    data.data = list.toArray(new ItemDataObject[list.size()]);
                    data.dealedTime = 0;
                    // With the window full, a next page will push out the first page, and any
                    // other mode pushes out the last, so that page and the Parameter locating it
                    // are kept for caching.
                    if (pageDataList.size() >= pageCapacity) {
                        TaoLog.Logd(TAG, "ItemDownloader need to cache");
                        if (loadNextPage == PAGE_NEXT) {
                            cacheData = pageDataList.get(0);
                            cacheParam = paramBuilder.getFstPageParam();
                        } else {
                            cacheData = pageDataList.get(pageDataList.size() - 1);
                            cacheParam = paramBuilder.getLstPageParam();
                        }
                    }
                }
            }

            Message msg = Message.obtain();
            msg.what = PAGE_FINSH;
            msg.obj = data;
            msg.arg1 = taskToken;
            msg.arg2 = loadNextPage;
            // Sent at the front of the queue so the UI applies results ahead of other pending
            // messages.
            mainThreadHandler.sendMessageAtFrontOfQueue(msg);

            // The cache write happens outside the lock and after the message is sent. isCached
            // stops the same page from being written twice.
            if (cacheData != null && cacheParam != null
                    && !cacheData.isCached) {
                cacheData.isCached = true;
                source.putCacheData(cacheParam, cacheData);
            }
        }

        /**
         * Chooses the Parameter for the mode, then fetches synchronously from the DataSource on
         * this worker thread.
         */
        @Override
        public void run() {
            final Parameter param;
            if (loadNextPage == PAGE_NEXT) {
                param = paramBuilder.getNxtPageParam();
            } else if (loadNextPage == PAGE_PRE) {
                param = paramBuilder.getPrePageParam();
            } else {
                param = paramBuilder.getOriginPageParam();
            }

            if (source != null) {
                // On a first load, a page persisted under CACHE_KEY is shown at once as a next
                // page. The mode then switches to origin, so the network result replaces it
                // instead of being appended.
                if (firstData) {
                    PageDataObject data = (PageDataObject)Cache.getPersistedObj(CACHE_KEY);
                    if (data != null) {                        
                        _dealPageData(data, param);
                        loadNextPage = PAGE_ORIGIN;
                    }
                }
                PageDataObject data = (PageDataObject) source.getData(param);
                if (data!=null) {
                    mResponse = data.mResponse;
                }
                _dealPageData(data, param);
                // Only a successful first-load response is persisted, ready to be shown first on
                // the next cold start.
                if (firstData && data!=null &&  "SUCCESS".equalsIgnoreCase(data.errorCode)) {
                    data.isCached = true;
                    Cache.putPersistedCache(CACHE_KEY, data);
                }
            }
        }
    }

    /**
     * Resets all paging state and rebuilds the window from this single page. If the builder
     * rejects the page, the lists stay empty and the listener gets the error.
     */
    private boolean _handlePageOrigin(PageDataObject data, Message msg) {
        preCachedNum = 0;
        rechEnd = false;
        dataList.clear();
        pageDataList.clear();
        this.paramBuilder.clearState();
        source.clearCache();

        if (this.paramBuilder.putLstPage(data)) {
            if (data != null && data.data != null) {
                pageDataList.add(data);
                for (int i = 0; i < data.data.length; i++) {
                    dataList.add(data.data[i]);
                }
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
            pageFinsh = true;
            if (listener != null)
                listener.dataReceived();

            // Once the builder says the window no longer starts at the first page, prePage becomes
            // usable.
            if (!this.paramBuilder.isRechBegin()) {
                TaoLog.Logd(TAG, "reach beginning");
                this.rechBegin = false;
            }

            if (this.paramBuilder.isFinish()) {
                TaoLog.Logd(TAG, "reach end");
                rechEnd = true;
                if (listener != null)
                    listener.loadFinish();
            } else {
                rechEnd = false;
            }

        } else {
            pageFinsh = true;
            if (listener != null)
                listener.error(data.errorCode, data.errStr);
        }

        return true;
    }

    /**
     * Appends a page at the end, first evicting the oldest page if the window is full. Eviction
     * and append happen in two passes of the same message.
     */
    private boolean _handlePageNext(PageDataObject data, Message msg) {
        if (data.data == null) {
            pageFinsh = true;
            if (listener != null)
                listener.error(data.errorCode, data.errStr);
            return true;
        }

        // A non-zero dealedTime marks a message reposted after eviction; its page was already
        // counted by putLstPage, so it must not be counted again.
        if (data.dealedTime != 0 || this.paramBuilder.putLstPage(data)) {
            if (pageDataList.size() >= pageCapacity) {                
                //超过容量兼容性删除
                TaoLog.Logd(TAG, "remove pre page");
                PageDataObject temp = pageDataList.get(0);
                paramBuilder.removeFstPage(temp);
                
                pageDataList.remove(0);
                // Items of the evicted page sit at the front of dataList, so removing index 0 once
                // per item drops exactly them. For example, 20 items removes the first 20 entries.
                for (int i = 0; i < temp.data.length; i++) {
                    dataList.remove(0);
                }
                
                // A negative shift lets the listener move the selection back by the number of
                // removed rows.
                if (listener != null)
                    listener.needUpdateSelection(-temp.data.length, 0,
                            dataList.size()-1);
                
                if (adapter != null)
                    adapter.notifyDataSetChanged();

                if (preCachedNum < 0)
                    preCachedNum = 0;
                preCachedNum += temp.data.length;

                // 重新发送消息
                data.dealedTime++;
                pageFinsh = false;
                // A copy of the message is reposted; with one page fewer, the second pass takes
                // the append branch.
                Message message = Message.obtain(msg);
                mainThreadHandler.sendMessage(message);
                pageFinsh = false;
            } else {
                pageDataList.add(data);
                if (data != null && data.data != null) {
                    for (int i = 0; i < data.data.length; i++) {
                        dataList.add(data.data[i]);
                    }
                }

                if (adapter != null)
                    adapter.notifyDataSetChanged();
                pageFinsh = true;
                if (listener != null)
                    listener.dataReceived();

                if (!this.paramBuilder.isRechBegin()) {
                    TaoLog.Logd(TAG, "reach beginning");
                    this.rechBegin = false;
                }

                if (this.paramBuilder.isFinish()) {
                    TaoLog.Logd(TAG, "reach end");
                    rechEnd = true;
                    if (listener != null)
                        listener.loadFinish();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                } else {
                    rechEnd = false;
                }
            }
        } else {
            pageFinsh = true;
            if (listener != null)
                listener.error(data.errorCode, data.errStr);
            return true;
        }

        return true;
    }

    /**
     * Prepends a page before the first loaded one, evicting the last page and its trailing items
     * if the window is full.
     */
    private boolean _handlePagePrev(PageDataObject data, Message msg) {
        if (data.data == null) {
            pageFinsh = true;
            if (listener != null)
                listener.error(data.errorCode, data.errStr);
            return true;
        }
        if (this.paramBuilder.putFstPage(data)) {
            if (pageDataList.size() >= pageCapacity) {
                PageDataObject temp = pageDataList.get(pageDataList.size() - 1);
                paramBuilder.removeLstPage(temp);
                pageDataList.remove(pageDataList.size() - 1);
                for (int i = 0; i < temp.data.length; i++) {
                    dataList.remove(dataList.size() - 1);
                }
            }
            pageDataList.add(0, data);
            // Each insert goes to index 0 walking the page from its last item, so the page keeps
            // its order. For example, [a,b,c] is inserted as c, then b, then a, which leaves a,b,c
            // at the front.
            for (int i = 0; i < data.data.length; i++) {
                dataList.add(0, data.data[data.data.length - i - 1]);
            }
            // Prepended items come back from the count of evicted front items. For example, 40
            // evicted minus a page of 20 leaves 20.
            preCachedNum -= data.data.length;
            if (preCachedNum < 0)
                preCachedNum = 0;
            if (adapter != null)
                adapter.notifyDataSetChanged();
            // Positive shift: the current selection moves down by the number of rows inserted
            // above it.
            if (listener != null)
                listener.needUpdateSelection(data.data.length, 1, data.data.length);
            pageFinsh = true;
            if (listener != null)
                listener.dataReceived();

            if (this.paramBuilder.isRechBegin()) {
                TaoLog.Logd(TAG, "reach beginning");
                this.rechBegin = true;
            } else {
                this.rechBegin = false;
            }

            // Evicting the last page may reopen the end, so rechEnd is cleared when the builder no
            // longer reports it finished.
            if (!this.paramBuilder.isFinish()) {
                rechEnd = false;
            }

        } else {
            pageFinsh = true;
            if (listener != null)
                listener.error(data.errorCode, data.errStr);
            return true;
        }

        return true;
    }

    
    /**
     * Places a freshly fetched origin page at the top. A reply holding at least a full page size
     * replaces the whole window and the builder state, because it cannot be joined to what is
     * loaded.
     */
    private boolean _handlePageRefreshNew(PageDataObject data, Message msg) {
        rechEnd = false;
        //回包数量不少于一页时，直接清除所有
        if (data!=null && data.data!=null) {                
            if (data.data.length >= paramBuilder.pageSize) {
                preCachedNum = 0;
                rechEnd = false;
                pageDataList.clear();
                dataList.clear();
                paramBuilder.clearState();
                paramBuilder.putLstPage(data);
            }
            // The page is placed at the front of pageDataList whether or not the window was just
            // reset. A reply with a null item array changes neither list.
            pageDataList.add(0, data);
        }    
        if (pageDataList.size() >= pageCapacity) {
            PageDataObject temp = pageDataList.get(pageDataList.size() - 1);
            paramBuilder.removeLstPage(temp);
            pageDataList.remove(pageDataList.size() - 1);
            for (int i = 0; i < temp.data.length; i++) {
                dataList.remove(dataList.size() - 1);
            }
        }
        
        if (data!=null && data.data!=null && data.data.length>0) {
            // Items are inserted at index 0 from last to first, which keeps the page's order above
            // the existing rows.
            for (int i = data.data.length - 1; i >= 0; i--) {
                dataList.add(0, data.data[i]);
            }
        }
        
        if (adapter != null)
            adapter.notifyDataSetChanged();
        pageFinsh = true;
        if (listener != null)
            listener.dataReceived();
        
        if (!this.paramBuilder.isRechBegin()) {
            TaoLog.Logd(TAG, "reach beginning");
            this.rechBegin = false;
        }
        
        if (this.paramBuilder.isFinish()) {
            TaoLog.Logd(TAG, "reach end");
            rechEnd = true;
            if (listener != null)
                listener.loadFinish();
        } else {
            rechEnd = false;
        }
        return true;
    }
    
    
    /**
     * Runs on the main thread for each downloader result; it filters stale and failed results
     * before dispatching.
     */
    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {

        case PAGE_FINSH: {
            // A token mismatch means clear or a newer request has superseded this task, so the
            // result is consumed silently.
            if (msg.arg1 != token) {
                TaoLog.Logd(TAG, "valid token");
                return true;
            }
            PageDataObject data = (PageDataObject) msg.obj;

            pageFinsh = true;
            // A null page, for example from a failed fetch, is reported with code -2 and message
            // "timeout".
            if (data == null) {
                if (listener != null)
                    listener.error(String.valueOf(-2), "timeout");
                return true;
            }

            if (!data.isSuccess()) {
                if(listener!=null)
                    listener.error(data.errorCode, data.errStr);
                return true;
            }

            // An empty next or previous page is taken as the end of the data. Refresh modes go on,
            // so their handlers can reset or keep the window.
            if (data.data == null&&(msg.arg2!=PAGE_GET_NEWPRE
            		&&msg.arg2!=PAGE_ORIGIN)) {
                if (listener != null) {
                    listener.dataReceived();
                    listener.loadFinish();
                }
                return true;
            }

            if (msg.arg2 == PAGE_PRE) {
                _handlePagePrev(data, msg);
            } else if (msg.arg2 == PAGE_NEXT) {
                _handlePageNext(data, msg);
            }else if (msg.arg2 == PAGE_GET_NEWPRE) {
                _handlePageRefreshNew(data, msg);
            }else {
                _handlePageOrigin(data, msg);
            }

            break;
        }
        default:
            break;
        }
        // Returns false only after a page was dispatched; the early exits above return true.
        return false;
    }

    public DataSource getSource() {
        return source;
    }

    
    /**
     * May be read before any response, in which case it is null, and is written from the download
     * thread.
     */
    public MtopResponse getMtopResponse() {
        return mResponse;
    }
}
