/*
 * Keeps a sliding window of paged list data in memory and feeds it to a list adapter. refresh,
 * nextPage, prePage and getNewPrePage mark the logic busy and post a task through Coordinator. The
 * task bumps requestToken and runs an ItemDownloader, which gets request parameters from the
 * PageParamBuilder, fetches a PageResult from the DataSource and posts it to a main-looper
 * handler. handleMessage drops results with a stale token and sends the rest to one of four
 * loaders, which update pageDataList, memItems, the builder's page range and the begin/end flags,
 * then notify the adapter and StateListener. When the window holds pageCapacity pages, the page at
 * the far end is evicted and handed to the DataSource cache.
 */
package com.taobao.ju.android.detail.model.comment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.android.task.Coordinator;
import android.taobao.util.SafeHandler;
import com.taobao.ju.android.detail.taosdk.DataSource;
import com.taobao.ju.android.detail.taosdk.IdPageParamBuilder;
import com.taobao.ju.android.detail.taosdk.IndexParamBuilder;
import com.taobao.ju.android.detail.taosdk.ListBaseAdapter;

import java.util.ArrayList;

public class ListDataLogic2 implements Handler.Callback {
    /**
     * Load kinds carried in the handler message's arg2. PAGE_ORIGIN and PAGE_GET_NEWPRE both
     * request the start page, and handleMessage treats any value other than PAGE_PRE, PAGE_NEXT
     * and PAGE_GET_NEWPRE as an origin load.
     */
    public static final int PAGE_NEXT = 0;
    public static final int PAGE_PRE = 1;
    public static final int PAGE_ORIGIN = 3;
    public static final int PAGE_GET_NEWPRE = 4;

    private PageParamBuilder parameterBuilder;
    private ListBaseAdapter adapter;
    protected DataSource dataSource;
    /**
     * Largest number of pages held in pageDataList before a page is evicted from the opposite end.
     */
    private int pageCapacity = 50;
    private StateListener stateListener;
    /**
     * Flattened items of every page in pageDataList, in display order. The adapter is given this
     * same list object, so changes show up once notifyDataSetChanged is called.
     */
    private ArrayList<ItemState> memItems;
    private SafeHandler handler;
    /**
     * False while a download is in flight. nextPage and prePage will not start while it is false,
     * and isReachBegin and isReachEnd report false.
     */
    private boolean idle = true;
    /**
     * Loaded pages in window order, kept in step with memItems: removing a page means removing
     * data.length items from the matching end of memItems.
     */
    ArrayList<PageResult> pageDataList;
    private boolean endReached = false;
    private boolean beginReached = true;
    private final int startPage = 1;
    private String cacheKey = " ";
    /**
     * Generation counter. Each task increments it and tags its result with the new value, and
     * clear() increments it too, so handleMessage ignores any result whose arg1 no longer matches.
     */
    int requestToken = 0;
    /**
     * Count of items dropped from the front by eviction in appendNextPage. It is lowered again as
     * earlier pages are prepended and is clamped at zero.
     */
    private int preCacheItemNum;

    public ListDataLogic2(ListBaseAdapter adapter, DataSource dataSource, PageParamBuilder pageParamBuilder) {
        this.parameterBuilder = pageParamBuilder;
        this.adapter = adapter;
        this.dataSource = dataSource;
        memItems = new ArrayList<ItemState>();
        // Results are always handled on the main looper, whichever thread the download ran on.
        handler = new SafeHandler(Looper.getMainLooper(), this);
        pageDataList = new ArrayList<PageResult>();

        if (adapter != null) {
            adapter.setDataList(memItems);
        }
        preCacheItemNum = 0;
    }

    /**
     * Picks a builder by mode constant; any other mode leaves parameterBuilder null.
     */
    public ListDataLogic2(ListBaseAdapter adapter, DataSource dataSource, int pageMode) {
        this(adapter, dataSource, null);

        if (PageParamBuilder.PAGEMODE_NUM == pageMode) {
            parameterBuilder = new PageNumParamBuilder();
        } else if (PageParamBuilder.PAGEMODE_INDEX == pageMode) {
            parameterBuilder = new IndexParamBuilder();
        } else if (PageParamBuilder.PAGEMODE_IDNUM == pageMode) {
            parameterBuilder = new IdPageParamBuilder();
        }

    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public PageParamBuilder getParameterBuilder() {
        return parameterBuilder;
    }

    public ArrayList<PageResult> getPageDataList() {
        return pageDataList;
    }

    public int getMemItemCount() {
        return memItems.size();
    }

    public StateListener getStateListener() {
        return stateListener;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setAdapter(ListBaseAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setDataList(memItems);
        } else {
            LogUtil2.Logw("ListDataLogic", "set a null adapter\uff1f");
        }


    }

    public ListBaseAdapter getAdapter() {
        return adapter;
    }


    public int getPreCacheItemNum() {
        return preCacheItemNum;
    }


    public void setPageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
    }

    public int getTotalNum() {
        return parameterBuilder.getTotalNum();
    }


    public void clear() {
        // Must run on the main looper thread, or it throws; memItems is shared with the adapter
        // and the handler mutates the same state.
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
            throw new RuntimeException();
        }

        preCacheItemNum = 0;
        endReached = false;
        idle = true;
        // Invalidates any download still in flight, so its result is discarded when it arrives.
        requestToken++;
        memItems.clear();
        pageDataList.clear();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        parameterBuilder.clearState();
        dataSource.clearCache();
    }

    /**
     * Unlike nextPage, this does not check idle, so it can start while another load is running;
     * only the task that increments requestToken last has its result applied.
     */
    public void refresh() {

        idle = false;
        // The tag uses the token before the task increments it.
        Coordinator.postTask(new OriginPageTask(this, "ItemDownloader" + requestToken));

        if (stateListener != null) {
            stateListener.startReceive();
        }
    }

    public void getNewPrePage() {

        idle = false;
        Coordinator.postTask(new NewPrePageTask(this, "ItemDownloader" + requestToken));

        if (stateListener != null) {
            stateListener.startReceive();
        }
    }

    /**
     * Starts a load only when idle and not at the end. At the end it just repeats loadFinish to
     * the listener, and while busy it does nothing.
     */
    public void nextPage() {
        if ((!endReached) && idle) {
            LogUtil2.Logd("ListDataLogic", "nextPage start");
            idle = false;
            Coordinator.postTask(new NextPageTask(this, "ItemDownloader" + requestToken));

            if (stateListener != null) {
                stateListener.startReceive();
            }
        } else if (endReached) {
            if (stateListener != null) {
                stateListener.loadFinish();
            }
        }
    }

    /**
     * Needs beginReached to be false, which happens only after a loader sees the builder report
     * that it is not at the first page.
     */
    public void prePage() {
        if (!beginReached && idle) {
            LogUtil2.Logd("ListDataLogic", "prePage start");
            idle = false;
            Coordinator.postTask(new PrePageTask(this, "ItemDownloader" + requestToken));

            if (stateListener != null) {
                stateListener.startReceive();
            }
        }
    }

    /**
     * Replaces the request parameters and resets everything through clear(), so it must also run
     * on the main thread.
     */
    public void setParam(RequestParams param) {
        parameterBuilder.setRequestParams(param);
        clear();
    }

    public void setPageSize(int pageSize) {
        parameterBuilder.setPageSize(pageSize);
    }

    public int getPageSize() {
        return parameterBuilder.getPageSize();
    }

    public void destroy() {
        clear();

        if (adapter != null) {
            adapter.destroy();
        }

    }


    /**
     * Returns null instead of throwing for an index outside memItems.
     */
    public ItemState getItem(int i) {
        ItemState ret = null;

        try {
            ret = memItems.get(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public int indexOf(Object item) {
        int ret = -1;

        try {
            ret = memItems.indexOf(item);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * Removes by index; an out-of-range index is logged and ignored. Passing an int selects this
     * overload rather than removeMemItem(ItemState).
     */
    public void removeMemItem(int item) {
        try {
            memItems.remove(item);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void removeMemItem(ItemState item) {

        memItems.remove(item);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    public void addMemItem(int location, ItemState item) {
        try {
            memItems.add(location, item);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the whole window with the start page. Builder state is reset before putLstPage so
     * the page counts as page 1. If the builder rejects the page, the listener gets the page's
     * error and the now empty list is left as it is.
     */
    private boolean loadOriginPage(PageResult pageResult,
                                   Message msg) {
        preCacheItemNum = 0;
        endReached = false;
        memItems.clear();
        pageDataList.clear();
        parameterBuilder.clearState();
        dataSource.clearCache();


        if (parameterBuilder.putLstPage(pageResult)) {
            if (pageResult != null && pageResult.data != null) {
                pageDataList.add(pageResult);

                for (int i = 0; i < pageResult.data.length; ++i) {
                    memItems.add(pageResult.data[i]);
                }
            }


            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            idle = true;

            if (stateListener != null) {
                stateListener.dataReceived();
            }

            // Only lowers beginReached; prependPrePage is where it can be raised again.
            if (!parameterBuilder.isBeginReached()) {
                LogUtil2.Logd("ListDataLogic", "reach beginning");
                beginReached = false;
            }

            if (parameterBuilder.isEndReached()) {
                LogUtil2.Logd("ListDataLogic", "reach end");
                endReached = true;

                if (stateListener != null) {
                    stateListener.loadFinish();
                }

            } else {
                endReached = false;
            }

        } else {
            //请求数据越限
            idle = true;

            if (stateListener != null) {
                stateListener.error(pageResult.errorCode, pageResult.errStr);
            }
        }

        return true;

    }

    /**
     * Appends a next page, making room first if needed. With a full window it evicts the first
     * page, shifts the listener's selection back by that page's size, adds those items to
     * preCacheItemNum and re-posts a copy of the message, so this method runs again on the smaller
     * window. Example: with capacity 50 and 50 pages held, and a first page of 20 items, pass one
     * removes 20 items and calls needUpdateSelection(-20, 0, size-1); pass two appends the new
     * page.
     */
    private boolean appendNextPage(PageResult pageResult,
                                   Message msg) {
        // dealedTime is 0 only on the first pass, so the builder registers the page once; the
        // re-posted pass skips putLstPage.
        if ((pageResult.dealedTime == 0) && !parameterBuilder.putLstPage(pageResult)) {
            //请求数据越限
            idle = true;

            if (stateListener != null) {
                stateListener.error(pageResult.errorCode, pageResult.errStr);
            }

        } else {
            if (pageDataList.size() >= pageCapacity) {
                LogUtil2.Logd("ListDataLogic", "remove pre page");
                //处理被换页的逻辑
                PageResult temp = pageDataList.get(0);
                parameterBuilder.removeFstPage(temp);
                pageDataList.remove(0);

                for (int i = 0; i < temp.data.length; ++i) {
                    memItems.remove(0);
                }

                if (stateListener != null) {
                    stateListener.needUpdateSelection(-temp.data.length, 0,
                            memItems.size() - 1);
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                if (preCacheItemNum < 0) {
                    preCacheItemNum = 0;
                }

                preCacheItemNum += temp.data.length;
                pageResult.dealedTime++;
                // Stays busy so that no other page request starts between the two passes.
                idle = false;
                // A copy is needed because the looper recycles msg after handleMessage returns.
                Message msgCopy = Message.obtain(msg);
                handler.sendMessage(msgCopy);


            } else {
                pageDataList.add(pageResult);

                for (int i = 0; i < pageResult.data.length; ++i) {
                    memItems.add(pageResult.data[i]);
                }


                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                idle = true;

                if (stateListener != null) {
                    stateListener.dataReceived();
                }

                if (!parameterBuilder.isBeginReached()) {
                    LogUtil2.Logd("ListDataLogic", "reach beginning");
                    beginReached = false;
                }

                if (parameterBuilder.isEndReached()) {
                    LogUtil2.Logd("ListDataLogic", "reach end");
                    endReached = true;

                    if (stateListener != null) {
                        stateListener.loadFinish();
                    }

                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    endReached = false;
                }


            }


        }

        return true;
    }

    /**
     * Inserts an earlier page at the front, first evicting the last page if the window is full.
     * Items are inserted at index 0 from last to first, which keeps their order: data [a, b, c]
     * ends up as a, b, c at the top. The listener is told that the selection moved down by
     * data.length.
     */
    private boolean prependPrePage(PageResult pageResult,
                                   Message msg) {
        if ((pageResult.data == null) || !parameterBuilder.putFstPage(pageResult)) {
            //请求数据越限
            idle = true;

            if (stateListener != null) {
                stateListener.error(pageResult.errorCode, pageResult.errStr);
            }

        } else {
            // check mem limit
            if (pageDataList.size() >= pageCapacity) {
                //处理被换页的逻辑
                PageResult temp = pageDataList.get(pageDataList.size() - 1);
                parameterBuilder.removeLstPage(temp);
                pageDataList.remove(pageDataList.size() - 1);

                for (int i = 0; i < temp.data.length; ++i) {
                    memItems.remove(memItems.size() - 1);
                }
            }

            pageDataList.add(0, pageResult);

            for (int i = 0; i < pageResult.data.length; ++i) {
                memItems.add(0, pageResult.data[pageResult.data.length - i - 1]);
            }

            // These items were dropped from the front earlier, so the dropped count shrinks; for
            // example, 20 dropped and 20 prepended gives 0.
            preCacheItemNum -= pageResult.data.length;

            if (preCacheItemNum < 0) {
                preCacheItemNum = 0;
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            if (stateListener != null) {
                stateListener.needUpdateSelection(pageResult.data.length, 1,
                        pageResult.data.length);
            }

            idle = true;

            if (stateListener != null) {
                stateListener.dataReceived();
            }


            if (parameterBuilder.isBeginReached()) {
                LogUtil2.Logd("ListDataLogic", "reach beginning");
                beginReached = true;

            } else {
                beginReached = false;
            }


            // Only lowers endReached, because evicting the last page above can move the builder
            // away from the end.
            if (!parameterBuilder.isEndReached()) {

                endReached = false;

            }
        }

        return true;
    }


    /**
     * Handles a pull-down refresh result. A full page, at least pageSize items, resets the window
     * and the builder and starts again from this page. A shorter page is put in front of the
     * existing pages without being registered with the builder. A null result or null data adds
     * nothing, and the far end is still trimmed if the window is full.
     */
    private boolean loadNewPrePage(PageResult pageResult,
                                   Message msg) {
        endReached = false;
        if (pageResult != null && pageResult.data != null) {
            if (pageResult.data.length >= parameterBuilder.pageSize) {
                preCacheItemNum = 0;
                endReached = false;
                pageDataList.clear();
                memItems.clear();
                parameterBuilder.clearState();
                parameterBuilder.putLstPage(pageResult);
            }
            pageDataList.add(0, pageResult);


        }

        // check mem limit
        if (pageDataList.size() >= pageCapacity) {
            //处理被换页的逻辑
            PageResult temp = pageDataList.get(pageDataList.size() - 1);
            parameterBuilder.removeLstPage(temp);
            pageDataList.remove(pageDataList.size() - 1);

            for (int i = 0; i < temp.data.length; ++i) {
                memItems.remove(memItems.size() - 1);
            }
        }

        // Items are inserted from last to first at index 0, so they keep their original order at
        // the top.
        if (pageResult != null && pageResult.data != null && pageResult.data.length > 0) {

            for (int i = pageResult.data.length - 1; i >= 0; i--) {
                memItems.add(0, pageResult.data[i]);
            }

        }


        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        idle = true;

        if (stateListener != null) {
            stateListener.dataReceived();
        }

        if (!parameterBuilder.isBeginReached()) {
            LogUtil2.Logd("ListDataLogic", "reach beginning");
            beginReached = false;

        }

        if (parameterBuilder.isEndReached()) {
            LogUtil2.Logd("ListDataLogic", "reach end");
            endReached = true;

            if (stateListener != null) {
                stateListener.loadFinish();
            }


        } else {
            endReached = false;

        }


        return true;

    }


    /**
     * Runs on the main looper and handles only what == 1. A stale token is ignored, a null result
     * becomes an error with INVALID_PAGE_SIZE as code and "timeout" as text, and a failed result
     * passes on its own error. It returns true for these early exits and false after dispatch;
     * under Handler.Callback, false lets the handler's own handleMessage run too.
     */
    @Override
    public boolean handleMessage(Message msg) {
        PageResult pageResult;
        switch (msg.what) {
            case 1:

                if (msg.arg1 != requestToken) {
                    LogUtil2.Logd("ListDataLogic", "valid token");
                    return true;
                }
                else
                {
                    pageResult = (PageResult) msg.obj;
                    // Set before dispatch; appendNextPage may set it back to false when it
                    // re-posts.
                    idle = true;

                    if (pageResult == null) {
                        if(stateListener!=null)
                            stateListener.error(String.valueOf(PageResult.INVALID_PAGE_SIZE), "timeout");
                        return true;
                    } else if (!pageResult.isSuccess()) {
                        if (stateListener != null) {
                            stateListener.error(pageResult.errorCode, pageResult.errStr);
                        }
                        return true;
                    }
                    // Missing data ends a next-page or previous-page load. Origin and new-pre
                    // loads continue, so they can still reset or refresh the window.
                    if (pageResult == null || (pageResult != null && pageResult.data == null)) {

                        if (msg.arg2 == PAGE_GET_NEWPRE || msg.arg2 == PAGE_ORIGIN) {
                           //只有下拉更新时需要判定data数据
                        } else {
                            if (stateListener != null) {
                                stateListener.dataReceived();
                                stateListener.loadFinish();
                            }

                            return true;
                        }
                    }

                    if (msg.arg2 == PAGE_PRE) {
                        prependPrePage(pageResult, msg);

                    } else if (msg.arg2 == PAGE_NEXT) {
                        appendNextPage(pageResult, msg);

                    } else if (msg.arg2 == PAGE_GET_NEWPRE) {
                        loadNewPrePage(pageResult, msg);

                    } else {
                        loadOriginPage(pageResult, msg);
                    }
                }


                break;

            default:
                break;

        }

        return false;
    }

    /**
     * True only when idle, so a load in progress reads as not at the beginning.
     */
    public boolean isReachBegin() {
        return beginReached && idle;

    }

    public boolean isReachEnd() {
        return endReached && idle;
    }

    public DataSource getSource() {
        return dataSource;
    }

    /**
     * A null source is ignored, so dataSource keeps its current value.
     */
    public void setSource(DataSource dataSource) {
        if (dataSource != null) {
            this.dataSource = dataSource;
        }
    }

    /**
     * Performs one fetch for a given load type and token. run picks the parameters (next page,
     * previous page, or the start page for origin and new-pre loads) and then calls
     * dataSource.getData in the calling thread.
     */
    class ItemDownloader implements Runnable {

        private int token;
        private int type;
        private boolean firstLoad = false;


        public ItemDownloader(int token, int type, int cacheType, boolean firstLoad) {
            this.token = token;
            this.type = type;
            this.firstLoad = firstLoad;//第一次载入

        }

        public ItemDownloader(int token, int type, int cacheType) {
            this(token, type, cacheType, false);
        }

        /**
         * Under the outer object's lock, a current result has its null items removed and
         * dealedTime reset. If the window is full, it also picks the page that is about to be
         * evicted (the first page for next-page loads, the last page otherwise) together with its
         * request parameters. The message is then queued, and the evicted page is written to the
         * DataSource cache once, guarded by isCached.
         */
        private void deliverResult(PageResult pageResult, RequestParams packedParams) {

            RequestParams cacheParam = null;//需要缓存的参数

            PageResult cachePage = null;//需要缓存的page
            synchronized (ListDataLogic2.this) {
                if (token == requestToken && pageResult != null && pageResult.data != null) {
                    LogUtil2.Logd("ListDataLogic", "ItemDownloader getData success");
                    ArrayList<ItemState> dataList = new ArrayList<ItemState>(pageResult.data.length);

                    for (ItemState item : pageResult.data) {
                        if (null != item) {
                            dataList.add(item);
                        }
                    }
                    pageResult.data = dataList.toArray(new ItemState[dataList.size()]);
                    pageResult.dealedTime = 0;

                    if (pageDataList.size() >= pageCapacity) {
                        LogUtil2.Logd("ListDataLogic", "ItemDownloader need to cache");

                        if (type == PAGE_NEXT) {
                            cachePage = pageDataList.get(0);
                            cacheParam = parameterBuilder.getFstPageParam();
                        } else {
                            cachePage = pageDataList.get(pageDataList.size() - 1);
                            cacheParam = parameterBuilder.getLstPageParam();
                        }
                    }
                }
            }

            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = pageResult;
            msg.arg1 = token;
            msg.arg2 = type;

            // Front of the queue, so this result is handled before other pending messages.
            handler.sendMessageAtFrontOfQueue(msg);
            if (null != cachePage && null != cacheParam) {
                if (!cachePage.isCached) {
                    cachePage.isCached = true;
                    dataSource.putCacheData(cacheParam, cachePage);
                }
            }

        }

        @Override
        public void run() {
            RequestParams requestParams = null;

            if (type == PAGE_NEXT) {
                requestParams = parameterBuilder.getNxtPageParam();
            } else if (type == PAGE_PRE) {
                requestParams = parameterBuilder.getPrePageParam();
            } else {
                requestParams = parameterBuilder.getStartPageParam();
            }

            if (dataSource != null) {
                PageResult pageResult = (PageResult) dataSource.getData(requestParams);

                deliverResult(pageResult, requestParams);
            }


        }
    }
}
